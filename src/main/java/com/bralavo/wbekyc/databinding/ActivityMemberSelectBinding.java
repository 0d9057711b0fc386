/*
 * Gathers the buttons, list, text view and plain view of the activity_member_select layout into
 * final fields behind a ConstraintLayout root. Inflation goes through the three-argument inflate
 * overload, which builds the tree and hands its root to bind. bind checks each child in a fixed
 * order and constructs the object only when all seven are present.
 */
package com.bralavo.wbekyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bralavo.wbekyc.R;

public final class ActivityMemberSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bntAll;

  @NonNull
  public final Button bntClear;

  @NonNull
  public final Button bntNext;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final TextView textView;

  /**
   * Typed as plain View, so whatever widget carries the view2 ID satisfies the lookup.
   */
  @NonNull
  public final View view2;

  private ActivityMemberSelectBinding(@NonNull ConstraintLayout rootView, @NonNull Button bntAll,
      @NonNull Button bntClear, @NonNull Button bntNext, @NonNull Button btnBack,
      @NonNull RecyclerView recyclerView2, @NonNull TextView textView, @NonNull View view2) {
    this.rootView = rootView;
    this.bntAll = bntAll;
    this.bntClear = bntClear;
    this.bntNext = bntNext;
    this.btnBack = btnBack;
    this.recyclerView2 = recyclerView2;
    this.textView = textView;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root sits in no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_member_select, parent, false);
    // True here needs a non-null parent, because addView on a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberSelectBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run from bntAll to view2, and the first null stops the search. If bntNext and
      // view2 were both absent, only bntNext would be reported.
      id = R.id.bntAll;
      Button bntAll = rootView.findViewById(id);
      if (bntAll == null) {
        break missingId;
      }

      id = R.id.bntClear;
      Button bntClear = rootView.findViewById(id);
      if (bntClear == null) {
        break missingId;
      }

      id = R.id.bntNext;
      Button bntNext = rootView.findViewById(id);
      if (bntNext == null) {
        break missingId;
      }

      id = R.id.btnBack;
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
      RecyclerView recyclerView2 = rootView.findViewById(id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; any other class raises ClassCastException at
      // this cast.
      return new ActivityMemberSelectBinding((ConstraintLayout) rootView, bntAll, bntClear, bntNext,
          btnBack, recyclerView2, textView, view2);
    }
    // id still holds the ID of the lookup that returned null, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_select_week layout, rooted in a ConstraintLayout, to seven child views: four
 * buttons, a RecyclerView, a TextView and a plain View. inflate builds the tree from the layout
 * resource and passes its root to bind. bind looks up each child by ID in a fixed order and builds
 * the holder only if all of them are found. getRoot returns that same root, so the caller can set
 * it as content or add it to a container.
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

public final class ActivitySelectWeekBinding implements ViewBinding {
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
   * Typed as a plain View, so it offers no widget-specific methods unless the caller casts it.
   */
  @NonNull
  public final View view2;

  private ActivitySelectWeekBinding(@NonNull ConstraintLayout rootView, @NonNull Button bntAll,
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
  public static ActivitySelectWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and uses parent only for layout params; when attachToParent is
    // true the root is added afterwards, which throws if parent is null.
    View root = inflater.inflate(R.layout.activity_select_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectWeekBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves this block with id still holding the ID it searched for; for
    // example, if all four buttons are found but recyclerView2 is missing, the message names
    // recyclerView2.
    missingId: {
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

      // Reached only when all seven lookups succeed; the cast then requires the root itself to be
      // a ConstraintLayout.
      return new ActivitySelectWeekBinding((ConstraintLayout) rootView, bntAll, bntClear, bntNext,
          btnBack, recyclerView2, textView, view2);
    }
    // getResourceName turns the numeric ID into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

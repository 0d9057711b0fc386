/*
 * Binds the activity_member_week_submit layout, a ConstraintLayout root with two buttons, a list,
 * four text views and a plain view, each held in a final field. The inflate overloads create the
 * tree and route it to bind. bind resolves the eight children in declaration order and builds the
 * instance through the private constructor only when none is missing.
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

public final class ActivityMemberWeekSubmitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bntNext;

  @NonNull
  public final Button btnBack;

  /**
   * Declared as TextView, so any TextView subclass with this ID satisfies the lookup. A view of an
   * unrelated class with that ID fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final TextView rbSelect;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvAadharNo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View view2;

  /**
   * Takes the children in the same order bind passes them. Several share the TextView type, so a
   * swapped argument would compile and bind the wrong widget.
   */
  private ActivityMemberWeekSubmitBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button bntNext, @NonNull Button btnBack, @NonNull TextView rbSelect,
      @NonNull RecyclerView recyclerView2, @NonNull TextView textView, @NonNull TextView tvAadharNo,
      @NonNull TextView tvName, @NonNull View view2) {
    this.rootView = rootView;
    this.bntNext = bntNext;
    this.btnBack = btnBack;
    this.rbSelect = rbSelect;
    this.recyclerView2 = recyclerView2;
    this.textView = textView;
    this.tvAadharNo = tvAadharNo;
    this.tvName = tvName;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberWeekSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberWeekSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root layout params come from parent when one is given, but attaching happens only in the
    // addView call below.
    View root = inflater.inflate(R.layout.activity_member_week_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberWeekSubmitBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The search order decides which ID appears in the error when several views are absent;
      // bntNext is checked first.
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

      id = R.id.rbSelect;
      TextView rbSelect = rootView.findViewById(id);
      if (rbSelect == null) {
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

      id = R.id.tvAadharNo;
      TextView tvAadharNo = rootView.findViewById(id);
      if (tvAadharNo == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ActivityMemberWeekSubmitBinding((ConstraintLayout) rootView, bntNext, btnBack,
          rbSelect, recyclerView2, textView, tvAadharNo, tvName, view2);
    }
    // Example: if only tvName is missing, the six earlier lookups pass, id holds R.id.tvName, and
    // the message ends with :id/tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

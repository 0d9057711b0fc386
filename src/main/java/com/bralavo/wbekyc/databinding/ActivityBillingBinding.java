/*
 * Binds the billing layout, whose root LinearLayout holds a toolbar and two LinearLayout entries,
 * llDistribution and reprintLastBill. inflate builds the tree from R.layout.activity_billing and
 * passes its root to bind. bind resolves the three ids in order and wraps them in a holder with
 * final fields, or throws a NullPointerException naming the first id it could not find.
 */
package com.bralavo.wbekyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.bralavo.wbekyc.R;

public final class ActivityBillingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDistribution;

  @NonNull
  public final LinearLayout reprintLastBill;

  @NonNull
  public final Toolbar toolBar;

  private ActivityBillingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDistribution, @NonNull LinearLayout reprintLastBill,
      @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.llDistribution = llDistribution;
    this.reprintLastBill = reprintLastBill;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which is the view bind casts.
    // Attaching then happens by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_billing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillingBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.llDistribution;
      LinearLayout llDistribution = rootView.findViewById(id);
      if (llDistribution == null) {
        break missingId;
      }

      id = R.id.reprintLastBill;
      LinearLayout reprintLastBill = rootView.findViewById(id);
      if (reprintLastBill == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      return new ActivityBillingBinding((LinearLayout) rootView, llDistribution, reprintLastBill,
          toolBar);
    }
    // Example: with llDistribution found but reprintLastBill absent, id still holds
    // R.id.reprintLastBill when the block is left, so the message names reprintLastBill rather
    // than toolBar, which was never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

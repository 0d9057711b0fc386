/*
 * Collects the widgets of the activity_manual_aadhaar_entry layout into final fields so an
 * activity can reach each one without its own lookups. Both inflate overloads build the view tree
 * from that layout and pass its root to bind, which finds each required child by ID and only then
 * calls the private constructor. bind can also be used on a tree inflated elsewhere. A root that
 * is not a LinearLayout, or any absent child, makes bind throw instead of returning a partly
 * filled binding.
 */
package com.bralavo.wbekyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.bralavo.wbekyc.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityManualAadhaarEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText aadhaarNumber;

  @NonNull
  public final TextView beneFicairyName;

  @NonNull
  public final Button bntSubmit;

  @NonNull
  public final LinearLayout farmerCode;

  @NonNull
  public final TextView rcNumber;

  @NonNull
  public final TextInputLayout t2;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Private so that bind is the only way to build an instance, so every field comes from a
   * successful lookup.
   */
  private ActivityManualAadhaarEntryBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText aadhaarNumber, @NonNull TextView beneFicairyName,
      @NonNull Button bntSubmit, @NonNull LinearLayout farmerCode, @NonNull TextView rcNumber,
      @NonNull TextInputLayout t2, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.aadhaarNumber = aadhaarNumber;
    this.beneFicairyName = beneFicairyName;
    this.bntSubmit = bntSubmit;
    this.farmerCode = farmerCode;
    this.rcNumber = rcNumber;
    this.t2 = t2;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManualAadhaarEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root receives no parent-based layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManualAadhaarEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false, so the root's layout params come from it while
    // attaching happens only in the addView below. When attachToParent is true the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_manual_aadhaar_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManualAadhaarEntryBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Writing id before every lookup keeps the failing ID in it when a break leaves the block,
      // and the message below depends on that.
      id = R.id.aadhaarNumber;
      TextInputEditText aadhaarNumber = rootView.findViewById(id);
      if (aadhaarNumber == null) {
        break missingId;
      }

      id = R.id.beneFicairyName;
      TextView beneFicairyName = rootView.findViewById(id);
      if (beneFicairyName == null) {
        break missingId;
      }

      id = R.id.bntSubmit;
      Button bntSubmit = rootView.findViewById(id);
      if (bntSubmit == null) {
        break missingId;
      }

      id = R.id.farmerCode;
      LinearLayout farmerCode = rootView.findViewById(id);
      if (farmerCode == null) {
        break missingId;
      }

      id = R.id.rcNumber;
      TextView rcNumber = rootView.findViewById(id);
      if (rcNumber == null) {
        break missingId;
      }

      id = R.id.t2;
      TextInputLayout t2 = rootView.findViewById(id);
      if (t2 == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityManualAadhaarEntryBinding((LinearLayout) rootView, aadhaarNumber,
          beneFicairyName, bntSubmit, farmerCode, rcNumber, t2, toolBar);
    }
    // Only a break lands here. getResourceName gives the package:type/entry form, so a tree
    // lacking rcNumber yields a message ending in :id/rcNumber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

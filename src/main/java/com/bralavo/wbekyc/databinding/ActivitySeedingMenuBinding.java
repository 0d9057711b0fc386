/*
 * Binds the activity_seeding_menu layout, whose root must be a LinearLayout, to two typed child
 * references. inflate builds the view tree and passes its root to bind. bind finds
 * benificiaryVerification and toolBar by ID and builds the holder, or throws with the resource
 * name when either is absent.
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

public final class ActivitySeedingMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout benificiaryVerification;

  @NonNull
  public final Toolbar toolBar;

  private ActivitySeedingMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout benificiaryVerification, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.benificiaryVerification = benificiaryVerification;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeedingMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeedingMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params; attaching happens afterwards and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_seeding_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeedingMenuBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the missing ID;
    // benificiaryVerification is checked first, so if both views are absent only its name is
    // reported.
    missingId: {
      id = R.id.benificiaryVerification;
      LinearLayout benificiaryVerification = rootView.findViewById(id);
      if (benificiaryVerification == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a LinearLayout gives ClassCastException only
      // once both children have been found.
      return new ActivitySeedingMenuBinding((LinearLayout) rootView, benificiaryVerification,
          toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the five views of the ration type selection layout: a confirm button, two
 * radio buttons, their radio group and a toolbar. Both inflate methods end in bind, which finds
 * each view from the root and builds the holder only when all five are present. Otherwise it
 * throws naming the first missing id. An instance holds only these final references.
 */
package com.bralavo.wbekyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.bralavo.wbekyc.R;

public final class ActivityRationTypeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirm;

  @NonNull
  public final RadioButton duareRationRadio;

  @NonNull
  public final RadioButton normalRationRadio;

  /**
   * The group and both radio buttons are each looked up from the root; bind checks only that they
   * exist, not that the buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup rationTypeRadioGroup;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Private; bind is the only caller, and its checks have ensured that every argument is non-null.
   */
  private ActivityRationTypeSelectBinding(@NonNull LinearLayout rootView, @NonNull Button confirm,
      @NonNull RadioButton duareRationRadio, @NonNull RadioButton normalRationRadio,
      @NonNull RadioGroup rationTypeRadioGroup, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.duareRationRadio = duareRationRadio;
    this.normalRationRadio = normalRationRadio;
    this.rationTypeRadioGroup = rationTypeRadioGroup;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRationTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRationTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters; attachment is done separately below.
    View root = inflater.inflate(R.layout.activity_ration_type_select, parent, false);
    // Precondition: passing true requires a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRationTypeSelectBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.confirm;
      Button confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.duareRationRadio;
      RadioButton duareRationRadio = rootView.findViewById(id);
      if (duareRationRadio == null) {
        break missingId;
      }

      id = R.id.normalRationRadio;
      RadioButton normalRationRadio = rootView.findViewById(id);
      if (normalRationRadio == null) {
        break missingId;
      }

      id = R.id.rationTypeRadioGroup;
      RadioGroup rationTypeRadioGroup = rootView.findViewById(id);
      if (rationTypeRadioGroup == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityRationTypeSelectBinding((LinearLayout) rootView, confirm, duareRationRadio,
          normalRationRadio, rationTypeRadioGroup, toolBar);
    }
    // id still holds the lookup that failed; if only toolBar is absent, the message names the
    // toolBar id as package:id/toolBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives the login screen typed access to its thirteen child views: the agent-type radio group and
 * its two radio buttons, three TextInputEditText fields and two TextInputLayout wrappers, the two
 * OTP buttons, a settings entry, a version text and the toolbar. Either inflate overload inflates
 * the activity_login layout without attaching it, adds it to the parent only on request, and
 * passes the root to bind. bind checks the children in one fixed sequence and constructs the
 * holder only when all thirteen are found, so no public field is ever null. The root itself must
 * be a LinearLayout.
 */
package com.bralavo.wbekyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.bralavo.wbekyc.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup agentTypeRadiogroup;

  @NonNull
  public final RadioButton duareSarkarAgentRadio;

  @NonNull
  public final TextInputLayout duareSarkarBlock;

  /**
   * TextInputEditText comes from the Material Components library, so the layout must use that
   * class, or a subclass of it, for this ID and for the other two input fields.
   */
  @NonNull
  public final TextInputEditText duareSarkarId;

  @NonNull
  public final Button getOtp;

  @NonNull
  public final RadioButton normalAgentRadio;

  @NonNull
  public final LinearLayout openSettings;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputLayout t2;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextInputEditText userName;

  @NonNull
  public final Button verifyOtp;

  @NonNull
  public final TextView versionText;

  private ActivityLoginBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup agentTypeRadiogroup, @NonNull RadioButton duareSarkarAgentRadio,
      @NonNull TextInputLayout duareSarkarBlock, @NonNull TextInputEditText duareSarkarId,
      @NonNull Button getOtp, @NonNull RadioButton normalAgentRadio,
      @NonNull LinearLayout openSettings, @NonNull TextInputEditText password,
      @NonNull TextInputLayout t2, @NonNull Toolbar toolBar, @NonNull TextInputEditText userName,
      @NonNull Button verifyOtp, @NonNull TextView versionText) {
    this.rootView = rootView;
    this.agentTypeRadiogroup = agentTypeRadiogroup;
    this.duareSarkarAgentRadio = duareSarkarAgentRadio;
    this.duareSarkarBlock = duareSarkarBlock;
    this.duareSarkarId = duareSarkarId;
    this.getOtp = getOtp;
    this.normalAgentRadio = normalAgentRadio;
    this.openSettings = openSettings;
    this.password = password;
    this.t2 = t2;
    this.toolBar = toolBar;
    this.userName = userName;
    this.verifyOtp = verifyOtp;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created without a container and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens in the next step, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each of the thirteen lookups assigns id before calling findViewById, so whichever check
    // breaks out leaves id pointing at that view. If two or more views are absent, only the first
    // in this sequence is reported.
    missingId: {
      id = R.id.agentTypeRadiogroup;
      RadioGroup agentTypeRadiogroup = rootView.findViewById(id);
      if (agentTypeRadiogroup == null) {
        break missingId;
      }

      id = R.id.duareSarkarAgentRadio;
      RadioButton duareSarkarAgentRadio = rootView.findViewById(id);
      if (duareSarkarAgentRadio == null) {
        break missingId;
      }

      id = R.id.duareSarkarBlock;
      TextInputLayout duareSarkarBlock = rootView.findViewById(id);
      if (duareSarkarBlock == null) {
        break missingId;
      }

      id = R.id.duareSarkarId;
      TextInputEditText duareSarkarId = rootView.findViewById(id);
      if (duareSarkarId == null) {
        break missingId;
      }

      id = R.id.getOtp;
      Button getOtp = rootView.findViewById(id);
      if (getOtp == null) {
        break missingId;
      }

      id = R.id.normalAgentRadio;
      RadioButton normalAgentRadio = rootView.findViewById(id);
      if (normalAgentRadio == null) {
        break missingId;
      }

      id = R.id.openSettings;
      LinearLayout openSettings = rootView.findViewById(id);
      if (openSettings == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = rootView.findViewById(id);
      if (password == null) {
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

      id = R.id.userName;
      TextInputEditText userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.verifyOtp;
      Button verifyOtp = rootView.findViewById(id);
      if (verifyOtp == null) {
        break missingId;
      }

      id = R.id.versionText;
      TextView versionText = rootView.findViewById(id);
      if (versionText == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast assumes a LinearLayout root and
      // throws ClassCastException otherwise.
      return new ActivityLoginBinding((LinearLayout) rootView, agentTypeRadiogroup,
          duareSarkarAgentRadio, duareSarkarBlock, duareSarkarId, getOtp, normalAgentRadio,
          openSettings, password, t2, toolBar, userName, verifyOtp, versionText);
    }
    // Example: a layout lacking verifyOtp passes the first eleven checks and breaks at the twelfth
    // with id equal to R.id.verifyOtp, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

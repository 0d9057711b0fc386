/*
 * Binds the activity_ration_card_login layout, whose LinearLayout root holds 17 required children:
 * four radio buttons, two radio groups, three text-input fields, two text-input layouts, two
 * buttons, a linear layout, an image, a toolbar and a text view. The inflate overloads produce the
 * tree and pass it to bind. bind resolves the children one by one and builds the binding only when
 * each is found. Every field is final and set once from those lookups.
 */
package com.bralavo.wbekyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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

public final class ActivityRationCardLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four radio buttons and two radio groups are each found by ID anywhere under the root. bind
   * does not check which group a button sits in.
   */
  @NonNull
  public final RadioButton agentLogin;

  @NonNull
  public final RadioGroup agentTypeRadiogroup;

  @NonNull
  public final LinearLayout agentTypelayout;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final RadioButton dealerLogin;

  @NonNull
  public final RadioButton duareSarkarAgentRadio;

  @NonNull
  public final TextInputLayout duareSarkarBlock;

  @NonNull
  public final TextInputEditText duareSarkarId;

  @NonNull
  public final RadioGroup loginType;

  @NonNull
  public final RadioButton normalAgentRadio;

  @NonNull
  public final ImageView openSettings;

  /**
   * One of three TextInputEditText fields. Because they share a type, only the ID used in bind
   * tells them apart.
   */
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

  /**
   * Eighteen parameters: the root first, then the children in bind's order. Same-typed neighbours,
   * such as the four RadioButtons or three TextInputEditTexts, would still compile if swapped, so
   * the order must be kept by hand.
   */
  private ActivityRationCardLoginBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton agentLogin, @NonNull RadioGroup agentTypeRadiogroup,
      @NonNull LinearLayout agentTypelayout, @NonNull Button btnLogin,
      @NonNull RadioButton dealerLogin, @NonNull RadioButton duareSarkarAgentRadio,
      @NonNull TextInputLayout duareSarkarBlock, @NonNull TextInputEditText duareSarkarId,
      @NonNull RadioGroup loginType, @NonNull RadioButton normalAgentRadio,
      @NonNull ImageView openSettings, @NonNull TextInputEditText password,
      @NonNull TextInputLayout t2, @NonNull Toolbar toolBar, @NonNull TextInputEditText userName,
      @NonNull Button verifyOtp, @NonNull TextView versionText) {
    this.rootView = rootView;
    this.agentLogin = agentLogin;
    this.agentTypeRadiogroup = agentTypeRadiogroup;
    this.agentTypelayout = agentTypelayout;
    this.btnLogin = btnLogin;
    this.dealerLogin = dealerLogin;
    this.duareSarkarAgentRadio = duareSarkarAgentRadio;
    this.duareSarkarBlock = duareSarkarBlock;
    this.duareSarkarId = duareSarkarId;
    this.loginType = loginType;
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
  public static ActivityRationCardLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root is returned outside any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRationCardLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so the addView below is the only place the root joins
    // parent. Passing true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_ration_card_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRationCardLoginBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Seventeen lookups follow, each storing its ID in id first so that a break reports the
      // failing view.
      id = R.id.agentLogin;
      RadioButton agentLogin = rootView.findViewById(id);
      if (agentLogin == null) {
        break missingId;
      }

      id = R.id.agentTypeRadiogroup;
      RadioGroup agentTypeRadiogroup = rootView.findViewById(id);
      if (agentTypeRadiogroup == null) {
        break missingId;
      }

      id = R.id.agentTypelayout;
      LinearLayout agentTypelayout = rootView.findViewById(id);
      if (agentTypelayout == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.dealerLogin;
      RadioButton dealerLogin = rootView.findViewById(id);
      if (dealerLogin == null) {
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

      // findViewById searches the whole subtree, so loginType is found wherever it sits under the
      // root.
      id = R.id.loginType;
      RadioGroup loginType = rootView.findViewById(id);
      if (loginType == null) {
        break missingId;
      }

      id = R.id.normalAgentRadio;
      RadioButton normalAgentRadio = rootView.findViewById(id);
      if (normalAgentRadio == null) {
        break missingId;
      }

      id = R.id.openSettings;
      ImageView openSettings = rootView.findViewById(id);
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

      // Example: a tree lacking only verifyOtp passes the first fifteen checks and breaks here
      // with id equal to R.id.verifyOtp, so the exception names :id/verifyOtp.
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

      // The root must be a LinearLayout for this cast to succeed; otherwise ClassCastException is
      // thrown after every child has been found.
      return new ActivityRationCardLoginBinding((LinearLayout) rootView, agentLogin,
          agentTypeRadiogroup, agentTypelayout, btnLogin, dealerLogin, duareSarkarAgentRadio,
          duareSarkarBlock, duareSarkarId, loginType, normalAgentRadio, openSettings, password, t2,
          toolBar, userName, verifyOtp, versionText);
    }
    // Only a break reaches this line, so id always holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

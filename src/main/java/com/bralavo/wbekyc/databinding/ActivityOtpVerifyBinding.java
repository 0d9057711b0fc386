/*
 * Binds the activity_otp_verify layout to seven typed fields, one of them a PinView from the
 * com.chaos.view library. inflate builds the tree from that layout and hands its root to bind,
 * which looks the views up in a fixed order and passes them with the root to the private
 * constructor, so every field of a returned binding is non-null. The first view not found ends
 * binding with a NullPointerException that names its id.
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
import com.chaos.view.PinView;

public final class ActivityOtpVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout coundDownSms;

  @NonNull
  public final PinView firstPinView;

  /**
   * Looked up under R.id.push_button; the field name drops the underscore, so search for the id
   * rather than this name when tracing the layout element.
   */
  @NonNull
  public final Button pushButton;

  @NonNull
  public final LinearLayout resendLayout;

  @NonNull
  public final TextView resendOTP;

  /**
   * The id is R.id.timeOut with a capital O; ActivityMobileSeedingBinding binds a different id,
   * R.id.timeout, so the two are not interchangeable.
   */
  @NonNull
  public final TextView timeOut;

  @NonNull
  public final Toolbar toolBar;

  private ActivityOtpVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout coundDownSms, @NonNull PinView firstPinView,
      @NonNull Button pushButton, @NonNull LinearLayout resendLayout,
      @NonNull TextView resendOTP, @NonNull TextView timeOut, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.coundDownSms = coundDownSms;
    this.firstPinView = firstPinView;
    this.pushButton = pushButton;
    this.resendLayout = resendLayout;
    this.resendOTP = resendOTP;
    this.timeOut = timeOut;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtpVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is the layout's own top view; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_otp_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtpVerifyBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.coundDownSms;
      LinearLayout coundDownSms = rootView.findViewById(id);
      if (coundDownSms == null) {
        break missingId;
      }

      id = R.id.firstPinView;
      // The generic findViewById casts to PinView on assignment, so an element with this id of
      // another class throws ClassCastException instead of being reported as missing.
      PinView firstPinView = rootView.findViewById(id);
      if (firstPinView == null) {
        break missingId;
      }

      id = R.id.push_button;
      Button pushButton = rootView.findViewById(id);
      if (pushButton == null) {
        break missingId;
      }

      id = R.id.resendLayout;
      LinearLayout resendLayout = rootView.findViewById(id);
      if (resendLayout == null) {
        break missingId;
      }

      id = R.id.resendOTP;
      TextView resendOTP = rootView.findViewById(id);
      if (resendOTP == null) {
        break missingId;
      }

      id = R.id.timeOut;
      TextView timeOut = rootView.findViewById(id);
      if (timeOut == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      return new ActivityOtpVerifyBinding((LinearLayout) rootView, coundDownSms, firstPinView,
          pushButton, resendLayout, resendOTP, timeOut, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the custom_progress_dialog layout: a LinearLayout root holding a text view and a
 * ProgressBar. inflate creates the tree and bind looks up both views by id, returning an instance
 * only when both exist and throwing a NullPointerException naming the first missing id otherwise.
 */
package com.bralavo.wbekyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bralavo.wbekyc.R;

public final class CustomProgressDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loadingTxt;

  @NonNull
  public final ProgressBar progressBarCustom;

  private CustomProgressDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView loadingTxt, @NonNull ProgressBar progressBarCustom) {
    this.rootView = rootView;
    this.loadingTxt = loadingTxt;
    this.progressBarCustom = progressBarCustom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation so the returned view is the layout root; a non-null parent
    // still provides its layout params.
    View root = inflater.inflate(R.layout.custom_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomProgressDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loadingTxt;
      TextView loadingTxt = rootView.findViewById(id);
      if (loadingTxt == null) {
        break missingId;
      }

      // The resource id keeps its underscores while the field is named progressBarCustom.
      id = R.id.progress_bar_custom;
      ProgressBar progressBarCustom = rootView.findViewById(id);
      if (progressBarCustom == null) {
        break missingId;
      }

      return new CustomProgressDialogBinding((LinearLayout) rootView, loadingTxt,
          progressBarCustom);
    }
    // Reached only after a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one report_item row, a LinearLayout root with five TextViews for a date and four attempted
 * and verified counts. inflate creates the tree from that layout and passes it to bind. bind
 * confirms every view in a fixed order and returns a new holder, or throws naming the first absent
 * id.
 */
package com.bralavo.wbekyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bralavo.wbekyc.R;

public final class ReportItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView eKycAttempted;

  @NonNull
  public final TextView eKycVerified;

  @NonNull
  public final TextView mobileAttempted;

  @NonNull
  public final TextView mobileVerified;

  private ReportItemBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull TextView eKycAttempted, @NonNull TextView eKycVerified,
      @NonNull TextView mobileAttempted, @NonNull TextView mobileVerified) {
    this.rootView = rootView;
    this.date = date;
    this.eKycAttempted = eKycAttempted;
    this.eKycVerified = eKycVerified;
    this.mobileAttempted = mobileAttempted;
    this.mobileVerified = mobileVerified;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is built with no container, so root layout attributes are not applied and the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the row root and not the parent. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.report_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.eKycAttempted;
      TextView eKycAttempted = rootView.findViewById(id);
      if (eKycAttempted == null) {
        break missingId;
      }

      id = R.id.eKycVerified;
      TextView eKycVerified = rootView.findViewById(id);
      if (eKycVerified == null) {
        break missingId;
      }

      id = R.id.mobileAttempted;
      TextView mobileAttempted = rootView.findViewById(id);
      if (mobileAttempted == null) {
        break missingId;
      }

      id = R.id.mobileVerified;
      TextView mobileVerified = rootView.findViewById(id);
      if (mobileVerified == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout. The lookups search the whole subtree, so the five
      // TextViews may sit at any depth.
      return new ReportItemBinding((LinearLayout) rootView, date, eKycAttempted, eKycVerified,
          mobileAttempted, mobileVerified);
    }
    // For example, a layout with date and eKycAttempted but no eKycVerified reports eKycVerified,
    // since id was last set there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

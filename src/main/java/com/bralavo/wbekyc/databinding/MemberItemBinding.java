/*
 * Holds direct references to the five TextViews of one member_item row so callers read fields
 * instead of repeating lookups. Both inflate overloads end in bind, which checks the tree in a
 * fixed order and either returns a new holder or throws on the first view that is missing.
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

public final class MemberItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aadhaaNo;

  @NonNull
  public final TextView benificiaryName;

  @NonNull
  public final TextView mobileNo;

  @NonNull
  public final TextView searialNo;

  @NonNull
  public final TextView verifyStatus;

  private MemberItemBinding(@NonNull LinearLayout rootView, @NonNull TextView aadhaaNo,
      @NonNull TextView benificiaryName, @NonNull TextView mobileNo, @NonNull TextView searialNo,
      @NonNull TextView verifyStatus) {
    this.rootView = rootView;
    this.aadhaaNo = aadhaaNo;
    this.benificiaryName = benificiaryName;
    this.mobileNo = mobileNo;
    this.searialNo = searialNo;
    this.verifyStatus = verifyStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from, and
    // the returned view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build the root's layout params. Attaching by hand keeps
    // root as the inflated view rather than the parent. A true flag needs a non-null parent or
    // addView throws.
    View root = inflater.inflate(R.layout.member_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.aadhaaNo;
      TextView aadhaaNo = rootView.findViewById(id);
      if (aadhaaNo == null) {
        break missingId;
      }

      id = R.id.benificiaryName;
      TextView benificiaryName = rootView.findViewById(id);
      if (benificiaryName == null) {
        break missingId;
      }

      id = R.id.mobileNo;
      TextView mobileNo = rootView.findViewById(id);
      if (mobileNo == null) {
        break missingId;
      }

      id = R.id.searialNo;
      TextView searialNo = rootView.findViewById(id);
      if (searialNo == null) {
        break missingId;
      }

      id = R.id.verifyStatus;
      TextView verifyStatus = rootView.findViewById(id);
      if (verifyStatus == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; a matching tree under any other
      // root type fails here with a ClassCastException.
      return new MemberItemBinding((LinearLayout) rootView, aadhaaNo, benificiaryName, mobileNo,
          searialNo, verifyStatus);
    }
    // Only the first missing id in lookup order is named: if mobileNo and verifyStatus are both
    // absent, the message cites mobileNo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_reports layout to typed fields: six TextViews, a RecyclerView, an ImageView
 * and a Toolbar. inflate creates the view tree and hands its root to bind, which finds the nine
 * views by id in a fixed order and gives them, with the root, to the private constructor, so a
 * returned binding holds no null field. A missing view ends binding with a NullPointerException
 * naming the first id not found.
 */
package com.bralavo.wbekyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bralavo.wbekyc.R;

public final class ActivityReportsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aadhaarSeedCount;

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

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * refresh is only bound as an ImageView; this class sets no listeners, so any click handling
   * must be attached by the code that uses the binding.
   */
  @NonNull
  public final ImageView refresh;

  @NonNull
  public final Toolbar toolBar;

  private ActivityReportsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aadhaarSeedCount, @NonNull TextView date,
      @NonNull TextView eKycAttempted, @NonNull TextView eKycVerified,
      @NonNull TextView mobileAttempted, @NonNull TextView mobileVerified,
      @NonNull RecyclerView recyclerView, @NonNull ImageView refresh, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.aadhaarSeedCount = aadhaarSeedCount;
    this.date = date;
    this.eKycAttempted = eKycAttempted;
    this.eKycVerified = eKycVerified;
    this.mobileAttempted = mobileAttempted;
    this.mobileVerified = mobileVerified;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater does not build layout parameters from the root element's
    // layout_ attributes, so the root's size is set by whatever container it is later added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportsBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.aadhaarSeedCount;
      // The lookups run in the same order as the fields, and id is set before each one, so at any
      // break it holds the id of the view that was missing.
      TextView aadhaarSeedCount = rootView.findViewById(id);
      if (aadhaarSeedCount == null) {
        break missingId;
      }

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

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageView refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      // All nine views have been found at this point; the only failure left is the cast, which
      // throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityReportsBinding((LinearLayout) rootView, aadhaarSeedCount, date,
          eKycAttempted, eKycVerified, mobileAttempted, mobileVerified, recyclerView, refresh,
          toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

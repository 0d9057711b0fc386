/*
 * Binds the activity_shared_prefrences layout, whose LinearLayout root holds a text view, a
 * RecyclerView and a toolbar. inflate builds the tree and passes it to bind, which finds the three
 * views by id in order and returns an instance only if all are present. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.bralavo.wbekyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bralavo.wbekyc.R;

public final class ActivitySharedPrefrencesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lastPatch;

  /**
   * Only the view reference is bound here; its adapter and layout manager are not set in this
   * class.
   */
  @NonNull
  public final RecyclerView preferenceRCV;

  @NonNull
  public final Toolbar toolBar;

  private ActivitySharedPrefrencesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lastPatch, @NonNull RecyclerView preferenceRCV, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.lastPatch = lastPatch;
    this.preferenceRCV = preferenceRCV;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySharedPrefrencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharedPrefrencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root, not parent, comes back for binding; parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_shared_prefrences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharedPrefrencesBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so breaking out leaves the missing view's id for the message
    // below.
    missingId: {
      id = R.id.lastPatch;
      TextView lastPatch = rootView.findViewById(id);
      if (lastPatch == null) {
        break missingId;
      }

      id = R.id.preferenceRCV;
      RecyclerView preferenceRCV = rootView.findViewById(id);
      if (preferenceRCV == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      // The root cast requires the layout's top-level view to be a LinearLayout, or
      // ClassCastException is thrown.
      return new ActivitySharedPrefrencesBinding((LinearLayout) rootView, lastPatch, preferenceRCV,
          toolBar);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

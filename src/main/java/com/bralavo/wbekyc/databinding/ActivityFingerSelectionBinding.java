/*
 * Binds the finger selection layout: inflate builds R.layout.activity_finger_selection and bind
 * resolves a finish button, a heading text and the toolbar under the root LinearLayout. It stores
 * them in final fields, or throws a NullPointerException naming the first id not found.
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

public final class ActivityFingerSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button finish;

  @NonNull
  public final TextView heading;

  @NonNull
  public final Toolbar toolBar;

  private ActivityFingerSelectionBinding(@NonNull LinearLayout rootView, @NonNull Button finish,
      @NonNull TextView heading, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.finish = finish;
    this.heading = heading;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFingerSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFingerSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false makes the inflater return the layout root that bind casts. Attaching,
    // if asked, happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_finger_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFingerSelectionBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.finish;
      Button finish = rootView.findViewById(id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = rootView.findViewById(id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view. The cast fails with a ClassCastException
      // if the layout root is not a LinearLayout.
      return new ActivityFingerSelectionBinding((LinearLayout) rootView, finish, heading, toolBar);
    }
    // Example: if finish and heading exist but toolBar does not, id is R.id.toolBar here, and the
    // message names that resource rather than either earlier view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the activity_application_details layout so callers get typed, non-null references to its
 * views instead of repeated lookups. A caller either inflates the layout through one of the two
 * inflate overloads, which both end in bind, or passes an already inflated root straight to bind.
 * bind finds every required child under the root and either builds the holder or throws naming the
 * first absent ID, so an instance never holds a null view. The root is kept privately and exposed
 * through getRoot, as the ViewBinding contract requires.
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

public final class ActivityApplicationDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts it to LinearLayout, so a layout whose top element is
   * another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView currentVersion;

  @NonNull
  public final Button download;

  @NonNull
  public final TextView latestVersion;

  @NonNull
  public final LinearLayout shareddPreferences;

  @NonNull
  public final Toolbar toolBar;

  private ActivityApplicationDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appName, @NonNull TextView currentVersion, @NonNull Button download,
      @NonNull TextView latestVersion, @NonNull LinearLayout shareddPreferences,
      @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.appName = appName;
    this.currentVersion = currentVersion;
    this.download = download;
    this.latestVersion = latestVersion;
    this.shareddPreferences = shareddPreferences;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplicationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplicationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it, and attaching is
    // left to the explicit addView below. With attachToParent true the parent must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_application_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplicationDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.appName;
      TextView appName = rootView.findViewById(id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.current_version;
      TextView currentVersion = rootView.findViewById(id);
      if (currentVersion == null) {
        break missingId;
      }

      id = R.id.download;
      Button download = rootView.findViewById(id);
      if (download == null) {
        break missingId;
      }

      id = R.id.latest_version;
      TextView latestVersion = rootView.findViewById(id);
      if (latestVersion == null) {
        break missingId;
      }

      id = R.id.sharedd_preferences;
      LinearLayout shareddPreferences = rootView.findViewById(id);
      if (shareddPreferences == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      return new ActivityApplicationDetailsBinding((LinearLayout) rootView, appName,
          currentVersion, download, latestVersion, shareddPreferences, toolBar);
    }
    // Reached only after a break, when id holds the first lookup that came back null.
    // getResourceName turns it into a readable name of the form package:id/latest_version for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the activity_configuration layout, giving callers typed references to its toolbar and the
 * six LinearLayout entries it contains. Both inflate overloads inflate the layout detached and
 * hand the root to bind, and a caller with a root already in hand may call bind directly. bind
 * resolves the seven children in a fixed order and builds the holder only when all are present, so
 * every public field is non-null once construction succeeds.
 */
package com.bralavo.wbekyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.bralavo.wbekyc.R;

public final class ActivityConfigurationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout applyPatch;

  @NonNull
  public final LinearLayout rdServiceUpdate;

  @NonNull
  public final LinearLayout rhmsUpdate;

  @NonNull
  public final LinearLayout sharedPreferences;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final LinearLayout updateApp;

  @NonNull
  public final LinearLayout uploadLog;

  private ActivityConfigurationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout applyPatch, @NonNull LinearLayout rdServiceUpdate,
      @NonNull LinearLayout rhmsUpdate, @NonNull LinearLayout sharedPreferences,
      @NonNull Toolbar toolBar, @NonNull LinearLayout updateApp,
      @NonNull LinearLayout uploadLog) {
    this.rootView = rootView;
    this.applyPatch = applyPatch;
    this.rdServiceUpdate = rdServiceUpdate;
    this.rhmsUpdate = rhmsUpdate;
    this.sharedPreferences = sharedPreferences;
    this.toolBar = toolBar;
    this.updateApp = updateApp;
    this.uploadLog = uploadLog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params for
    // that container without adding it. Adding happens below only on request, and a null parent
    // with attachToParent true ends in a NullPointerException from addView.
    View root = inflater.inflate(R.layout.activity_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigurationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.apply_patch;
      LinearLayout applyPatch = rootView.findViewById(id);
      if (applyPatch == null) {
        break missingId;
      }

      id = R.id.rdServiceUpdate;
      LinearLayout rdServiceUpdate = rootView.findViewById(id);
      if (rdServiceUpdate == null) {
        break missingId;
      }

      id = R.id.rhms_update;
      LinearLayout rhmsUpdate = rootView.findViewById(id);
      if (rhmsUpdate == null) {
        break missingId;
      }

      id = R.id.sharedPreferences;
      LinearLayout sharedPreferences = rootView.findViewById(id);
      if (sharedPreferences == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.update_app;
      LinearLayout updateApp = rootView.findViewById(id);
      if (updateApp == null) {
        break missingId;
      }

      id = R.id.upload_log;
      LinearLayout uploadLog = rootView.findViewById(id);
      if (uploadLog == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout. A root of any other type
      // throws ClassCastException here even though every child was found.
      return new ActivityConfigurationBinding((LinearLayout) rootView, applyPatch, rdServiceUpdate,
          rhmsUpdate, sharedPreferences, toolBar, updateApp, uploadLog);
    }
    // Example: if rhms_update is absent, the block breaks with id set to R.id.rhms_update and the
    // thrown message ends in that resource's full name. Later lookups such as sharedPreferences
    // are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

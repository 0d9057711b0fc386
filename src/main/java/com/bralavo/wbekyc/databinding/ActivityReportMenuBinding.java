/*
 * Gives typed access to the report menu layout: six entries, each a LinearLayout, plus a toolbar.
 * Both inflate methods end in bind, which finds each view from the root and builds the holder only
 * when all seven are present. Otherwise it throws naming the first missing id. The holder keeps
 * only the final view references, set once by the private constructor.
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

public final class ActivityReportMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the six entries is bound as a LinearLayout, so the layout must use that class or a
   * subclass for each id, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout agentsummary;

  @NonNull
  public final LinearLayout dailyreport;

  @NonNull
  public final LinearLayout monthlyReport;

  @NonNull
  public final LinearLayout paperReport;

  @NonNull
  public final LinearLayout salesRegister;

  @NonNull
  public final LinearLayout stocksummary;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Private, so instances come only from bind, after every reference has been checked.
   */
  private ActivityReportMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout agentsummary, @NonNull LinearLayout dailyreport,
      @NonNull LinearLayout monthlyReport, @NonNull LinearLayout paperReport,
      @NonNull LinearLayout salesRegister, @NonNull LinearLayout stocksummary,
      @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.agentsummary = agentsummary;
    this.dailyreport = dailyreport;
    this.monthlyReport = monthlyReport;
    this.paperReport = paperReport;
    this.salesRegister = salesRegister;
    this.stocksummary = stocksummary;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment return a detached root without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is always the layout's top view, even when it
    // is added to the parent afterwards.
    View root = inflater.inflate(R.layout.activity_report_menu, parent, false);
    // Precondition: attachToParent true requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportMenuBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block and is reported by its resource name.
    int id;
    // When several ids are absent, only the first in this order, starting with agentsummary, is
    // reported.
    missingId: {
      id = R.id.agentsummary;
      LinearLayout agentsummary = rootView.findViewById(id);
      if (agentsummary == null) {
        break missingId;
      }

      id = R.id.dailyreport;
      LinearLayout dailyreport = rootView.findViewById(id);
      if (dailyreport == null) {
        break missingId;
      }

      id = R.id.monthlyReport;
      LinearLayout monthlyReport = rootView.findViewById(id);
      if (monthlyReport == null) {
        break missingId;
      }

      id = R.id.paperReport;
      LinearLayout paperReport = rootView.findViewById(id);
      if (paperReport == null) {
        break missingId;
      }

      id = R.id.salesRegister;
      LinearLayout salesRegister = rootView.findViewById(id);
      if (salesRegister == null) {
        break missingId;
      }

      id = R.id.stocksummary;
      LinearLayout stocksummary = rootView.findViewById(id);
      if (stocksummary == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityReportMenuBinding((LinearLayout) rootView, agentsummary, dailyreport,
          monthlyReport, paperReport, salesRegister, stocksummary, toolBar);
    }
    // id still holds the failed lookup; if only stocksummary is absent, the message names that id
    // as package:id/stocksummary.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

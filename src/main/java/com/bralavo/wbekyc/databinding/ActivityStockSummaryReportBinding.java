/*
 * Binds the activity_stock_summary_report layout to seventeen typed child references under a
 * LinearLayout root. inflate builds the tree from the layout resource and passes its root to bind.
 * bind resolves every child by ID in a fixed order. The holder is built only when every lookup
 * succeeds, so callers can use any field without a null check. A missing view throws an exception
 * that names its resource ID.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bralavo.wbekyc.R;

/**
 * Holds the root and one public final field per child; none can be replaced after construction, so
 * each field keeps pointing at the view found during bind.
 */
public final class ActivityStockSummaryReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView heading;

  @NonNull
  public final LinearLayout llRowHeader;

  @NonNull
  public final NestedScrollView nestedview;

  @NonNull
  public final RecyclerView recyclerProduct;

  @NonNull
  public final Button submit;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView toolHeading;

  @NonNull
  public final TextView tvAlloc;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvCommodity;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvReceived;

  @NonNull
  public final TextView tvSale;

  @NonNull
  public final TextView txtCurrentDate;

  @NonNull
  public final TextView txtFromDate;

  @NonNull
  public final TextView txtSelectedDate;

  @NonNull
  public final TextView txtShopname;

  /**
   * Private, so the only way to get an instance is through bind, which checks that each argument
   * exists in rootView's tree.
   */
  private ActivityStockSummaryReportBinding(@NonNull LinearLayout rootView,
      @NonNull TextView heading, @NonNull LinearLayout llRowHeader,
      @NonNull NestedScrollView nestedview, @NonNull RecyclerView recyclerProduct,
      @NonNull Button submit, @NonNull Toolbar toolBar, @NonNull TextView toolHeading,
      @NonNull TextView tvAlloc, @NonNull TextView tvClose, @NonNull TextView tvCommodity,
      @NonNull TextView tvOpen, @NonNull TextView tvReceived, @NonNull TextView tvSale,
      @NonNull TextView txtCurrentDate, @NonNull TextView txtFromDate,
      @NonNull TextView txtSelectedDate, @NonNull TextView txtShopname) {
    this.rootView = rootView;
    this.heading = heading;
    this.llRowHeader = llRowHeader;
    this.nestedview = nestedview;
    this.recyclerProduct = recyclerProduct;
    this.submit = submit;
    this.toolBar = toolBar;
    this.toolHeading = toolHeading;
    this.tvAlloc = tvAlloc;
    this.tvClose = tvClose;
    this.tvCommodity = tvCommodity;
    this.tvOpen = tvOpen;
    this.tvReceived = tvReceived;
    this.tvSale = tvSale;
    this.txtCurrentDate = txtCurrentDate;
    this.txtFromDate = txtFromDate;
    this.txtSelectedDate = txtSelectedDate;
    this.txtShopname = txtShopname;
  }

  /**
   * Returns the root that bind received, which the caller places on screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor given layout params from a container.
   */
  @NonNull
  public static ActivityStockSummaryReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockSummaryReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attaching off so the layout's own root comes back; a given parent
    // shapes only the layout params.
    View root = inflater.inflate(R.layout.activity_stock_summary_report, parent, false);
    // Attaching is done by hand; attachToParent true with a null parent throws a
    // NullPointerException here, so a non-null parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the seventeen children in the order below and stops at the first lookup that returns
   * null.
   */
  @NonNull
  public static ActivityStockSummaryReportBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup skip straight to the error path; id is set before
    // each lookup, so after a break it names the view that was not found.
    missingId: {
      // Order decides the report when several views are absent: with both tvOpen and tvSale
      // missing, the block breaks at tvOpen and the message names only that one.
      id = R.id.heading;
      TextView heading = rootView.findViewById(id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.llRowHeader;
      LinearLayout llRowHeader = rootView.findViewById(id);
      if (llRowHeader == null) {
        break missingId;
      }

      id = R.id.nestedview;
      NestedScrollView nestedview = rootView.findViewById(id);
      if (nestedview == null) {
        break missingId;
      }

      id = R.id.recyclerProduct;
      RecyclerView recyclerProduct = rootView.findViewById(id);
      if (recyclerProduct == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.toolHeading;
      TextView toolHeading = rootView.findViewById(id);
      if (toolHeading == null) {
        break missingId;
      }

      id = R.id.tvAlloc;
      TextView tvAlloc = rootView.findViewById(id);
      if (tvAlloc == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvCommodity;
      TextView tvCommodity = rootView.findViewById(id);
      if (tvCommodity == null) {
        break missingId;
      }

      id = R.id.tvOpen;
      TextView tvOpen = rootView.findViewById(id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tvReceived;
      TextView tvReceived = rootView.findViewById(id);
      if (tvReceived == null) {
        break missingId;
      }

      id = R.id.tvSale;
      TextView tvSale = rootView.findViewById(id);
      if (tvSale == null) {
        break missingId;
      }

      id = R.id.txt_current_date;
      TextView txtCurrentDate = rootView.findViewById(id);
      if (txtCurrentDate == null) {
        break missingId;
      }

      id = R.id.txt_from_date;
      TextView txtFromDate = rootView.findViewById(id);
      if (txtFromDate == null) {
        break missingId;
      }

      id = R.id.txt_selected_date;
      TextView txtSelectedDate = rootView.findViewById(id);
      if (txtSelectedDate == null) {
        break missingId;
      }

      id = R.id.txt_shopname;
      TextView txtShopname = rootView.findViewById(id);
      if (txtShopname == null) {
        break missingId;
      }

      // The cast runs only after all seventeen lookups succeed, so a root of another type fails
      // with ClassCastException and not the missing-ID message.
      return new ActivityStockSummaryReportBinding((LinearLayout) rootView, heading, llRowHeader,
          nestedview, recyclerProduct, submit, toolBar, toolHeading, tvAlloc, tvClose, tvCommodity,
          tvOpen, tvReceived, tvSale, txtCurrentDate, txtFromDate, txtSelectedDate, txtShopname);
    }
    // Converts the numeric ID to its resource name so the NullPointerException text identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

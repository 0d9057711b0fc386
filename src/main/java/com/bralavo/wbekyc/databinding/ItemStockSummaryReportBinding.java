/*
 * Binds the item_stock_summary_report layout, exposing six TextViews and its ConstraintLayout root
 * through final fields. inflate turns the layout into views and passes the root to bind, which
 * looks up each child by id from tvAlloc to tvSale. findViewById searches the root and all its
 * descendants, so the children may sit at any depth. The constructor runs only when every lookup
 * succeeds, so callers never see a binding with a null field.
 */
package com.bralavo.wbekyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bralavo.wbekyc.R;

public final class ItemStockSummaryReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  private ItemStockSummaryReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAlloc, @NonNull TextView tvClose, @NonNull TextView tvCommodity,
      @NonNull TextView tvOpen, @NonNull TextView tvReceived, @NonNull TextView tvSale) {
    this.rootView = rootView;
    this.tvAlloc = tvAlloc;
    this.tvClose = tvClose;
    this.tvCommodity = tvCommodity;
    this.tvOpen = tvOpen;
    this.tvReceived = tvReceived;
    this.tvSale = tvSale;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockSummaryReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, which gives a detached root with no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockSummaryReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_stock_summary_report, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent. The view is added only after inflation, so
      // bind receives the item root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockSummaryReportBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // Any null lookup breaks out of this block, which skips the return and lands on the throw with
    // id still set to the failed lookup.
    missingId: {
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

      return new ItemStockSummaryReportBinding((ConstraintLayout) rootView, tvAlloc, tvClose,
          tvCommodity, tvOpen, tvReceived, tvSale);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name, so an absent tvClose is reported by
    // its own id name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

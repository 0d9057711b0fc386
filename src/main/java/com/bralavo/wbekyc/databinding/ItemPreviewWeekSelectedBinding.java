/*
 * Binds the item_preview_week_selected layout, whose five required children are all TextViews.
 * inflate creates the tree from the layout and passes its root to bind. bind finds each child by
 * id in a fixed order, and only when all are present does it build an instance. That instance's
 * final fields keep the root and the five views for the life of the binding.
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

public final class ItemPreviewWeekSelectedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCommodity;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvLft;

  @NonNull
  public final TextView tvRs;

  @NonNull
  public final TextView tvTotal;

  private ItemPreviewWeekSelectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCommodity, @NonNull TextView tvId, @NonNull TextView tvLft,
      @NonNull TextView tvRs, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.tvCommodity = tvCommodity;
    this.tvId = tvId;
    this.tvLft = tvLft;
    this.tvRs = tvRs;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewWeekSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root keeps no layout params from a container. Callers that
    // need those params should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewWeekSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_preview_week_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewWeekSelectedBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // The labeled block gives one exit for every failed lookup: break skips the return and falls
    // through to the throw below.
    missingId: {
      id = R.id.tvCommodity;
      TextView tvCommodity = rootView.findViewById(id);
      if (tvCommodity == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvLft;
      TextView tvLft = rootView.findViewById(id);
      if (tvLft == null) {
        break missingId;
      }

      id = R.id.tvRs;
      TextView tvRs = rootView.findViewById(id);
      if (tvRs == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      return new ItemPreviewWeekSelectedBinding((ConstraintLayout) rootView, tvCommodity, tvId,
          tvLft, tvRs, tvTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here as a NullPointerException that names the resource. For example,
    // an absent tvRs is reported by its id's resource name rather than failing later when the
    // field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

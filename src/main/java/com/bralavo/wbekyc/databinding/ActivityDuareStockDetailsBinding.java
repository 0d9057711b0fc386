/*
 * Binds the duare stock details layout: inflate builds R.layout.activity_duare_stock_details and
 * bind finds six views under the root LinearLayout. These are cancel and submit buttons, a
 * RecyclerView, the prodId text, the toolbar and its toolBarhead text. The first id not found ends
 * the lookups and is reported in a NullPointerException. Otherwise the holder keeps every view in
 * final fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bralavo.wbekyc.R;

public final class ActivityDuareStockDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  /**
   * Bound as a reference only; this class attaches no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView duareRecyclerView;

  @NonNull
  public final TextView prodId;

  @NonNull
  public final Button submit;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView toolBarhead;

  /**
   * Private constructor, reached only from bind once all six lookups have returned a view.
   */
  private ActivityDuareStockDetailsBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull RecyclerView duareRecyclerView, @NonNull TextView prodId, @NonNull Button submit,
      @NonNull Toolbar toolBar, @NonNull TextView toolBarhead) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.duareRecyclerView = duareRecyclerView;
    this.prodId = prodId;
    this.submit = submit;
    this.toolBar = toolBar;
    this.toolBarhead = toolBarhead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDuareStockDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDuareStockDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than the parent because attachToParent is false here. The
    // optional addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_duare_stock_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDuareStockDetailsBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.cancel;
      Button cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.duareRecyclerView;
      RecyclerView duareRecyclerView = rootView.findViewById(id);
      if (duareRecyclerView == null) {
        break missingId;
      }

      id = R.id.prodId;
      TextView prodId = rootView.findViewById(id);
      if (prodId == null) {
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

      id = R.id.toolBarhead;
      TextView toolBarhead = rootView.findViewById(id);
      if (toolBarhead == null) {
        break missingId;
      }

      return new ActivityDuareStockDetailsBinding((LinearLayout) rootView, cancel, duareRecyclerView,
          prodId, submit, toolBar, toolBarhead);
    }
    // Example: if cancel and duareRecyclerView exist but prodId does not, the third check breaks
    // out with id equal to R.id.prodId. That id names the failing view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_sale_register layout to seven TextView fields plus its ConstraintLayout root.
 * inflate creates the tree from the layout and hands the root to bind. bind searches for each
 * child by id in turn, keeping in id the one it is about to check. Once all seven are found, it
 * builds an instance through the private constructor; otherwise it throws, naming the first absent
 * id.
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

public final class ItemSaleRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCommodity;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvRationCard;

  private ItemSaleRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCommodity, @NonNull TextView tvDate, @NonNull TextView tvId,
      @NonNull TextView tvOrderNo, @NonNull TextView tvPrice, @NonNull TextView tvQty,
      @NonNull TextView tvRationCard) {
    this.rootView = rootView;
    this.tvCommodity = tvCommodity;
    this.tvDate = tvDate;
    this.tvId = tvId;
    this.tvOrderNo = tvOrderNo;
    this.tvPrice = tvPrice;
    this.tvQty = tvQty;
    this.tvRationCard = tvRationCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSaleRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSaleRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build the root's layout params from it.
    // Attaching is left to the addView call below, so the returned view is the item root, not the
    // parent.
    View root = inflater.inflate(R.layout.item_sale_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSaleRegisterBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.tvCommodity;
      TextView tvCommodity = rootView.findViewById(id);
      if (tvCommodity == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvQty;
      TextView tvQty = rootView.findViewById(id);
      if (tvQty == null) {
        break missingId;
      }

      // The layout id is tvRation_card while the field is tvRationCard. Renaming either one must
      // keep R.id.tvRation_card in step with the layout.
      id = R.id.tvRation_card;
      TextView tvRationCard = rootView.findViewById(id);
      if (tvRationCard == null) {
        break missingId;
      }

      // This line is reached only after every lookup has returned non-null. The cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemSaleRegisterBinding((ConstraintLayout) rootView, tvCommodity, tvDate, tvId,
          tvOrderNo, tvPrice, tvQty, tvRationCard);
    }
    // id is overwritten before each search, so here it holds the failing id. getResourceName turns
    // that id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

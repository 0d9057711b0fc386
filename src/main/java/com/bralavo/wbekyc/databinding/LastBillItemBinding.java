/*
 * Binds the last_bill_item layout to five TextViews and its RelativeLayout root. inflate creates
 * the tree from the layout and passes the root to bind. bind finds each child by id in turn and
 * builds an instance only when all five exist; otherwise it throws, naming the first missing id.
 * The fields are final and set once by the private constructor.
 */
package com.bralavo.wbekyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bralavo.wbekyc.R;

public final class LastBillItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView commodity;

  @NonNull
  public final TextView id;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView qty;

  private LastBillItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView amount,
      @NonNull TextView commodity, @NonNull TextView id, @NonNull TextView price,
      @NonNull TextView qty) {
    this.rootView = rootView;
    this.amount = amount;
    this.commodity = commodity;
    this.id = id;
    this.price = price;
    this.qty = qty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LastBillItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LastBillItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.last_bill_item, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LastBillItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.amount;
      TextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.commodity;
      TextView commodity = rootView.findViewById(id);
      if (commodity == null) {
        break missingId;
      }

      id = R.id.id;
      // The local is named id_ because the int id already holds the resource id being checked.
      // That value must survive for the error message.
      TextView id_ = rootView.findViewById(id);
      if (id_ == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.qty;
      TextView qty = rootView.findViewById(id);
      if (qty == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout. It runs
      // only after all five lookups succeed.
      return new LastBillItemBinding((RelativeLayout) rootView, amount, commodity, id_, price, qty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_entitlement_select layout, rooted in a ConstraintLayout, to ten child views: a
 * CheckBox, eight TextViews and a plain View. inflate builds the tree from the layout resource and
 * passes its root to bind. bind looks up every child by ID in a fixed order and builds the holder
 * only when all are found. Otherwise it throws an exception naming the first missing ID.
 */
package com.bralavo.wbekyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bralavo.wbekyc.R;

/**
 * Keeps the root private behind getRoot and exposes each child as a public final field set once in
 * the constructor.
 */
public final class ItemEntitlementSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox rbSelect;

  @NonNull
  public final TextView tvAval;

  @NonNull
  public final TextView tvCommodity;

  @NonNull
  public final TextView tvCurr;

  @NonNull
  public final TextView tvEle;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvLft;

  @NonNull
  public final TextView tvRs;

  @NonNull
  public final TextView tvSelect;

  /**
   * Declared as a plain View, so any widget-specific method needs a cast by the caller.
   */
  @NonNull
  public final View view2;

  /**
   * Private, so the only way to get an instance is through bind, which has confirmed that each
   * argument exists under rootView.
   */
  private ItemEntitlementSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox rbSelect, @NonNull TextView tvAval, @NonNull TextView tvCommodity,
      @NonNull TextView tvCurr, @NonNull TextView tvEle, @NonNull TextView tvId,
      @NonNull TextView tvLft, @NonNull TextView tvRs, @NonNull TextView tvSelect,
      @NonNull View view2) {
    this.rootView = rootView;
    this.rbSelect = rbSelect;
    this.tvAval = tvAval;
    this.tvCommodity = tvCommodity;
    this.tvCurr = tvCurr;
    this.tvEle = tvEle;
    this.tvId = tvId;
    this.tvLft = tvLft;
    this.tvRs = tvRs;
    this.tvSelect = tvSelect;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root keeps no layout params from a container and is not attached.
   */
  @NonNull
  public static ItemEntitlementSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEntitlementSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always off during inflation, so the returned view is the item's own root; a
    // caller that must not attach the view yet, such as a view holder, passes false.
    View root = inflater.inflate(R.layout.item_entitlement_select, parent, false);
    // Attaching is done by hand here, and attachToParent true with a null parent throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEntitlementSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break out of this block leaves id on the missing view; for
    // example, if rbSelect is found but tvAval is missing, the message names tvAval.
    missingId: {
      id = R.id.rbSelect;
      CheckBox rbSelect = rootView.findViewById(id);
      if (rbSelect == null) {
        break missingId;
      }

      id = R.id.tvAval;
      TextView tvAval = rootView.findViewById(id);
      if (tvAval == null) {
        break missingId;
      }

      id = R.id.tvCommodity;
      TextView tvCommodity = rootView.findViewById(id);
      if (tvCommodity == null) {
        break missingId;
      }

      id = R.id.tvCurr;
      TextView tvCurr = rootView.findViewById(id);
      if (tvCurr == null) {
        break missingId;
      }

      id = R.id.tvEle;
      TextView tvEle = rootView.findViewById(id);
      if (tvEle == null) {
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

      id = R.id.tvSelect;
      TextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // The cast runs only after all ten lookups succeed, so a root that is not a ConstraintLayout
      // gives ClassCastException and not the missing-ID message.
      return new ItemEntitlementSelectBinding((ConstraintLayout) rootView, rbSelect, tvAval,
          tvCommodity, tvCurr, tvEle, tvId, tvLft, tvRs, tvSelect, view2);
    }
    // getResourceName turns the numeric ID into its full resource name so the NullPointerException
    // text shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

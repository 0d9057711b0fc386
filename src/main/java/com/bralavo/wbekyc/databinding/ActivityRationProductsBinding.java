/*
 * Gives typed access to the fifteen child views of the ration products layout, whose root is a
 * ConstraintLayout. Both inflate methods go through bind, which finds each view from the root in
 * field order. It creates the holder only when all fifteen are present, and otherwise throws
 * naming the first missing id. No state is kept beyond the final view references, which are set
 * once when the holder is built.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bralavo.wbekyc.R;

public final class ActivityRationProductsBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot hands callers that type without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bntSale;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final LinearLayout llRowHeader;

  @NonNull
  public final TextView rbSelect;

  /**
   * Only the RecyclerView itself is bound; the holder has no fields for the rows it displays.
   */
  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final TextView textView;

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
  public final TextView tvTotalMount;

  /**
   * Declared as plain View, so a widget of any class with this id passes the lookup; bind checks
   * only that it is present.
   */
  @NonNull
  public final View view2;

  /**
   * Sixteen arguments in the same order as the fields; bind is the only caller, and each argument
   * has passed a null check.
   */
  private ActivityRationProductsBinding(@NonNull ConstraintLayout rootView, @NonNull Button bntSale,
      @NonNull Button btnBack, @NonNull LinearLayout llRowHeader, @NonNull TextView rbSelect,
      @NonNull RecyclerView recyclerView2, @NonNull TextView textView, @NonNull TextView tvAval,
      @NonNull TextView tvCommodity, @NonNull TextView tvCurr, @NonNull TextView tvEle,
      @NonNull TextView tvId, @NonNull TextView tvLft, @NonNull TextView tvRs,
      @NonNull TextView tvTotalMount, @NonNull View view2) {
    this.rootView = rootView;
    this.bntSale = bntSale;
    this.btnBack = btnBack;
    this.llRowHeader = llRowHeader;
    this.rbSelect = rbSelect;
    this.recyclerView2 = recyclerView2;
    this.textView = textView;
    this.tvAval = tvAval;
    this.tvCommodity = tvCommodity;
    this.tvCurr = tvCurr;
    this.tvEle = tvEle;
    this.tvId = tvId;
    this.tvLft = tvLft;
    this.tvRs = tvRs;
    this.tvTotalMount = tvTotalMount;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRationProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment give a detached root with no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRationProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and attachToRoot false, the inflater applies the parent's layout
    // parameters but does not add the view; the next step does that when asked.
    View root = inflater.inflate(R.layout.activity_ration_products, parent, false);
    // attachToParent true with a null parent makes addView run on null and throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRationProductsBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block and is reported by its resource name.
    int id;
    // Lookups run in field order, so when several ids are absent only the first one in this
    // sequence, starting with bntSale, is reported.
    missingId: {
      id = R.id.bntSale;
      Button bntSale = rootView.findViewById(id);
      if (bntSale == null) {
        break missingId;
      }

      id = R.id.btnBack;
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.llRowHeader;
      LinearLayout llRowHeader = rootView.findViewById(id);
      if (llRowHeader == null) {
        break missingId;
      }

      id = R.id.rbSelect;
      TextView rbSelect = rootView.findViewById(id);
      if (rbSelect == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
      RecyclerView recyclerView2 = rootView.findViewById(id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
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

      id = R.id.tvTotalMount;
      TextView tvTotalMount = rootView.findViewById(id);
      if (tvTotalMount == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; a root of another type throws ClassCastException here
      // instead of the missing-view exception.
      return new ActivityRationProductsBinding((ConstraintLayout) rootView, bntSale, btnBack,
          llRowHeader, rbSelect, recyclerView2, textView, tvAval, tvCommodity, tvCurr, tvEle, tvId,
          tvLft, tvRs, tvTotalMount, view2);
    }
    // id still holds the lookup that failed; for example, if only view2 is absent, the exception
    // names the view2 resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the distribution preview layout: inflate builds R.layout.activity_distribution_preview and
 * bind looks up fourteen views under the root LinearLayout. These are two buttons, a header row,
 * the product RecyclerView, a totalAmount LinearLayout and nine TextViews. Lookups run in field
 * order, and the first missing id becomes a NullPointerException naming that resource. Otherwise
 * every view and the root go into final fields of a holder that only bind creates.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bralavo.wbekyc.R;

public final class ActivityDistributionPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bntSale;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final LinearLayout llRowHeader;

  /**
   * Only the reference is stored. Adapter and layout manager must come from the caller.
   */
  @NonNull
  public final RecyclerView recyclerProduct;

  @NonNull
  public final TextView textView;

  /**
   * A LinearLayout container here, unlike the TextView with the same id name in the bill details
   * binding. The TextView in this layout is the separate txtTotalamount field.
   */
  @NonNull
  public final LinearLayout totalAmount;

  @NonNull
  public final TextView tvCommodity;

  @NonNull
  public final TextView tvCurr;

  @NonNull
  public final TextView tvLft;

  @NonNull
  public final TextView tvRs;

  @NonNull
  public final TextView txtAgentId;

  @NonNull
  public final TextView txtBenificiary;

  @NonNull
  public final TextView txtCardnumber;

  @NonNull
  public final TextView txtTotalamount;

  /**
   * Private; bind passes the views in field order, after checking each one for null.
   */
  private ActivityDistributionPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull Button bntSale, @NonNull Button btnNo, @NonNull LinearLayout llRowHeader,
      @NonNull RecyclerView recyclerProduct, @NonNull TextView textView,
      @NonNull LinearLayout totalAmount, @NonNull TextView tvCommodity, @NonNull TextView tvCurr,
      @NonNull TextView tvLft, @NonNull TextView tvRs, @NonNull TextView txtAgentId,
      @NonNull TextView txtBenificiary, @NonNull TextView txtCardnumber,
      @NonNull TextView txtTotalamount) {
    this.rootView = rootView;
    this.bntSale = bntSale;
    this.btnNo = btnNo;
    this.llRowHeader = llRowHeader;
    this.recyclerProduct = recyclerProduct;
    this.textView = textView;
    this.totalAmount = totalAmount;
    this.tvCommodity = tvCommodity;
    this.tvCurr = tvCurr;
    this.tvLft = tvLft;
    this.tvRs = tvRs;
    this.txtAgentId = txtAgentId;
    this.txtBenificiary = txtBenificiary;
    this.txtCardnumber = txtCardnumber;
    this.txtTotalamount = txtTotalamount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDistributionPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDistributionPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so that the inflater returns the layout root, not the parent.
    // The addView below then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_distribution_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDistributionPreviewBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error message.
    int id;
    // Ids are checked in the order listed, so when several are missing the message names the
    // earliest one, for example bntSale before btnNo.
    missingId: {
      id = R.id.bntSale;
      Button bntSale = rootView.findViewById(id);
      if (bntSale == null) {
        break missingId;
      }

      id = R.id.btnNo;
      Button btnNo = rootView.findViewById(id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.llRowHeader;
      LinearLayout llRowHeader = rootView.findViewById(id);
      if (llRowHeader == null) {
        break missingId;
      }

      id = R.id.recyclerProduct;
      RecyclerView recyclerProduct = rootView.findViewById(id);
      if (recyclerProduct == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.totalAmount;
      LinearLayout totalAmount = rootView.findViewById(id);
      if (totalAmount == null) {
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

      // From here on the ids use underscores (txt_agentId and the following ones) while the fields
      // are camel case. A renamed id in the layout must be changed in these R.id references.
      id = R.id.txt_agentId;
      TextView txtAgentId = rootView.findViewById(id);
      if (txtAgentId == null) {
        break missingId;
      }

      id = R.id.txt_benificiary;
      TextView txtBenificiary = rootView.findViewById(id);
      if (txtBenificiary == null) {
        break missingId;
      }

      id = R.id.txt_cardnumber;
      TextView txtCardnumber = rootView.findViewById(id);
      if (txtCardnumber == null) {
        break missingId;
      }

      id = R.id.txt_totalamount;
      TextView txtTotalamount = rootView.findViewById(id);
      if (txtTotalamount == null) {
        break missingId;
      }

      return new ActivityDistributionPreviewBinding((LinearLayout) rootView, bntSale, btnNo,
          llRowHeader, recyclerProduct, textView, totalAmount, tvCommodity, tvCurr, tvLft, tvRs,
          txtAgentId, txtBenificiary, txtCardnumber, txtTotalamount);
    }
    // Example: a layout lacking only txt_cardnumber passes the first twelve checks and leaves the
    // block with id set to R.id.txt_cardnumber. The message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_sale_register layout to typed references to thirteen of its child views.
 * inflate builds the view tree from the layout resource and passes its root to bind. bind finds
 * each child by ID and builds a holder only if all of them exist. Every field is final and set
 * once in the private constructor, so a holder either has all its views or is never created. A
 * missing ID ends in an exception that names it.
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
 * Holds the root LinearLayout and one public field per child view; the root is reached only
 * through getRoot.
 */
public final class ActivitySaleRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
  public final TextView tvCurr;

  @NonNull
  public final TextView tvLft;

  @NonNull
  public final TextView txtCurrentDate;

  @NonNull
  public final TextView txtFromDate;

  @NonNull
  public final TextView txtNoTransaction;

  @NonNull
  public final TextView txtSelectedDate;

  @NonNull
  public final TextView txtShopname;

  @NonNull
  public final TextView txtToDate;

  /**
   * Private, so instances come only from bind, which ensures every argument was found inside the
   * same tree as rootView.
   */
  private ActivitySaleRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRowHeader, @NonNull NestedScrollView nestedview,
      @NonNull RecyclerView recyclerProduct, @NonNull Button submit, @NonNull Toolbar toolBar,
      @NonNull TextView tvCurr, @NonNull TextView tvLft, @NonNull TextView txtCurrentDate,
      @NonNull TextView txtFromDate, @NonNull TextView txtNoTransaction,
      @NonNull TextView txtSelectedDate, @NonNull TextView txtShopname,
      @NonNull TextView txtToDate) {
    this.rootView = rootView;
    this.llRowHeader = llRowHeader;
    this.nestedview = nestedview;
    this.recyclerProduct = recyclerProduct;
    this.submit = submit;
    this.toolBar = toolBar;
    this.tvCurr = tvCurr;
    this.tvLft = tvLft;
    this.txtCurrentDate = txtCurrentDate;
    this.txtFromDate = txtFromDate;
    this.txtNoTransaction = txtNoTransaction;
    this.txtSelectedDate = txtSelectedDate;
    this.txtShopname = txtShopname;
    this.txtToDate = txtToDate;
  }

  /**
   * Returns the same object that bind received, typed as LinearLayout because bind casts it to
   * that type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is attached nowhere;
   * the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivitySaleRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaleRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the returned view is the layout's own root
    // and not the parent; a given parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_sale_register, parent, false);
    // Attaching is done by hand after inflation; attachToParent true with a null parent throws a
    // NullPointerException here, so attaching needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child under rootView in a fixed order and stops at the first one that
   * is absent.
   */
  @NonNull
  public static ActivitySaleRegisterBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup can jump straight out of this labeled block to the error path; id is set
    // before every lookup, so after a break it holds the ID that was not found.
    missingId: {
      // Lookup order decides which ID is reported: if submit and toolBar were both absent, the
      // block breaks at submit and only that name appears in the message.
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

      id = R.id.txt_no_transaction;
      TextView txtNoTransaction = rootView.findViewById(id);
      if (txtNoTransaction == null) {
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

      id = R.id.txt_to_date;
      TextView txtToDate = rootView.findViewById(id);
      if (txtToDate == null) {
        break missingId;
      }

      // The cast runs only after all thirteen lookups succeed, so a root that is not a
      // LinearLayout fails with ClassCastException instead of the missing-ID message.
      return new ActivitySaleRegisterBinding((LinearLayout) rootView, llRowHeader, nestedview,
          recyclerProduct, submit, toolBar, tvCurr, tvLft, txtCurrentDate, txtFromDate,
          txtNoTransaction, txtSelectedDate, txtShopname, txtToDate);
    }
    // Turns the numeric ID into its full resource name so the message can be read, then reports
    // the failure as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

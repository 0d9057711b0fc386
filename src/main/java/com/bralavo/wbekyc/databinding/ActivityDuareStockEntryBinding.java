/*
 * Binds the duare stock entry layout: inflate builds R.layout.activity_duare_stock_entry and bind
 * finds eleven views under the root LinearLayout. These are cancel and confirm buttons, five
 * EditTexts for packet and weight amounts, the packetModelLayout and kilogramModelLayout groups,
 * and two TextViews. Every lookup must succeed in field order, or a NullPointerException names the
 * first missing id. Otherwise a holder with final references is returned.
 */
package com.bralavo.wbekyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bralavo.wbekyc.R;

public final class ActivityDuareStockEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button confirm;

  /**
   * The EditTexts are bound as plain references with no input filters or listeners, so any parsing
   * or range check of typed values is the caller's job.
   */
  @NonNull
  public final EditText fullPacketEdt;

  @NonNull
  public final EditText gramsEdt;

  @NonNull
  public final EditText halfPacketEdt;

  @NonNull
  public final LinearLayout kilogramModelLayout;

  @NonNull
  public final EditText kilogramsEdt;

  @NonNull
  public final LinearLayout packetModelLayout;

  @NonNull
  public final TextView productName;

  @NonNull
  public final EditText quintalsEdt;

  @NonNull
  public final TextView stockAfter;

  /**
   * Private, so instances come only from bind, after every one of the eleven lookups returned a
   * view.
   */
  private ActivityDuareStockEntryBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull Button confirm, @NonNull EditText fullPacketEdt, @NonNull EditText gramsEdt,
      @NonNull EditText halfPacketEdt, @NonNull LinearLayout kilogramModelLayout,
      @NonNull EditText kilogramsEdt, @NonNull LinearLayout packetModelLayout,
      @NonNull TextView productName, @NonNull EditText quintalsEdt, @NonNull TextView stockAfter) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.fullPacketEdt = fullPacketEdt;
    this.gramsEdt = gramsEdt;
    this.halfPacketEdt = halfPacketEdt;
    this.kilogramModelLayout = kilogramModelLayout;
    this.kilogramsEdt = kilogramsEdt;
    this.packetModelLayout = packetModelLayout;
    this.productName = productName;
    this.quintalsEdt = quintalsEdt;
    this.stockAfter = stockAfter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDuareStockEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDuareStockEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false makes the inflater return the layout root that bind casts. Attaching,
    // if asked, follows by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_duare_stock_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDuareStockEntryBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.cancel;
      Button cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.fullPacketEdt;
      EditText fullPacketEdt = rootView.findViewById(id);
      if (fullPacketEdt == null) {
        break missingId;
      }

      id = R.id.gramsEdt;
      EditText gramsEdt = rootView.findViewById(id);
      if (gramsEdt == null) {
        break missingId;
      }

      id = R.id.halfPacketEdt;
      EditText halfPacketEdt = rootView.findViewById(id);
      if (halfPacketEdt == null) {
        break missingId;
      }

      // A group that is hidden or gone is still found, since findViewById ignores visibility. Only
      // a group absent from the layout fails here, so both groups must exist in it.
      id = R.id.kilogramModelLayout;
      LinearLayout kilogramModelLayout = rootView.findViewById(id);
      if (kilogramModelLayout == null) {
        break missingId;
      }

      id = R.id.kilogramsEdt;
      EditText kilogramsEdt = rootView.findViewById(id);
      if (kilogramsEdt == null) {
        break missingId;
      }

      id = R.id.packetModelLayout;
      LinearLayout packetModelLayout = rootView.findViewById(id);
      if (packetModelLayout == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = rootView.findViewById(id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.quintalsEdt;
      EditText quintalsEdt = rootView.findViewById(id);
      if (quintalsEdt == null) {
        break missingId;
      }

      id = R.id.stockAfter;
      TextView stockAfter = rootView.findViewById(id);
      if (stockAfter == null) {
        break missingId;
      }

      return new ActivityDuareStockEntryBinding((LinearLayout) rootView, cancel, confirm,
          fullPacketEdt, gramsEdt, halfPacketEdt, kilogramModelLayout, kilogramsEdt,
          packetModelLayout, productName, quintalsEdt, stockAfter);
    }
    // Example: if both gramsEdt and quintalsEdt are absent, gramsEdt is checked fourth and breaks
    // first, so the message names only gramsEdt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

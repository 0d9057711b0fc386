/*
 * Binds the bill details layout: both inflate methods build the tree from
 * R.layout.activity_bill_details and pass its root to bind. bind looks up twenty-one child views
 * by id in a fixed order and stores them, with the root, in final fields of one holder. The first
 * id that is not found ends the lookups and becomes a NullPointerException naming that resource.
 * detailedFarmerdetailsXML is not looked up at all, because it is the root itself. Callers get the
 * root from getRoot and reach each view through its public field.
 */
package com.bralavo.wbekyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bralavo.wbekyc.R;

public final class ActivityBillDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the given view to LinearLayout, so a layout with any
   * other root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView authType;

  @NonNull
  public final TextView block;

  @NonNull
  public final TableRow blockBlock;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final TextView cardType;

  @NonNull
  public final TextView date;

  /**
   * Same object as rootView: bind assigns the cast root here instead of calling findViewById, so
   * this field can never be the cause of a missing-view error.
   */
  @NonNull
  public final LinearLayout detailedFarmerdetailsXML;

  @NonNull
  public final TextView district;

  @NonNull
  public final TableRow districtBlock;

  @NonNull
  public final TextView issueFps;

  /**
   * Only the reference is stored. This class sets no adapter or layout manager, so the caller must
   * supply both before any rows appear.
   */
  @NonNull
  public final RecyclerView itemsRecyclerView;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout printLayout;

  @NonNull
  public final TextView rcHead;

  @NonNull
  public final TextView rcNumber;

  @NonNull
  public final TextView receiptNo;

  @NonNull
  public final Button savePrint;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final Button sharePrint;

  @NonNull
  public final TextView time;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView totalAmount;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * has returned a non-null view.
   */
  private ActivityBillDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView authType,
      @NonNull TextView block, @NonNull TableRow blockBlock, @NonNull LinearLayout buttons,
      @NonNull TextView cardType, @NonNull TextView date,
      @NonNull LinearLayout detailedFarmerdetailsXML, @NonNull TextView district,
      @NonNull TableRow districtBlock, @NonNull TextView issueFps,
      @NonNull RecyclerView itemsRecyclerView, @NonNull TextView name,
      @NonNull LinearLayout printLayout, @NonNull TextView rcHead, @NonNull TextView rcNumber,
      @NonNull TextView receiptNo, @NonNull Button savePrint, @NonNull ScrollView scrollview,
      @NonNull Button sharePrint, @NonNull TextView time, @NonNull Toolbar toolBar,
      @NonNull TextView totalAmount) {
    this.rootView = rootView;
    this.authType = authType;
    this.block = block;
    this.blockBlock = blockBlock;
    this.buttons = buttons;
    this.cardType = cardType;
    this.date = date;
    this.detailedFarmerdetailsXML = detailedFarmerdetailsXML;
    this.district = district;
    this.districtBlock = districtBlock;
    this.issueFps = issueFps;
    this.itemsRecyclerView = itemsRecyclerView;
    this.name = name;
    this.printLayout = printLayout;
    this.rcHead = rcHead;
    this.rcNumber = rcNumber;
    this.receiptNo = receiptNo;
    this.savePrint = savePrint;
    this.scrollview = scrollview;
    this.sharePrint = sharePrint;
    this.time = time;
    this.toolBar = toolBar;
    this.totalAmount = totalAmount;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityBillDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes LayoutInflater return the layout's own root rather
    // than the parent, which is the view bind needs. A given parent still supplies the layout
    // params.
    View root = inflater.inflate(R.layout.activity_bill_details, parent, false);
    // Attaching happens by hand after inflation, and addView is called on parent directly, so this
    // path needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, as long as its tree holds every required id.
   * findViewById searches the root and all its descendants, so ids may sit at any depth.
   */
  @NonNull
  public static ActivityBillDetailsBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error message.
    int id;
    // Reaching the return at the end of this block skips the throw below. Any break jumps straight
    // to it while id still holds the failed lookup.
    missingId: {
      id = R.id.authType;
      TextView authType = rootView.findViewById(id);
      if (authType == null) {
        break missingId;
      }

      id = R.id.block;
      TextView block = rootView.findViewById(id);
      if (block == null) {
        break missingId;
      }

      id = R.id.blockBlock;
      TableRow blockBlock = rootView.findViewById(id);
      if (blockBlock == null) {
        break missingId;
      }

      id = R.id.buttons;
      LinearLayout buttons = rootView.findViewById(id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.cardType;
      TextView cardType = rootView.findViewById(id);
      if (cardType == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      // No check is needed here because the root is reused, and id keeps the value of the previous
      // lookup.
      LinearLayout detailedFarmerdetailsXML = (LinearLayout) rootView;

      id = R.id.district;
      TextView district = rootView.findViewById(id);
      if (district == null) {
        break missingId;
      }

      id = R.id.districtBlock;
      TableRow districtBlock = rootView.findViewById(id);
      if (districtBlock == null) {
        break missingId;
      }

      id = R.id.issueFps;
      TextView issueFps = rootView.findViewById(id);
      if (issueFps == null) {
        break missingId;
      }

      id = R.id.itemsRecyclerView;
      RecyclerView itemsRecyclerView = rootView.findViewById(id);
      if (itemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.printLayout;
      LinearLayout printLayout = rootView.findViewById(id);
      if (printLayout == null) {
        break missingId;
      }

      id = R.id.rcHead;
      TextView rcHead = rootView.findViewById(id);
      if (rcHead == null) {
        break missingId;
      }

      id = R.id.rcNumber;
      TextView rcNumber = rootView.findViewById(id);
      if (rcNumber == null) {
        break missingId;
      }

      id = R.id.receiptNo;
      TextView receiptNo = rootView.findViewById(id);
      if (receiptNo == null) {
        break missingId;
      }

      id = R.id.save_print;
      Button savePrint = rootView.findViewById(id);
      if (savePrint == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.sharePrint;
      Button sharePrint = rootView.findViewById(id);
      if (sharePrint == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      // In this layout R.id.totalAmount must resolve to a TextView. The distribution preview
      // binding types the same id name as a LinearLayout, which works because each binding
      // searches only its own tree.
      id = R.id.totalAmount;
      TextView totalAmount = rootView.findViewById(id);
      if (totalAmount == null) {
        break missingId;
      }

      return new ActivityBillDetailsBinding((LinearLayout) rootView, authType, block, blockBlock,
          buttons, cardType, date, detailedFarmerdetailsXML, district, districtBlock, issueFps,
          itemsRecyclerView, name, printLayout, rcHead, rcNumber, receiptNo, savePrint, scrollview,
          sharePrint, time, toolBar, totalAmount);
    }
    // Example: if rcHead is found but rcNumber is absent, id still holds R.id.rcNumber here, and
    // getResourceName gives a name of the form package:id/rcNumber for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the family_item layout, whose LinearLayout root contains text views for a row's details
 * and an inner LinearLayout wrapping one of them. inflate builds one such tree and passes it to
 * bind, which looks up each required child by id in order and returns an instance only when all
 * are found. A missing child ends the lookups with a NullPointerException naming its resource id.
 * The item field and the private root are the same object, so either can be used to reach the
 * whole row.
 */
package com.bralavo.wbekyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bralavo.wbekyc.R;

/**
 * Created only through bind; one instance per inflated row, holding final references to that row's
 * views.
 */
public final class FamilyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView block;

  @NonNull
  public final TextView cardType;

  @NonNull
  public final TextView dealerCode;

  @NonNull
  public final LinearLayout dealerCodeBlock;

  @NonNull
  public final TextView district;

  @NonNull
  public final TextView familyId;

  /**
   * Refers to the same object as rootView, not to a child, so listeners or changes applied through
   * item act on the whole root view.
   */
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView searialNo;

  private FamilyItemBinding(@NonNull LinearLayout rootView, @NonNull TextView block,
      @NonNull TextView cardType, @NonNull TextView dealerCode,
      @NonNull LinearLayout dealerCodeBlock, @NonNull TextView district,
      @NonNull TextView familyId, @NonNull LinearLayout item, @NonNull TextView name,
      @NonNull TextView searialNo) {
    this.rootView = rootView;
    this.block = block;
    this.cardType = cardType;
    this.dealerCode = dealerCode;
    this.dealerCodeBlock = dealerCodeBlock;
    this.district = district;
    this.familyId = familyId;
    this.item = item;
    this.name = name;
    this.searialNo = searialNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the given parent but not attached, so the row's layout params come from parent
    // while the returned root is the row itself; passing attachToParent true adds it to parent
    // right away.
    View root = inflater.inflate(R.layout.family_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out of this block leaves the id of the first missing
    // child for the error message.
    missingId: {
      id = R.id.block;
      TextView block = rootView.findViewById(id);
      if (block == null) {
        break missingId;
      }

      id = R.id.cardType;
      TextView cardType = rootView.findViewById(id);
      if (cardType == null) {
        break missingId;
      }

      id = R.id.dealerCode;
      TextView dealerCode = rootView.findViewById(id);
      if (dealerCode == null) {
        break missingId;
      }

      id = R.id.dealerCodeBlock;
      LinearLayout dealerCodeBlock = rootView.findViewById(id);
      if (dealerCodeBlock == null) {
        break missingId;
      }

      id = R.id.district;
      TextView district = rootView.findViewById(id);
      if (district == null) {
        break missingId;
      }

      id = R.id.familyId;
      TextView familyId = rootView.findViewById(id);
      if (familyId == null) {
        break missingId;
      }

      // The root layout itself is the "item" view.
      LinearLayout item = (LinearLayout) rootView;

      // Lookups resume after item, which needs no search because it is the root itself.
      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.searialNo;
      TextView searialNo = rootView.findViewById(id);
      if (searialNo == null) {
        break missingId;
      }

      // Both the first argument and item are the same cast root, so rootView and item end up
      // sharing one view.
      return new FamilyItemBinding((LinearLayout) rootView, block, cardType, dealerCode,
          dealerCodeBlock, district, familyId, item, name, searialNo);
    }
    // Resolves the missing child's id to its resource name, so the exception shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

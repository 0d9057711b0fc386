/*
 * Binds the item_member_select layout to typed fields. inflate builds the view tree from that
 * layout and hands its root to bind, which finds six required children by id and stores them, with
 * the root, in a final instance. Each field is set once in the private constructor, so a binding
 * keeps the same views for its whole life. When a child is absent, bind stops at that gap and
 * throws, so it never returns a partly filled binding.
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

public final class ItemMemberSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox rbSelect;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRelation;

  @NonNull
  public final TextView tvSlNo;

  @NonNull
  public final View view2;

  private ItemMemberSelectBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox rbSelect,
      @NonNull TextView textView5, @NonNull TextView tvName, @NonNull TextView tvRelation,
      @NonNull TextView tvSlNo, @NonNull View view2) {
    this.rootView = rootView;
    this.rbSelect = rbSelect;
    this.textView5 = textView5;
    this.tvName = tvName;
    this.tvRelation = tvRelation;
    this.tvSlNo = tvSlNo;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root takes no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes attach as false. With true, LayoutInflater would return the parent
    // instead of the item root, and bind would then search and cast the wrong view. A given parent
    // still supplies the root's layout params.
    View root = inflater.inflate(R.layout.item_member_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberSelectBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.rbSelect;
      CheckBox rbSelect = rootView.findViewById(id);
      if (rbSelect == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRelation;
      TextView tvRelation = rootView.findViewById(id);
      if (tvRelation == null) {
        break missingId;
      }

      id = R.id.tvSlNo;
      TextView tvSlNo = rootView.findViewById(id);
      if (tvSlNo == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // This line runs only when all six lookups succeed. The cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new ItemMemberSelectBinding((ConstraintLayout) rootView, rbSelect, textView5, tvName,
          tvRelation, tvSlNo, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

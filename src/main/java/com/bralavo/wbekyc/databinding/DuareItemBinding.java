/*
 * Binds the duare_item layout, whose root must be a LinearLayout, to four looked-up child views
 * plus the root itself. inflate builds the tree and passes its root to bind. bind resolves the
 * children by ID and builds the holder, or throws with the name of the first missing ID.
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

public final class DuareItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commodity;

  /**
   * The same object as rootView, because bind takes it from the root and not from a lookup.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView prodId;

  @NonNull
  public final TextView stockOut;

  @NonNull
  public final View view2;

  private DuareItemBinding(@NonNull LinearLayout rootView, @NonNull TextView commodity,
      @NonNull LinearLayout mainLayout, @NonNull TextView prodId, @NonNull TextView stockOut,
      @NonNull View view2) {
    this.rootView = rootView;
    this.commodity = commodity;
    this.mainLayout = mainLayout;
    this.prodId = prodId;
    this.stockOut = stockOut;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DuareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DuareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always off during inflation; parent only supplies layout params, and attaching
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.duare_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DuareItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the ID that was not found; commodity
    // is checked first, so with commodity and stockOut both missing only commodity is reported.
    missingId: {
      id = R.id.commodity;
      TextView commodity = rootView.findViewById(id);
      if (commodity == null) {
        break missingId;
      }

      // The root is used directly as mainLayout, so this cast runs before the remaining lookups; a
      // root that is not a LinearLayout throws ClassCastException here even when prodId, stockOut
      // or view2 is also missing.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.prodId;
      TextView prodId = rootView.findViewById(id);
      if (prodId == null) {
        break missingId;
      }

      id = R.id.stockOut;
      TextView stockOut = rootView.findViewById(id);
      if (stockOut == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // rootView and mainLayout are passed as the same object, so getRoot() and mainLayout refer
      // to one view.
      return new DuareItemBinding((LinearLayout) rootView, commodity, mainLayout, prodId, stockOut,
          view2);
    }
    // Turns the numeric ID into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

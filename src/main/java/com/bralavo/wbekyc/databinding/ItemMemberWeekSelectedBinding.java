/*
 * Binds the item_member_week_selected layout. inflate builds the tree and passes its root to bind,
 * which looks up four required children by id. It keeps them, with the root, in final fields that
 * the private constructor sets once. The root also serves as clSelectMember, so both fields point
 * at the same RelativeLayout. A missing child makes bind throw instead of returning a binding.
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

public final class ItemMemberWeekSelectedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout clSelectMember;

  @NonNull
  public final TextView tvAadharNo;

  @NonNull
  public final TextView tvMobileNo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View view2;

  private ItemMemberWeekSelectedBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clSelectMember, @NonNull TextView tvAadharNo,
      @NonNull TextView tvMobileNo, @NonNull TextView tvName, @NonNull View view2) {
    this.rootView = rootView;
    this.clSelectMember = clSelectMember;
    this.tvAadharNo = tvAadharNo;
    this.tvMobileNo = tvMobileNo;
    this.tvName = tvName;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberWeekSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberWeekSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_member_week_selected, parent, false);
    // The view is attached by hand after being inflated detached, so bind works on the item root.
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberWeekSelectedBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // This view is the root itself rather than a child found by id, so it can never be reported
      // missing. The cast fails before any lookup if the root is not a RelativeLayout.
      RelativeLayout clSelectMember = (RelativeLayout) rootView;

      id = R.id.tvAadharNo;
      TextView tvAadharNo = rootView.findViewById(id);
      if (tvAadharNo == null) {
        break missingId;
      }

      id = R.id.tvMobileNo;
      TextView tvMobileNo = rootView.findViewById(id);
      if (tvMobileNo == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      return new ItemMemberWeekSelectedBinding((RelativeLayout) rootView, clSelectMember, tvAadharNo,
          tvMobileNo, tvName, view2);
    }
    // id still holds the lookup that failed, because each id is set just before its search.
    // getResourceName turns it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

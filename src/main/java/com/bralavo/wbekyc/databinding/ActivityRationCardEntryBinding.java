/*
 * Binds the activity_ration_card_entry layout to typed fields: two TextInputEditText fields, two
 * TextInputLayout fields, a ListView, a Button and a Toolbar. inflate creates the tree from that
 * layout and passes its root to bind, which finds each view by id and calls the private
 * constructor only once all seven are present. A missing view produces a NullPointerException
 * naming the first id not found, and bind casts its argument to LinearLayout, so the root must be
 * one.
 */
package com.bralavo.wbekyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.bralavo.wbekyc.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityRationCardEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText benDuareSarkarId;

  @NonNull
  public final TextInputLayout benDuareSarkarIdBlock;

  @NonNull
  public final ListView listView;

  /**
   * Here rcNumber is a TextInputEditText, while ActivityMobileSeedingBinding binds a TextView
   * under the same id name R.id.rcNumber; each binding only searches the tree it is given, so the
   * shared id does not clash.
   */
  @NonNull
  public final TextInputEditText rcNumber;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextInputLayout t2;

  @NonNull
  public final Toolbar toolBar;

  private ActivityRationCardEntryBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText benDuareSarkarId,
      @NonNull TextInputLayout benDuareSarkarIdBlock, @NonNull ListView listView,
      @NonNull TextInputEditText rcNumber, @NonNull Button submit, @NonNull TextInputLayout t2,
      @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.benDuareSarkarId = benDuareSarkarId;
    this.benDuareSarkarIdBlock = benDuareSarkarIdBlock;
    this.listView = listView;
    this.rcNumber = rcNumber;
    this.submit = submit;
    this.t2 = t2;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRationCardEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRationCardEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout parameters from parent
    // without being added to it; adding happens below only when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ration_card_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRationCardEntryBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.benDuareSarkarId;
      TextInputEditText benDuareSarkarId = rootView.findViewById(id);
      if (benDuareSarkarId == null) {
        break missingId;
      }

      id = R.id.benDuareSarkarIdBlock;
      TextInputLayout benDuareSarkarIdBlock = rootView.findViewById(id);
      if (benDuareSarkarIdBlock == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.rcNumber;
      TextInputEditText rcNumber = rootView.findViewById(id);
      if (rcNumber == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.t2;
      TextInputLayout t2 = rootView.findViewById(id);
      if (t2 == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      return new ActivityRationCardEntryBinding((LinearLayout) rootView, benDuareSarkarId,
          benDuareSarkarIdBlock, listView, rcNumber, submit, t2, toolBar);
    }
    // With this lookup order, a layout lacking both listView and submit reports listView, since
    // its lookup comes first and breaks out before submit is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

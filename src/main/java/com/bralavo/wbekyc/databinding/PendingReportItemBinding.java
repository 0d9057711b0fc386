/*
 * Binds one pending_report_item row: a LinearLayout root, an inner LinearLayout found by the row
 * id, and five TextViews for geography and the count columns. bind checks each id in sequence, and
 * the holder exists only once all six are found. inflate produces the tree and hands it straight
 * to bind.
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

public final class PendingReportItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView eKycSeededCount;

  @NonNull
  public final TextView geography;

  @NonNull
  public final TextView nicSeededCount;

  @NonNull
  public final TextView pendingCount;

  /**
   * Found by id like the others, so the layout must give a LinearLayout the row id; findViewById
   * also matches the root itself if it carries that id.
   */
  @NonNull
  public final LinearLayout row;

  @NonNull
  public final TextView totalMembers;

  private PendingReportItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView eKycSeededCount, @NonNull TextView geography,
      @NonNull TextView nicSeededCount, @NonNull TextView pendingCount,
      @NonNull LinearLayout row, @NonNull TextView totalMembers) {
    this.rootView = rootView;
    this.eKycSeededCount = eKycSeededCount;
    this.geography = geography;
    this.nicSeededCount = nicSeededCount;
    this.pendingCount = pendingCount;
    this.row = row;
    this.totalMembers = totalMembers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PendingReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to be resolved for, and the
    // view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PendingReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the row root rather than the parent.
    // Attaching happens below and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.pending_report_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PendingReportItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.eKycSeededCount;
      TextView eKycSeededCount = rootView.findViewById(id);
      if (eKycSeededCount == null) {
        break missingId;
      }

      id = R.id.geography;
      TextView geography = rootView.findViewById(id);
      if (geography == null) {
        break missingId;
      }

      id = R.id.nicSeededCount;
      TextView nicSeededCount = rootView.findViewById(id);
      if (nicSeededCount == null) {
        break missingId;
      }

      id = R.id.pendingCount;
      TextView pendingCount = rootView.findViewById(id);
      if (pendingCount == null) {
        break missingId;
      }

      id = R.id.row;
      // A view with this id that is not a LinearLayout throws ClassCastException at this
      // assignment, not the missing-view error below.
      LinearLayout row = rootView.findViewById(id);
      if (row == null) {
        break missingId;
      }

      id = R.id.totalMembers;
      TextView totalMembers = rootView.findViewById(id);
      if (totalMembers == null) {
        break missingId;
      }

      return new PendingReportItemBinding((LinearLayout) rootView, eKycSeededCount, geography,
          nicSeededCount, pendingCount, row, totalMembers);
    }
    // Names only the first gap in lookup order: with both pendingCount and totalMembers absent,
    // the message cites pendingCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

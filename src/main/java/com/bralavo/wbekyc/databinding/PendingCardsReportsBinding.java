/*
 * Binds the pending_cards_reports screen: a RelativeLayout root holding a toolbar, a refresh
 * image, a floating action button, a RecyclerView and six TextViews. bind looks up all ten views
 * in a fixed order and stops at the first one absent. Only a complete set yields a holder, whose
 * public fields then stay fixed for its life. inflate builds the tree from the layout and
 * delegates to bind, so both entry points apply the same checks.
 */
package com.bralavo.wbekyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bralavo.wbekyc.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class PendingCardsReportsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView deptSeeded;

  @NonNull
  public final TextView ekycSeeded;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TextView geography;

  @NonNull
  public final TextView heading;

  @NonNull
  public final TextView pending;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView totalMembers;

  private PendingCardsReportsBinding(@NonNull RelativeLayout rootView, @NonNull TextView deptSeeded,
      @NonNull TextView ekycSeeded, @NonNull FloatingActionButton fab, @NonNull TextView geography,
      @NonNull TextView heading, @NonNull TextView pending, @NonNull RecyclerView recyclerView,
      @NonNull ImageView refresh, @NonNull Toolbar toolBar, @NonNull TextView totalMembers) {
    this.rootView = rootView;
    this.deptSeeded = deptSeeded;
    this.ekycSeeded = ekycSeeded;
    this.fab = fab;
    this.geography = geography;
    this.heading = heading;
    this.pending = pending;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.toolBar = toolBar;
    this.totalMembers = totalMembers;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PendingCardsReportsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no container to resolve its layout params against; the caller
    // must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PendingCardsReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching through the inflater keeps the returned view
    // the layout root. The explicit addView attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pending_cards_reports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PendingCardsReportsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.deptSeeded;
      TextView deptSeeded = rootView.findViewById(id);
      if (deptSeeded == null) {
        break missingId;
      }

      id = R.id.ekycSeeded;
      TextView ekycSeeded = rootView.findViewById(id);
      if (ekycSeeded == null) {
        break missingId;
      }

      id = R.id.fab;
      // findViewById casts to the declared type, so a view with this id that is not a
      // FloatingActionButton throws ClassCastException here instead of taking the missing-id path.
      FloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.geography;
      TextView geography = rootView.findViewById(id);
      if (geography == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = rootView.findViewById(id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.pending;
      TextView pending = rootView.findViewById(id);
      if (pending == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageView refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.toolBar;
      // The layout's toolbar must be the androidx Toolbar; a platform android.widget.Toolbar with
      // the same id would fail the same cast.
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.totalMembers;
      TextView totalMembers = rootView.findViewById(id);
      if (totalMembers == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the root must itself be a RelativeLayout for
      // this cast to pass.
      return new PendingCardsReportsBinding((RelativeLayout) rootView, deptSeeded, ekycSeeded, fab,
          geography, heading, pending, recyclerView, refresh, toolBar, totalMembers);
    }
    // id still holds the lookup that failed. For example, a layout lacking recyclerView reports
    // that name even though the six views before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

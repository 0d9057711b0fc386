/*
 * Holds typed references to the dashboard layout's toolbar, logout image and four LinearLayout
 * entries, all under a LinearLayout root. Callers either inflate through one of the inflate
 * overloads, which inflate detached and then delegate to bind, or call bind on an existing root.
 * bind's null checks mean that any returned instance has all six views set.
 */
package com.bralavo.wbekyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.bralavo.wbekyc.R;

public final class ActivityDashBoardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout agentSummary;

  @NonNull
  public final LinearLayout benificiaryVerification;

  /**
   * An ImageView rather than a container, so the layout must declare the logout ID on an ImageView
   * or a subclass of it. A view of another class under that ID fails the assignment in bind.
   */
  @NonNull
  public final ImageView logout;

  @NonNull
  public final LinearLayout pendingCards;

  @NonNull
  public final LinearLayout settings;

  @NonNull
  public final Toolbar toolBar;

  private ActivityDashBoardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout agentSummary, @NonNull LinearLayout benificiaryVerification,
      @NonNull ImageView logout, @NonNull LinearLayout pendingCards, @NonNull LinearLayout settings,
      @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.agentSummary = agentSummary;
    this.benificiaryVerification = benificiaryVerification;
    this.logout = logout;
    this.pendingCards = pendingCards;
    this.settings = settings;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params come from no container and the root is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dash_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashBoardBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // naming the missing view. Falling off the end of the block cannot happen, because its last
    // statement returns.
    missingId: {
      id = R.id.agentSummary;
      LinearLayout agentSummary = rootView.findViewById(id);
      if (agentSummary == null) {
        break missingId;
      }

      id = R.id.benificiaryVerification;
      LinearLayout benificiaryVerification = rootView.findViewById(id);
      if (benificiaryVerification == null) {
        break missingId;
      }

      id = R.id.logout;
      ImageView logout = rootView.findViewById(id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.pendingCards;
      LinearLayout pendingCards = rootView.findViewById(id);
      if (pendingCards == null) {
        break missingId;
      }

      id = R.id.settings;
      LinearLayout settings = rootView.findViewById(id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      return new ActivityDashBoardBinding((LinearLayout) rootView, agentSummary,
          benificiaryVerification, logout, pendingCards, settings, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never need a null
    // check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

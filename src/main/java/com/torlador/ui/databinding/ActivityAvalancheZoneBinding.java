/*
 * Gives typed access to the three children of the activity_avalanche_zone layout. bind finds the
 * recycler and toolbar children and wraps each in its own binding, and keeps the swipe-refresh
 * layout as is. Both inflate overloads end in bind, so every instance has passed the same lookups.
 * A missing child ends in a NullPointerException that names it.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.ui.R;
import com.torlador.ui.view.swiperefresh.ColoredRefreshLayout;

public final class ActivityAvalancheZoneBinding implements ViewBinding {
  /**
   * Returned by getRoot; the three public fields all refer to views found beneath it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MergeRecyclerBinding avalancheZoneRecycler;

  @NonNull
  public final ColoredRefreshLayout avalancheZoneSwipeRefresh;

  @NonNull
  public final MergeToolbarBinding avalancheZoneToolbar;

  private ActivityAvalancheZoneBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MergeRecyclerBinding avalancheZoneRecycler,
      @NonNull ColoredRefreshLayout avalancheZoneSwipeRefresh,
      @NonNull MergeToolbarBinding avalancheZoneToolbar) {
    this.rootView = rootView;
    this.avalancheZoneRecycler = avalancheZoneRecycler;
    this.avalancheZoneSwipeRefresh = avalancheZoneSwipeRefresh;
    this.avalancheZoneToolbar = avalancheZoneToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAvalancheZoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it with
   * addView.
   */
  @NonNull
  public static ActivityAvalancheZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_avalanche_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvalancheZoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The block's last statement returns, so leaving it any other way means a break from a failed
    // lookup.
    missingId: {
      id = R.id.avalanche_zone_recycler;
      View avalancheZoneRecycler = ViewBindings.findChildViewById(rootView, id);
      if (avalancheZoneRecycler == null) {
        break missingId;
      }
      // The stored field is the MergeRecyclerBinding built on the found view, not the view itself.
      MergeRecyclerBinding binding_avalancheZoneRecycler = MergeRecyclerBinding.bind(avalancheZoneRecycler);

      id = R.id.avalanche_zone_swipe_refresh;
      ColoredRefreshLayout avalancheZoneSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (avalancheZoneSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.avalanche_zone_toolbar;
      View avalancheZoneToolbar = ViewBindings.findChildViewById(rootView, id);
      if (avalancheZoneToolbar == null) {
        break missingId;
      }
      MergeToolbarBinding binding_avalancheZoneToolbar = MergeToolbarBinding.bind(avalancheZoneToolbar);

      // Reached only when all three lookups succeeded. The root must be a CoordinatorLayout, or
      // this cast throws ClassCastException.
      return new ActivityAvalancheZoneBinding((CoordinatorLayout) rootView,
          binding_avalancheZoneRecycler, avalancheZoneSwipeRefresh, binding_avalancheZoneToolbar);
    }
    // id still holds the id whose lookup returned null. getResourceName turns that number into its
    // resource name so the message is readable. Only the first missing view in check order is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

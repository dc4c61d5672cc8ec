/*
 * Gives typed access to the mountain history screen: an included recycler, a ColoredRefreshLayout
 * and an included toolbar under a CoordinatorLayout root. inflate builds the tree from the layout
 * resource and delegates to bind. bind finds each child by id in a set order and wraps included
 * layouts in their own bindings. The first missing id raises an exception naming it, so callers
 * receive either a complete binding or none.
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

public final class ActivityMountainHistoryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MergeRecyclerBinding mountainHistoryRecycler;

  @NonNull
  public final ColoredRefreshLayout mountainHistorySwipeRefresh;

  @NonNull
  public final MergeToolbarBinding mountainHistoryToolbar;

  private ActivityMountainHistoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MergeRecyclerBinding mountainHistoryRecycler,
      @NonNull ColoredRefreshLayout mountainHistorySwipeRefresh,
      @NonNull MergeToolbarBinding mountainHistoryToolbar) {
    this.rootView = rootView;
    this.mountainHistoryRecycler = mountainHistoryRecycler;
    this.mountainHistorySwipeRefresh = mountainHistorySwipeRefresh;
    this.mountainHistoryToolbar = mountainHistoryToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMountainHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMountainHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching supplies layout params. The manual addView
    // afterwards means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mountain_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMountainHistoryBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.mountain_history_recycler;
      View mountainHistoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mountainHistoryRecycler == null) {
        break missingId;
      }
      // The nested binding checks its own layout's children, so a failure there surfaces before
      // the refresh layout and toolbar are looked up.
      MergeRecyclerBinding binding_mountainHistoryRecycler = MergeRecyclerBinding.bind(mountainHistoryRecycler);

      id = R.id.mountain_history_swipe_refresh;
      // An implicit cast happens here. A view with this id that is not a ColoredRefreshLayout
      // throws ClassCastException instead of taking the missing-id path.
      ColoredRefreshLayout mountainHistorySwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (mountainHistorySwipeRefresh == null) {
        break missingId;
      }

      id = R.id.mountain_history_toolbar;
      View mountainHistoryToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mountainHistoryToolbar == null) {
        break missingId;
      }
      MergeToolbarBinding binding_mountainHistoryToolbar = MergeToolbarBinding.bind(mountainHistoryToolbar);

      // The layout's root must be a CoordinatorLayout for this cast to succeed.
      return new ActivityMountainHistoryBinding((CoordinatorLayout) rootView,
          binding_mountainHistoryRecycler, mountainHistorySwipeRefresh,
          binding_mountainHistoryToolbar);
    }
    // id holds the id whose lookup just failed, resolved to its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

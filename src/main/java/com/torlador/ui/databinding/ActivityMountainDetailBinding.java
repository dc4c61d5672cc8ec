/*
 * Gives typed access to the mountain detail screen: included network, recycler and toolbar layouts
 * plus a ColoredRefreshLayout, all under a CoordinatorLayout root. Both inflate overloads end in
 * bind, which can also be called on an existing tree. bind resolves children in a fixed order.
 * Included layouts are wrapped in their own bindings as they are found, and the first missing id
 * ends the search with an exception, so no partly filled instance is returned.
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

public final class ActivityMountainDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MergeNetworkBinding mountainDetailNetwork;

  @NonNull
  public final MergeRecyclerBinding mountainDetailRecycler;

  @NonNull
  public final ColoredRefreshLayout mountainDetailSwipeRefresh;

  @NonNull
  public final MergeToolbarBinding mountainDetailToolbar;

  private ActivityMountainDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MergeNetworkBinding mountainDetailNetwork,
      @NonNull MergeRecyclerBinding mountainDetailRecycler,
      @NonNull ColoredRefreshLayout mountainDetailSwipeRefresh,
      @NonNull MergeToolbarBinding mountainDetailToolbar) {
    this.rootView = rootView;
    this.mountainDetailNetwork = mountainDetailNetwork;
    this.mountainDetailRecycler = mountainDetailRecycler;
    this.mountainDetailSwipeRefresh = mountainDetailSwipeRefresh;
    this.mountainDetailToolbar = mountainDetailToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMountainDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMountainDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. attachToParent true adds the
    // root afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_mountain_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMountainDetailBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.mountain_detail_network;
      // The lookup covers all descendants of rootView, not just its direct children.
      View mountainDetailNetwork = ViewBindings.findChildViewById(rootView, id);
      if (mountainDetailNetwork == null) {
        break missingId;
      }
      // The nested bind validates the included layout's own children and may throw before the
      // remaining ids here are checked. If a later id is missing, this nested binding is simply
      // dropped.
      MergeNetworkBinding binding_mountainDetailNetwork = MergeNetworkBinding.bind(mountainDetailNetwork);

      id = R.id.mountain_detail_recycler;
      View mountainDetailRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mountainDetailRecycler == null) {
        break missingId;
      }
      MergeRecyclerBinding binding_mountainDetailRecycler = MergeRecyclerBinding.bind(mountainDetailRecycler);

      id = R.id.mountain_detail_swipe_refresh;
      // Assigning the result to the typed variable casts it implicitly. A view with this id that
      // is not a ColoredRefreshLayout fails with ClassCastException.
      ColoredRefreshLayout mountainDetailSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (mountainDetailSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.mountain_detail_toolbar;
      View mountainDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mountainDetailToolbar == null) {
        break missingId;
      }
      MergeToolbarBinding binding_mountainDetailToolbar = MergeToolbarBinding.bind(mountainDetailToolbar);

      // The cast holds only when the layout's root is a CoordinatorLayout.
      return new ActivityMountainDetailBinding((CoordinatorLayout) rootView,
          binding_mountainDetailNetwork, binding_mountainDetailRecycler, mountainDetailSwipeRefresh,
          binding_mountainDetailToolbar);
    }
    // Because ids are checked in order, the message names the earliest missing child even when
    // several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

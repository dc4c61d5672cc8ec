/*
 * Gives typed access to the nearby screen: an included recycler, a ColoredRefreshLayout and an
 * included toolbar under a CoordinatorLayout root. inflate turns the layout resource into a view
 * tree and hands it to bind. bind checks the children by id in a fixed order and throws on the
 * first one absent, so callers never see a null field.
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

public final class ActivityNearbyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MergeRecyclerBinding nearbyRecycler;

  @NonNull
  public final ColoredRefreshLayout nearbySwipeRefresh;

  @NonNull
  public final MergeToolbarBinding nearbyToolbar;

  private ActivityNearbyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MergeRecyclerBinding nearbyRecycler,
      @NonNull ColoredRefreshLayout nearbySwipeRefresh,
      @NonNull MergeToolbarBinding nearbyToolbar) {
    this.rootView = rootView;
    this.nearbyRecycler = nearbyRecycler;
    this.nearbySwipeRefresh = nearbySwipeRefresh;
    this.nearbyToolbar = nearbyToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNearbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching supplies layout params. attachToParent true then
    // calls addView, so parent cannot be null in that case.
    View root = inflater.inflate(R.layout.activity_nearby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNearbyBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.nearby_recycler;
      View nearbyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (nearbyRecycler == null) {
        break missingId;
      }
      // The nested recycler binding runs its own child checks, and these can throw before the
      // refresh layout here is looked up.
      MergeRecyclerBinding binding_nearbyRecycler = MergeRecyclerBinding.bind(nearbyRecycler);

      id = R.id.nearby_swipe_refresh;
      // The implicit cast to ColoredRefreshLayout throws ClassCastException if this id belongs to
      // another kind of view.
      ColoredRefreshLayout nearbySwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (nearbySwipeRefresh == null) {
        break missingId;
      }

      id = R.id.nearby_toolbar;
      View nearbyToolbar = ViewBindings.findChildViewById(rootView, id);
      if (nearbyToolbar == null) {
        break missingId;
      }
      MergeToolbarBinding binding_nearbyToolbar = MergeToolbarBinding.bind(nearbyToolbar);

      // This cast succeeds only when the layout's root is a CoordinatorLayout.
      return new ActivityNearbyBinding((CoordinatorLayout) rootView, binding_nearbyRecycler,
          nearbySwipeRefresh, binding_nearbyToolbar);
    }
    // id names the first child in lookup order that was not found, shown by its resource name in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

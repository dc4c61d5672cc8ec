/*
 * Gives typed access to the mountain selection screen: a LinearLayout inner container, a custom
 * search header, a ColoredRefreshLayout, and included recycler and toolbar layouts, all under a
 * CoordinatorLayout root. inflate turns the layout resource into a view tree and passes it to
 * bind. bind can also be used directly on a tree inflated some other way. bind resolves the five
 * children in a fixed order, wraps the two included layouts in their own bindings, and throws on
 * the first id it cannot find, so a returned binding has every reference set.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.ui.R;
import com.torlador.ui.feature.location.MountainSelectionSearchViewHeader;
import com.torlador.ui.view.swiperefresh.ColoredRefreshLayout;

public final class ActivityMountainSelectionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout mountainSelectionInnerContainer;

  @NonNull
  public final MergeRecyclerBinding mountainSelectionRecycler;

  @NonNull
  public final MountainSelectionSearchViewHeader mountainSelectionSearchHeader;

  @NonNull
  public final ColoredRefreshLayout mountainSelectionSwipeRefresh;

  @NonNull
  public final MergeToolbarBinding mountainSelectionToolbar;

  private ActivityMountainSelectionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout mountainSelectionInnerContainer,
      @NonNull MergeRecyclerBinding mountainSelectionRecycler,
      @NonNull MountainSelectionSearchViewHeader mountainSelectionSearchHeader,
      @NonNull ColoredRefreshLayout mountainSelectionSwipeRefresh,
      @NonNull MergeToolbarBinding mountainSelectionToolbar) {
    this.rootView = rootView;
    this.mountainSelectionInnerContainer = mountainSelectionInnerContainer;
    this.mountainSelectionRecycler = mountainSelectionRecycler;
    this.mountainSelectionSearchHeader = mountainSelectionSearchHeader;
    this.mountainSelectionSwipeRefresh = mountainSelectionSwipeRefresh;
    this.mountainSelectionToolbar = mountainSelectionToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMountainSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMountainSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the inflated root its layout params without attaching it. With attachToParent
    // true the root is added by hand, so a null parent is not allowed in that case.
    View root = inflater.inflate(R.layout.activity_mountain_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMountainSelectionBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.mountain_selection_inner_container;
      // The search covers every descendant of rootView. The result is cast implicitly to
      // LinearLayout, so a view of another type under this id throws ClassCastException.
      LinearLayout mountainSelectionInnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (mountainSelectionInnerContainer == null) {
        break missingId;
      }

      id = R.id.mountain_selection_recycler;
      View mountainSelectionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mountainSelectionRecycler == null) {
        break missingId;
      }
      // Wrapping the included recycler runs that binding's own checks, which can throw before the
      // header, refresh layout and toolbar are examined.
      MergeRecyclerBinding binding_mountainSelectionRecycler = MergeRecyclerBinding.bind(mountainSelectionRecycler);

      id = R.id.mountain_selection_search_header;
      // The header is a custom view type, and it is looked up the same way as the platform views.
      // Only its id and type matter here.
      MountainSelectionSearchViewHeader mountainSelectionSearchHeader = ViewBindings.findChildViewById(rootView, id);
      if (mountainSelectionSearchHeader == null) {
        break missingId;
      }

      id = R.id.mountain_selection_swipe_refresh;
      ColoredRefreshLayout mountainSelectionSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (mountainSelectionSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.mountain_selection_toolbar;
      View mountainSelectionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mountainSelectionToolbar == null) {
        break missingId;
      }
      // The toolbar is the last child checked. A missing toolbar is therefore reported only after
      // all four earlier children have been found.
      MergeToolbarBinding binding_mountainSelectionToolbar = MergeToolbarBinding.bind(mountainSelectionToolbar);

      // The layout's root has to be a CoordinatorLayout for this cast to succeed.
      return new ActivityMountainSelectionBinding((CoordinatorLayout) rootView,
          mountainSelectionInnerContainer, binding_mountainSelectionRecycler,
          mountainSelectionSearchHeader, mountainSelectionSwipeRefresh,
          binding_mountainSelectionToolbar);
    }
    // If, for example, the header and toolbar are both missing, id stops at the header's id,
    // because the header comes first in the lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the map options screen: a pager, a tab layout and an included toolbar
 * under a CoordinatorLayout root. inflate builds the view tree and passes it to bind, and bind
 * also works on a tree inflated elsewhere. bind looks each child up by id in a fixed order and
 * throws on the first one it cannot find, so a returned instance never holds a null reference.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.torlador.ui.R;

public final class ActivityMapOptionsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ViewPager2 mapOptionsPager;

  @NonNull
  public final TabLayout mapOptionsTabLayout;

  @NonNull
  public final MergeToolbarBinding mapOptionsToolbar;

  private ActivityMapOptionsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ViewPager2 mapOptionsPager, @NonNull TabLayout mapOptionsTabLayout,
      @NonNull MergeToolbarBinding mapOptionsToolbar) {
    this.rootView = rootView;
    this.mapOptionsPager = mapOptionsPager;
    this.mapOptionsTabLayout = mapOptionsTabLayout;
    this.mapOptionsToolbar = mapOptionsToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater take layout params from parent
    // without attaching the view. Attaching is done by hand below, so parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_map_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapOptionsBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.map_options_pager;
      // The search goes through rootView's descendants. A view found with this id but of another
      // type fails the implicit cast with ClassCastException.
      ViewPager2 mapOptionsPager = ViewBindings.findChildViewById(rootView, id);
      if (mapOptionsPager == null) {
        break missingId;
      }

      id = R.id.map_options_tab_layout;
      TabLayout mapOptionsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapOptionsTabLayout == null) {
        break missingId;
      }

      id = R.id.map_options_toolbar;
      View mapOptionsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mapOptionsToolbar == null) {
        break missingId;
      }
      // The toolbar is an included layout, so its view is wrapped in its own binding, which checks
      // that layout's children in turn.
      MergeToolbarBinding binding_mapOptionsToolbar = MergeToolbarBinding.bind(mapOptionsToolbar);

      // The root of the layout must be a CoordinatorLayout, or this cast throws
      // ClassCastException.
      return new ActivityMapOptionsBinding((CoordinatorLayout) rootView, mapOptionsPager,
          mapOptionsTabLayout, binding_mapOptionsToolbar);
    }
    // id still holds the last id tried, which is the first missing one in lookup order.
    // getResourceName turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

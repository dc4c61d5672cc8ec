/*
 * Binds the mountain selection search header, a LinearLayout holding a SearchView and a TabLayout,
 * to typed fields. inflate builds the tree and hands its root to bind. bind finds both children by
 * id and throws, naming the first one missing, if either is absent.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.torlador.ui.R;

public final class ViewMountainSelectionSearchHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchView searchHeaderSearchView;

  @NonNull
  public final TabLayout searchHeaderTabLayout;

  /**
   * This is private, so instances come only from bind, once both views have been found.
   */
  private ViewMountainSelectionSearchHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull SearchView searchHeaderSearchView, @NonNull TabLayout searchHeaderTabLayout) {
    this.rootView = rootView;
    this.searchHeaderSearchView = searchHeaderSearchView;
    this.searchHeaderTabLayout = searchHeaderTabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMountainSelectionSearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMountainSelectionSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the call return the new root for bind; attaching happens
    // afterwards through addView, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_mountain_selection_search_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMountainSelectionSearchHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.search_header_search_view;
      SearchView searchHeaderSearchView = ViewBindings.findChildViewById(rootView, id);
      if (searchHeaderSearchView == null) {
        break missingId;
      }

      // This lookup is reached only if the search view was found, so a layout missing both views
      // reports search_header_search_view.
      id = R.id.search_header_tab_layout;
      TabLayout searchHeaderTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchHeaderTabLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ViewMountainSelectionSearchHeaderBinding((LinearLayout) rootView,
          searchHeaderSearchView, searchHeaderTabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

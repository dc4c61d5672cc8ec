/*
 * Binds the fragment_map_base_layer layout, whose only required child is the block under
 * map_base_layer_recycler. The inflate overloads inflate the layout and pass the root to bind.
 * bind finds that one view, wraps it in a MergeRecyclerBinding and keeps it with the root. The
 * root must be a CoordinatorLayout.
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

public final class FragmentMapBaseLayerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested binding for the recycler block; it is the only child exposed as a field here.
   */
  @NonNull
  public final MergeRecyclerBinding mapBaseLayerRecycler;

  private FragmentMapBaseLayerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MergeRecyclerBinding mapBaseLayerRecycler) {
    this.rootView = rootView;
    this.mapBaseLayerRecycler = mapBaseLayerRecycler;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBaseLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBaseLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a parent only shapes layout parameters; the view is attached by
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_map_base_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBaseLayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // With a single lookup, the missing-view exception can only ever name this id.
      id = R.id.map_base_layer_recycler;
      View mapBaseLayerRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mapBaseLayerRecycler == null) {
        break missingId;
      }
      // The found view goes to MergeRecyclerBinding.bind before the root cast; an exception from
      // that nested bind propagates from here.
      MergeRecyclerBinding binding_mapBaseLayerRecycler = MergeRecyclerBinding.bind(mapBaseLayerRecycler);

      // The root is cast to CoordinatorLayout only after the lookup succeeded; another root type
      // throws ClassCastException.
      return new FragmentMapBaseLayerBinding((CoordinatorLayout) rootView,
          binding_mapBaseLayerRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

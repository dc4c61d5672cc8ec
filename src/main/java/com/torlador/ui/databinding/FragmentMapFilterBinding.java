/*
 * Binds the fragment_map_filter layout, whose only required child is the block under
 * map_filter_recycler. The inflate overloads inflate the layout and end in bind. bind finds that
 * one view, wraps it in a MergeRecyclerBinding and keeps it with the root. The root must be a
 * CoordinatorLayout.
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

public final class FragmentMapFilterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested binding for the filter recycler block; all access to that block's children goes through
   * it.
   */
  @NonNull
  public final MergeRecyclerBinding mapFilterRecycler;

  private FragmentMapFilterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MergeRecyclerBinding mapFilterRecycler) {
    this.rootView = rootView;
    this.mapFilterRecycler = mapFilterRecycler;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters; attachToParent
    // true then adds the root via addView and so needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_map_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This is the only required id, so it is the one any missing-view exception reports.
      id = R.id.map_filter_recycler;
      View mapFilterRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mapFilterRecycler == null) {
        break missingId;
      }
      // The nested bind runs before the root cast; any exception it throws propagates and no
      // instance is created.
      MergeRecyclerBinding binding_mapFilterRecycler = MergeRecyclerBinding.bind(mapFilterRecycler);

      // The root must be a CoordinatorLayout; another type throws ClassCastException here, after
      // the lookup succeeded.
      return new FragmentMapFilterBinding((CoordinatorLayout) rootView, binding_mapFilterRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

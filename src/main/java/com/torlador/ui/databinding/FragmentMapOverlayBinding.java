/*
 * Binds the fragment_map_overlay layout, whose only required child is the block under
 * map_overlay_recycler. The inflate overloads inflate the layout and end in bind. bind finds that
 * view, wraps it in a MergeRecyclerBinding and stores it beside the root. The root must be a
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

public final class FragmentMapOverlayBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested binding for the overlay recycler block; its children are reached through it.
   */
  @NonNull
  public final MergeRecyclerBinding mapOverlayRecycler;

  private FragmentMapOverlayBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MergeRecyclerBinding mapOverlayRecycler) {
    this.rootView = rootView;
    this.mapOverlayRecycler = mapOverlayRecycler;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only shapes layout parameters; attachToParent true
    // then calls addView on the parent, which must be non-null.
    View root = inflater.inflate(R.layout.fragment_map_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapOverlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Only one id is looked up, so the exception below can name nothing else.
      id = R.id.map_overlay_recycler;
      View mapOverlayRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mapOverlayRecycler == null) {
        break missingId;
      }
      // Wraps the found view before the root cast; an exception from the nested bind stops binding
      // here.
      MergeRecyclerBinding binding_mapOverlayRecycler = MergeRecyclerBinding.bind(mapOverlayRecycler);

      // The root is cast to CoordinatorLayout after the lookup; any other root type throws
      // ClassCastException.
      return new FragmentMapOverlayBinding((CoordinatorLayout) rootView, binding_mapOverlayRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_mountain_map layout to typed, final fields so callers reach them
 * without their own lookups. Both inflate methods end in bind, and bind can also be handed an
 * already inflated root directly. bind resolves ten ids in a fixed order beneath the root and
 * wraps the toolbar view in its own MergeToolbarBinding. Only then does it build the instance. The
 * first id it cannot find stops the whole binding with a NullPointerException naming that id.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.mapboxsdk.maps.MapView;
import com.torlador.ui.R;
import com.torlador.ui.feature.map.legend.MapLegendView;
import com.torlador.ui.feature.map.opacity.MapOpacityView;
import com.torlador.ui.feature.map.overlay.selection.MapOverlaySelectionView;

public final class ActivityMountainMapBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout mountainMapButtonContainer;

  @NonNull
  public final MapLegendView mountainMapLegend;

  @NonNull
  public final MapView mountainMapMap;

  @NonNull
  public final AppCompatImageButton mountainMapMyLocationButton;

  @NonNull
  public final AppCompatImageButton mountainMapOfflineButton;

  @NonNull
  public final MapOpacityView mountainMapOpacityView;

  @NonNull
  public final MapOverlaySelectionView mountainMapOverlaySelectionView;

  @NonNull
  public final RecyclerView mountainMapRecycler;

  @NonNull
  public final AppCompatImageButton mountainMapToggleOpacityButton;

  /**
   * Stores the binding that MergeToolbarBinding.bind built from the view with id
   * mountain_map_toolbar, not that view itself.
   */
  @NonNull
  public final MergeToolbarBinding mountainMapToolbar;

  /**
   * Private, so instances come only from bind, after it has already checked every argument for
   * null.
   */
  private ActivityMountainMapBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout mountainMapButtonContainer, @NonNull MapLegendView mountainMapLegend,
      @NonNull MapView mountainMapMap, @NonNull AppCompatImageButton mountainMapMyLocationButton,
      @NonNull AppCompatImageButton mountainMapOfflineButton, @NonNull MapOpacityView mountainMapOpacityView,
      @NonNull MapOverlaySelectionView mountainMapOverlaySelectionView,
      @NonNull RecyclerView mountainMapRecycler,
      @NonNull AppCompatImageButton mountainMapToggleOpacityButton,
      @NonNull MergeToolbarBinding mountainMapToolbar) {
    this.rootView = rootView;
    this.mountainMapButtonContainer = mountainMapButtonContainer;
    this.mountainMapLegend = mountainMapLegend;
    this.mountainMapMap = mountainMapMap;
    this.mountainMapMyLocationButton = mountainMapMyLocationButton;
    this.mountainMapOfflineButton = mountainMapOfflineButton;
    this.mountainMapOpacityView = mountainMapOpacityView;
    this.mountainMapOverlaySelectionView = mountainMapOverlaySelectionView;
    this.mountainMapRecycler = mountainMapRecycler;
    this.mountainMapToggleOpacityButton = mountainMapToggleOpacityButton;
    this.mountainMapToolbar = mountainMapToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left unattached and gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityMountainMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMountainMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater still uses parent for the root's layout params but returns the
    // inflated root rather than parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_mountain_map, parent, false);
    // When attachToParent is true, parent must be a non-null container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a CoordinatorLayout, because otherwise the final cast fails with
   * ClassCastException.
   */
  @NonNull
  public static ActivityMountainMapBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    // If several views are absent, the one reported is the first in this sequence: with the
    // recycler and toolbar both missing, the break at the recycler leaves id at
    // R.id.mountain_map_recycler, and the toolbar is never looked up.
    missingId: {
      id = R.id.mountain_map_button_container;
      // The assignment to a typed local casts the found view, so a different widget type at this
      // id fails with ClassCastException rather than the missing-view message.
      LinearLayout mountainMapButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (mountainMapButtonContainer == null) {
        break missingId;
      }

      id = R.id.mountain_map_legend;
      MapLegendView mountainMapLegend = ViewBindings.findChildViewById(rootView, id);
      if (mountainMapLegend == null) {
        break missingId;
      }

      id = R.id.mountain_map_map;
      MapView mountainMapMap = ViewBindings.findChildViewById(rootView, id);
      if (mountainMapMap == null) {
        break missingId;
      }

      id = R.id.mountain_map_my_location_button;
      AppCompatImageButton mountainMapMyLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (mountainMapMyLocationButton == null) {
        break missingId;
      }

      id = R.id.mountain_map_offline_button;
      AppCompatImageButton mountainMapOfflineButton = ViewBindings.findChildViewById(rootView, id);
      if (mountainMapOfflineButton == null) {
        break missingId;
      }

      id = R.id.mountain_map_opacity_view;
      MapOpacityView mountainMapOpacityView = ViewBindings.findChildViewById(rootView, id);
      if (mountainMapOpacityView == null) {
        break missingId;
      }

      id = R.id.mountain_map_overlay_selection_view;
      MapOverlaySelectionView mountainMapOverlaySelectionView = ViewBindings.findChildViewById(rootView, id);
      if (mountainMapOverlaySelectionView == null) {
        break missingId;
      }

      id = R.id.mountain_map_recycler;
      RecyclerView mountainMapRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mountainMapRecycler == null) {
        break missingId;
      }

      id = R.id.mountain_map_toggle_opacity_button;
      AppCompatImageButton mountainMapToggleOpacityButton = ViewBindings.findChildViewById(rootView, id);
      if (mountainMapToggleOpacityButton == null) {
        break missingId;
      }

      id = R.id.mountain_map_toolbar;
      // Looked up as a plain View because it is used only to build the nested binding below.
      View mountainMapToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mountainMapToolbar == null) {
        break missingId;
      }
      // Runs before the constructor, so if this nested bind throws, its exception reaches the
      // caller instead of this method's message.
      MergeToolbarBinding binding_mountainMapToolbar = MergeToolbarBinding.bind(mountainMapToolbar);

      // Reached only after all ten lookups succeeded, which is what lets every field carry
      // @NonNull.
      return new ActivityMountainMapBinding((CoordinatorLayout) rootView,
          mountainMapButtonContainer, mountainMapLegend, mountainMapMap, mountainMapMyLocationButton,
          mountainMapOfflineButton, mountainMapOpacityView, mountainMapOverlaySelectionView,
          mountainMapRecycler, mountainMapToggleOpacityButton, binding_mountainMapToolbar);
    }
    // getResourceName yields the "package:type/entry" form, e.g.
    // "com.torlador.ui:id/mountain_map_legend", so the message names the view by its XML id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

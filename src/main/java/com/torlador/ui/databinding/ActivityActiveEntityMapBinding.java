/*
 * Binds the active-entity map screen to typed fields for its map view, map legend, opacity and
 * overlay selection views, recycler, button container, three image buttons and an included
 * toolbar. inflate builds the tree from the activity_active_entity_map layout and passes its root
 * to bind, which looks up ten child ids in a fixed order and fails on the first one missing. The
 * constructor is private, so bind is the only way to obtain an instance, and every field is
 * non-null once one is built.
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

public final class ActivityActiveEntityMapBinding implements ViewBinding {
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
   * Holds a binding of the included toolbar sub-layout rather than the toolbar view itself.
   */
  @NonNull
  public final MergeToolbarBinding mountainMapToolbar;

  private ActivityActiveEntityMapBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout mountainMapButtonContainer, @NonNull MapLegendView mountainMapLegend,
      @NonNull MapView mountainMapMap, @NonNull AppCompatImageButton mountainMapMyLocationButton,
      @NonNull AppCompatImageButton mountainMapOfflineButton,
      @NonNull MapOpacityView mountainMapOpacityView,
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

  @NonNull
  public static ActivityActiveEntityMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActiveEntityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to inflate; when it is true the root is added by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_active_entity_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActiveEntityMapBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Any missing view breaks out of this block to the error path, and the return inside it runs
    // only when all ten views are found.
    missingId: {
      id = R.id.mountain_map_button_container;
      // findChildViewById is generic, so its result is typed by the variable, and a view of a
      // different class under this id would fail with a ClassCastException.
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
      // The toolbar is looked up as a plain View because it is wrapped by MergeToolbarBinding.bind
      // rather than stored directly.
      View mountainMapToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mountainMapToolbar == null) {
        break missingId;
      }
      MergeToolbarBinding binding_mountainMapToolbar = MergeToolbarBinding.bind(mountainMapToolbar);

      // The cast requires the layout root to be a CoordinatorLayout, and any other root type
      // throws ClassCastException.
      return new ActivityActiveEntityMapBinding((CoordinatorLayout) rootView,
          mountainMapButtonContainer, mountainMapLegend, mountainMapMap, mountainMapMyLocationButton,
          mountainMapOfflineButton, mountainMapOpacityView, mountainMapOverlaySelectionView,
          mountainMapRecycler, mountainMapToggleOpacityButton, binding_mountainMapToolbar);
    }
    // Turns the failing id into its resource name for the message; lookups run in declared order,
    // so only the first missing view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

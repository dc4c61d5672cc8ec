/*
 * Gives typed access to the ten children of the activity_base_camp_map layout. These are a map
 * view, a recycler, legend, opacity and overlay-selection views, three image buttons with their
 * container, and the toolbar include. bind looks each one up by id in a fixed order and wraps only
 * the toolbar in its own binding. It returns an instance only when all ten are present; otherwise
 * it throws a NullPointerException naming the first missing id. Both inflate overloads produce the
 * root and delegate to bind.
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

public final class ActivityBaseCampMapBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot; it is the view bind was called with, cast to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout baseMapButtonContainer;

  @NonNull
  public final MapLegendView baseMapLegend;

  /**
   * Only the reference found in the layout is held here; this class does nothing else with the
   * map.
   */
  @NonNull
  public final MapView baseMapMap;

  @NonNull
  public final AppCompatImageButton baseMapMyLocationButton;

  @NonNull
  public final AppCompatImageButton baseMapOfflineButton;

  @NonNull
  public final MapOpacityView baseMapOpacityView;

  @NonNull
  public final MapOverlaySelectionView baseMapOverlaySelectionView;

  @NonNull
  public final RecyclerView baseMapRecycler;

  @NonNull
  public final AppCompatImageButton baseMapToggleOpacityButton;

  /**
   * The only field held as a nested binding rather than a view. Its id uses the basecamp prefix,
   * while the other ten ids use base_map.
   */
  @NonNull
  public final MergeToolbarBinding basecampMapToolbar;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null. No checks
   * are repeated here.
   */
  private ActivityBaseCampMapBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout baseMapButtonContainer, @NonNull MapLegendView baseMapLegend,
      @NonNull MapView baseMapMap, @NonNull AppCompatImageButton baseMapMyLocationButton,
      @NonNull AppCompatImageButton baseMapOfflineButton,
      @NonNull MapOpacityView baseMapOpacityView,
      @NonNull MapOverlaySelectionView baseMapOverlaySelectionView,
      @NonNull RecyclerView baseMapRecycler,
      @NonNull AppCompatImageButton baseMapToggleOpacityButton,
      @NonNull MergeToolbarBinding basecampMapToolbar) {
    this.rootView = rootView;
    this.baseMapButtonContainer = baseMapButtonContainer;
    this.baseMapLegend = baseMapLegend;
    this.baseMapMap = baseMapMap;
    this.baseMapMyLocationButton = baseMapMyLocationButton;
    this.baseMapOfflineButton = baseMapOfflineButton;
    this.baseMapOpacityView = baseMapOpacityView;
    this.baseMapOverlaySelectionView = baseMapOverlaySelectionView;
    this.baseMapRecycler = baseMapRecycler;
    this.baseMapToggleOpacityButton = baseMapToggleOpacityButton;
    this.basecampMapToolbar = basecampMapToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseCampMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root gets no parent layout params and is left detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params to the inflater, which is always told not to attach.
   * Attachment happens afterwards through addView, and only when attachToParent is true; parent
   * must then be non-null.
   */
  @NonNull
  public static ActivityBaseCampMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_base_camp_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already holding this layout. It searches for each child in declaration order
   * and builds the binding only after all ten are found.
   */
  @NonNull
  public static ActivityBaseCampMapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // A break is the only way out of this block other than the return at its end, so the code
    // after it runs only for a missing view.
    missingId: {
      id = R.id.base_map_button_container;
      LinearLayout baseMapButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (baseMapButtonContainer == null) {
        break missingId;
      }

      id = R.id.base_map_legend;
      MapLegendView baseMapLegend = ViewBindings.findChildViewById(rootView, id);
      if (baseMapLegend == null) {
        break missingId;
      }

      id = R.id.base_map_map;
      // If a view of another class had this id, it would pass the null check but fail the implicit
      // cast on assignment.
      MapView baseMapMap = ViewBindings.findChildViewById(rootView, id);
      if (baseMapMap == null) {
        break missingId;
      }

      id = R.id.base_map_my_location_button;
      AppCompatImageButton baseMapMyLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (baseMapMyLocationButton == null) {
        break missingId;
      }

      id = R.id.base_map_offline_button;
      AppCompatImageButton baseMapOfflineButton = ViewBindings.findChildViewById(rootView, id);
      if (baseMapOfflineButton == null) {
        break missingId;
      }

      id = R.id.base_map_opacity_view;
      MapOpacityView baseMapOpacityView = ViewBindings.findChildViewById(rootView, id);
      if (baseMapOpacityView == null) {
        break missingId;
      }

      id = R.id.base_map_overlay_selection_view;
      MapOverlaySelectionView baseMapOverlaySelectionView = ViewBindings.findChildViewById(rootView, id);
      if (baseMapOverlaySelectionView == null) {
        break missingId;
      }

      id = R.id.base_map_recycler;
      RecyclerView baseMapRecycler = ViewBindings.findChildViewById(rootView, id);
      if (baseMapRecycler == null) {
        break missingId;
      }

      id = R.id.base_map_toggle_opacity_button;
      AppCompatImageButton baseMapToggleOpacityButton = ViewBindings.findChildViewById(rootView, id);
      if (baseMapToggleOpacityButton == null) {
        break missingId;
      }

      id = R.id.basecamp_map_toolbar;
      View basecampMapToolbar = ViewBindings.findChildViewById(rootView, id);
      if (basecampMapToolbar == null) {
        break missingId;
      }
      // Runs only after the null check, so MergeToolbarBinding.bind always receives a real view as
      // its root.
      MergeToolbarBinding binding_basecampMapToolbar = MergeToolbarBinding.bind(basecampMapToolbar);

      // The cast requires the layout's root to be a CoordinatorLayout; otherwise
      // ClassCastException is thrown instead of the missing-view message.
      return new ActivityBaseCampMapBinding((CoordinatorLayout) rootView, baseMapButtonContainer,
          baseMapLegend, baseMapMap, baseMapMyLocationButton, baseMapOfflineButton,
          baseMapOpacityView, baseMapOverlaySelectionView, baseMapRecycler,
          baseMapToggleOpacityButton, binding_basecampMapToolbar);
    }
    // id holds the id that was not found. Its resource name, such as
    // "com.torlador.ui:id/base_map_map", becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first failure, so only one id is reported. For example, if
    // base_map_legend and base_map_recycler are both absent, only base_map_legend is named, since
    // it is checked second and the search ends there.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the content_mountain_map layout under a RelativeLayout root:
 * a Mapbox MapView, a RecyclerView, three image buttons in a button container, and map legend,
 * opacity and overlay-selection views. Either inflate overload inflates the layout and hands the
 * root to bind. bind resolves the nine ids in a fixed order and builds an instance only when all
 * are present; otherwise it throws NullPointerException naming the first missing id. Instances are
 * fixed after construction, since every field is final and set only by the private constructor.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mapbox.mapboxsdk.maps.MapView;
import com.torlador.ui.R;
import com.torlador.ui.feature.map.legend.MapLegendView;
import com.torlador.ui.feature.map.opacity.MapOpacityView;
import com.torlador.ui.feature.map.overlay.selection.MapOverlaySelectionView;

public final class ContentMountainMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout mountainMapButtonContainer;

  @NonNull
  public final MapLegendView mountainMapLegend;

  /**
   * bind only stores this MapView reference and calls none of its methods, so anything the map
   * needs beyond lookup is up to the code holding the binding.
   */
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
   * Reached only from bind, so each argument has already been checked against null; the
   * constructor itself just assigns.
   */
  private ContentMountainMapBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout mountainMapButtonContainer, @NonNull MapLegendView mountainMapLegend,
      @NonNull MapView mountainMapMap, @NonNull AppCompatImageButton mountainMapMyLocationButton,
      @NonNull AppCompatImageButton mountainMapOfflineButton,
      @NonNull MapOpacityView mountainMapOpacityView,
      @NonNull MapOverlaySelectionView mountainMapOverlaySelectionView,
      @NonNull RecyclerView mountainMapRecycler,
      @NonNull AppCompatImageButton mountainMapToggleOpacityButton) {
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
  }

  /**
   * Returns the root typed as RelativeLayout, narrowing ViewBinding.getRoot so callers can use
   * RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMountainMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the root's layout_* attributes, so the caller
    // must set layout params when adding the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMountainMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params; attachToRoot stays false so
    // inflate returns the layout root itself.
    View root = inflater.inflate(R.layout.content_mountain_map, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMountainMapBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id` for the error message.
    int id;
    missingId: {
      // Lookups go in this order, so with several ids absent the first one wins: if both the
      // legend and the recycler are missing, the error names mountain_map_legend.
      id = R.id.mountain_map_button_container;
      LinearLayout mountainMapButtonContainer = rootView.findViewById(id);
      if (mountainMapButtonContainer == null) {
        break missingId;
      }

      id = R.id.mountain_map_legend;
      MapLegendView mountainMapLegend = rootView.findViewById(id);
      if (mountainMapLegend == null) {
        break missingId;
      }

      // findViewById returns the first matching view in the root's subtree, including the root
      // itself.
      id = R.id.mountain_map_map;
      MapView mountainMapMap = rootView.findViewById(id);
      if (mountainMapMap == null) {
        break missingId;
      }

      id = R.id.mountain_map_my_location_button;
      AppCompatImageButton mountainMapMyLocationButton = rootView.findViewById(id);
      if (mountainMapMyLocationButton == null) {
        break missingId;
      }

      id = R.id.mountain_map_offline_button;
      AppCompatImageButton mountainMapOfflineButton = rootView.findViewById(id);
      if (mountainMapOfflineButton == null) {
        break missingId;
      }

      id = R.id.mountain_map_opacity_view;
      MapOpacityView mountainMapOpacityView = rootView.findViewById(id);
      if (mountainMapOpacityView == null) {
        break missingId;
      }

      id = R.id.mountain_map_overlay_selection_view;
      MapOverlaySelectionView mountainMapOverlaySelectionView = rootView.findViewById(id);
      if (mountainMapOverlaySelectionView == null) {
        break missingId;
      }

      id = R.id.mountain_map_recycler;
      RecyclerView mountainMapRecycler = rootView.findViewById(id);
      if (mountainMapRecycler == null) {
        break missingId;
      }

      id = R.id.mountain_map_toggle_opacity_button;
      AppCompatImageButton mountainMapToggleOpacityButton = rootView.findViewById(id);
      if (mountainMapToggleOpacityButton == null) {
        break missingId;
      }

      // Every lookup succeeded. Casting the root to RelativeLayout throws ClassCastException if
      // the layout's root has another type.
      return new ContentMountainMapBinding((RelativeLayout) rootView, mountainMapButtonContainer,
          mountainMapLegend, mountainMapMap, mountainMapMyLocationButton, mountainMapOfflineButton,
          mountainMapOpacityView, mountainMapOverlaySelectionView, mountainMapRecycler,
          mountainMapToggleOpacityButton);
    }
    // id still holds the lookup that broke out, and getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

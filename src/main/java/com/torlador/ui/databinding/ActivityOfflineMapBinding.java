/*
 * Holds typed references to the views of the offline map layout so callers reach them without
 * repeated lookups. Callers either inflate the layout through one of the inflate overloads, which
 * both end in bind, or pass an already inflated root straight to bind. bind looks up each required
 * child by id in a fixed order, wraps the toolbar's view in MergeToolbarBinding, and hands every
 * result to the private constructor. An instance therefore exists only when all eleven children
 * were found. The fields are final and set once, so each reference stays tied to the one view tree
 * it was found in.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.mapbox.mapboxsdk.maps.MapView;
import com.torlador.ui.R;
import com.torlador.ui.feature.map.offline.OfflineOverlayView;

public final class ActivityOfflineMapBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout because bind casts the root it is given to that type; getRoot hands
   * it back unchanged.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout offlineMapButtonContainer;

  @NonNull
  public final FlexboxLayout offlineMapDrawButtonContainer;

  @NonNull
  public final MapView offlineMapMap;

  @NonNull
  public final AppCompatImageButton offlineMapMyLocationButton;

  @NonNull
  public final RelativeLayout offlineMapOuterContainer;

  @NonNull
  public final OfflineOverlayView offlineMapOverlayView;

  @NonNull
  public final RecyclerView offlineMapRecycler;

  @NonNull
  public final AppCompatButton offlineMapSaveDrawingButton;

  @NonNull
  public final AppCompatButton offlineMapSelectBaseLayer;

  /**
   * Not a view itself but the nested binding made from the view carrying the toolbar id, so the
   * toolbar's own children are reached through it.
   */
  @NonNull
  public final MergeToolbarBinding offlineMapToolbar;

  @NonNull
  public final AppCompatTextView offlineMapZoomText;

  /**
   * Private, so bind is the only way to build an instance; it stores each argument as given and
   * checks none, relying on bind having stopped at any null lookup.
   */
  private ActivityOfflineMapBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout offlineMapButtonContainer,
      @NonNull FlexboxLayout offlineMapDrawButtonContainer, @NonNull MapView offlineMapMap,
      @NonNull AppCompatImageButton offlineMapMyLocationButton,
      @NonNull RelativeLayout offlineMapOuterContainer,
      @NonNull OfflineOverlayView offlineMapOverlayView, @NonNull RecyclerView offlineMapRecycler,
      @NonNull AppCompatButton offlineMapSaveDrawingButton,
      @NonNull AppCompatButton offlineMapSelectBaseLayer,
      @NonNull MergeToolbarBinding offlineMapToolbar,
      @NonNull AppCompatTextView offlineMapZoomText) {
    this.rootView = rootView;
    this.offlineMapButtonContainer = offlineMapButtonContainer;
    this.offlineMapDrawButtonContainer = offlineMapDrawButtonContainer;
    this.offlineMapMap = offlineMapMap;
    this.offlineMapMyLocationButton = offlineMapMyLocationButton;
    this.offlineMapOuterContainer = offlineMapOuterContainer;
    this.offlineMapOverlayView = offlineMapOverlayView;
    this.offlineMapRecycler = offlineMapRecycler;
    this.offlineMapSaveDrawingButton = offlineMapSaveDrawingButton;
    this.offlineMapSelectBaseLayer = offlineMapSelectBaseLayer;
    this.offlineMapToolbar = offlineMapToolbar;
    this.offlineMapZoomText = offlineMapZoomText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the inflated root gets no layout params from a parent and is
    // left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params; the explicit addView below does the attaching, and with attachToParent true the
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_offline_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh root in both cases, so a layout lacking any required id fails here
    // rather than at a later field access.
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineMapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is the success path: any lookup that comes back null breaks out to the
    // throw below, and reaching the end returns the binding. id is set before every lookup so that
    // after a break it still holds the id that was missing.
    missingId: {
      id = R.id.offline_map_button_container;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when none carries the id.
      LinearLayout offlineMapButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (offlineMapButtonContainer == null) {
        break missingId;
      }

      id = R.id.offline_map_draw_button_container;
      FlexboxLayout offlineMapDrawButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (offlineMapDrawButtonContainer == null) {
        break missingId;
      }

      id = R.id.offline_map_map;
      MapView offlineMapMap = ViewBindings.findChildViewById(rootView, id);
      if (offlineMapMap == null) {
        break missingId;
      }

      id = R.id.offline_map_my_location_button;
      AppCompatImageButton offlineMapMyLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (offlineMapMyLocationButton == null) {
        break missingId;
      }

      id = R.id.offline_map_outer_container;
      RelativeLayout offlineMapOuterContainer = ViewBindings.findChildViewById(rootView, id);
      if (offlineMapOuterContainer == null) {
        break missingId;
      }

      id = R.id.offline_map_overlay_view;
      OfflineOverlayView offlineMapOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (offlineMapOverlayView == null) {
        break missingId;
      }

      id = R.id.offline_map_recycler;
      RecyclerView offlineMapRecycler = ViewBindings.findChildViewById(rootView, id);
      if (offlineMapRecycler == null) {
        break missingId;
      }

      id = R.id.offline_map_save_drawing_button;
      AppCompatButton offlineMapSaveDrawingButton = ViewBindings.findChildViewById(rootView, id);
      if (offlineMapSaveDrawingButton == null) {
        break missingId;
      }

      id = R.id.offline_map_select_base_layer;
      AppCompatButton offlineMapSelectBaseLayer = ViewBindings.findChildViewById(rootView, id);
      if (offlineMapSelectBaseLayer == null) {
        break missingId;
      }

      id = R.id.offline_map_toolbar;
      // Looked up as a plain View because only its presence matters here; typed access comes from
      // the nested binding made next.
      View offlineMapToolbar = ViewBindings.findChildViewById(rootView, id);
      if (offlineMapToolbar == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind is never handed null.
      MergeToolbarBinding binding_offlineMapToolbar = MergeToolbarBinding.bind(offlineMapToolbar);

      id = R.id.offline_map_zoom_text;
      AppCompatTextView offlineMapZoomText = ViewBindings.findChildViewById(rootView, id);
      if (offlineMapZoomText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a CoordinatorLayout, even when every
      // child was found.
      return new ActivityOfflineMapBinding((CoordinatorLayout) rootView, offlineMapButtonContainer,
          offlineMapDrawButtonContainer, offlineMapMap, offlineMapMyLocationButton,
          offlineMapOuterContainer, offlineMapOverlayView, offlineMapRecycler,
          offlineMapSaveDrawingButton, offlineMapSelectBaseLayer, binding_offlineMapToolbar,
          offlineMapZoomText);
    }
    // getResourceName turns the numeric id into its resource name for the message; for example, if
    // the map view is absent, the first two lookups succeed, id is left at offline_map_map's id,
    // and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, since checking stops at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

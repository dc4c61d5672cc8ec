/*
 * Binds the content_offline_map layout: a RelativeLayout root holding a map view, an overlay view,
 * a recycler, a zoom label, and several buttons and button containers. The inflate overloads build
 * the view tree and pass it to bind. bind looks up each child by id in a fixed order and stores
 * the results in final fields, so every widget in a built binding is non-null. If a lookup fails,
 * bind reports the resource name of the first id that came back empty.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.mapbox.mapboxsdk.maps.MapView;
import com.torlador.ui.R;
import com.torlador.ui.feature.map.offline.OfflineOverlayView;

public final class ContentOfflineMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout offlineMapButtonContainer;

  @NonNull
  public final FlexboxLayout offlineMapDrawButtonContainer;

  @NonNull
  public final MapView offlineMapMap;

  @NonNull
  public final AppCompatImageButton offlineMapMyLocationButton;

  /**
   * Same object as rootView; it is filled by casting the root, not by an id lookup.
   */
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

  @NonNull
  public final AppCompatTextView offlineMapZoomText;

  /**
   * Private, so instances only come from bind, after every lookup has passed.
   */
  private ContentOfflineMapBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout offlineMapButtonContainer,
      @NonNull FlexboxLayout offlineMapDrawButtonContainer, @NonNull MapView offlineMapMap,
      @NonNull AppCompatImageButton offlineMapMyLocationButton,
      @NonNull RelativeLayout offlineMapOuterContainer,
      @NonNull OfflineOverlayView offlineMapOverlayView, @NonNull RecyclerView offlineMapRecycler,
      @NonNull AppCompatButton offlineMapSaveDrawingButton,
      @NonNull AppCompatButton offlineMapSelectBaseLayer,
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
    this.offlineMapZoomText = offlineMapZoomText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentOfflineMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentOfflineMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater derive layout params from it; attaching is
    // left to the branch below, and only happens when asked.
    View root = inflater.inflate(R.layout.content_offline_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentOfflineMapBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a lookup returns null, the break leaves the
    // block with this still set, so the message below names exactly the failing view.
    int id;
    // The labeled block gives every failed lookup a single exit: each null check breaks out to the
    // throw after the block. Only a run where all lookups succeed reaches the return inside.
    missingId: {
      id = R.id.offline_map_button_container;
      LinearLayout offlineMapButtonContainer = rootView.findViewById(id);
      if (offlineMapButtonContainer == null) {
        break missingId;
      }

      id = R.id.offline_map_draw_button_container;
      FlexboxLayout offlineMapDrawButtonContainer = rootView.findViewById(id);
      if (offlineMapDrawButtonContainer == null) {
        break missingId;
      }

      id = R.id.offline_map_map;
      MapView offlineMapMap = rootView.findViewById(id);
      if (offlineMapMap == null) {
        break missingId;
      }

      id = R.id.offline_map_my_location_button;
      AppCompatImageButton offlineMapMyLocationButton = rootView.findViewById(id);
      if (offlineMapMyLocationButton == null) {
        break missingId;
      }

      // No lookup is needed because the outer container is the root itself, and id keeps its
      // previous value. This step can fail only through the cast, which throws ClassCastException
      // instead of reaching the missing-id message.
      RelativeLayout offlineMapOuterContainer = (RelativeLayout) rootView;

      id = R.id.offline_map_overlay_view;
      OfflineOverlayView offlineMapOverlayView = rootView.findViewById(id);
      if (offlineMapOverlayView == null) {
        break missingId;
      }

      id = R.id.offline_map_recycler;
      RecyclerView offlineMapRecycler = rootView.findViewById(id);
      if (offlineMapRecycler == null) {
        break missingId;
      }

      id = R.id.offline_map_save_drawing_button;
      AppCompatButton offlineMapSaveDrawingButton = rootView.findViewById(id);
      if (offlineMapSaveDrawingButton == null) {
        break missingId;
      }

      id = R.id.offline_map_select_base_layer;
      AppCompatButton offlineMapSelectBaseLayer = rootView.findViewById(id);
      if (offlineMapSelectBaseLayer == null) {
        break missingId;
      }

      id = R.id.offline_map_zoom_text;
      AppCompatTextView offlineMapZoomText = rootView.findViewById(id);
      if (offlineMapZoomText == null) {
        break missingId;
      }

      return new ContentOfflineMapBinding((RelativeLayout) rootView, offlineMapButtonContainer,
          offlineMapDrawButtonContainer, offlineMapMap, offlineMapMyLocationButton,
          offlineMapOuterContainer, offlineMapOverlayView, offlineMapRecycler,
          offlineMapSaveDrawingButton, offlineMapSelectBaseLayer, offlineMapZoomText);
    }
    // For example, if offline_map_map is absent, the first two lookups pass and id still holds
    // R.id.offline_map_map. The message is then built from that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the fragment_explore layout and binds its RelativeLayout root into final fields, along
 * with a map view, a map legend, opacity and overlay selection views, two RecyclerViews, several
 * buttons and containers, and an included network section. bind looks up each id in a fixed order.
 * The included section is wrapped by MergeNetworkBinding.bind, and fragmentExploreContainer is the
 * root itself. Only when every lookup succeeds does the private constructor run, so a binding
 * always has all thirteen public references set. The first missing id ends binding with a
 * NullPointerException carrying its resource name.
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
import androidx.viewbinding.ViewBindings;

import com.mapbox.mapboxsdk.maps.MapView;
import com.torlador.ui.R;
import com.torlador.ui.feature.map.legend.MapLegendView;
import com.torlador.ui.feature.map.opacity.MapOpacityView;
import com.torlador.ui.feature.map.overlay.selection.MapOverlaySelectionView;

public final class FragmentExploreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout fragmentExploreButtonContainer;

  /**
   * Refers to the same object as rootView: two names for one view.
   */
  @NonNull
  public final RelativeLayout fragmentExploreContainer;

  @NonNull
  public final MapView fragmentExploreMap;

  @NonNull
  public final MapLegendView fragmentExploreMapLegend;

  /**
   * A nested binding rather than a view. The included layout's own children are reached through
   * it.
   */
  @NonNull
  public final MergeNetworkBinding fragmentExploreMapNetwork;

  @NonNull
  public final AppCompatImageButton fragmentExploreMyLocationButton;

  @NonNull
  public final MapOpacityView fragmentExploreOpacityView;

  @NonNull
  public final MapOverlaySelectionView fragmentExploreOverlaySelectionView;

  @NonNull
  public final RecyclerView fragmentExploreRecycler;

  @NonNull
  public final RecyclerView fragmentExploreSearchResults;

  @NonNull
  public final LinearLayout fragmentExploreSearchResultsContainer;

  @NonNull
  public final AppCompatImageButton fragmentExploreToggleFullScreenButton;

  @NonNull
  public final AppCompatImageButton fragmentExploreToggleOpacityButton;

  /**
   * Private and called only from bind after every lookup has succeeded, so no field can hold null.
   */
  private FragmentExploreBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout fragmentExploreButtonContainer,
      @NonNull RelativeLayout fragmentExploreContainer, @NonNull MapView fragmentExploreMap,
      @NonNull MapLegendView fragmentExploreMapLegend,
      @NonNull MergeNetworkBinding fragmentExploreMapNetwork,
      @NonNull AppCompatImageButton fragmentExploreMyLocationButton,
      @NonNull MapOpacityView fragmentExploreOpacityView,
      @NonNull MapOverlaySelectionView fragmentExploreOverlaySelectionView,
      @NonNull RecyclerView fragmentExploreRecycler,
      @NonNull RecyclerView fragmentExploreSearchResults,
      @NonNull LinearLayout fragmentExploreSearchResultsContainer,
      @NonNull AppCompatImageButton fragmentExploreToggleFullScreenButton,
      @NonNull AppCompatImageButton fragmentExploreToggleOpacityButton) {
    this.rootView = rootView;
    this.fragmentExploreButtonContainer = fragmentExploreButtonContainer;
    this.fragmentExploreContainer = fragmentExploreContainer;
    this.fragmentExploreMap = fragmentExploreMap;
    this.fragmentExploreMapLegend = fragmentExploreMapLegend;
    this.fragmentExploreMapNetwork = fragmentExploreMapNetwork;
    this.fragmentExploreMyLocationButton = fragmentExploreMyLocationButton;
    this.fragmentExploreOpacityView = fragmentExploreOpacityView;
    this.fragmentExploreOverlaySelectionView = fragmentExploreOverlaySelectionView;
    this.fragmentExploreRecycler = fragmentExploreRecycler;
    this.fragmentExploreSearchResults = fragmentExploreSearchResults;
    this.fragmentExploreSearchResultsContainer = fragmentExploreSearchResultsContainer;
    this.fragmentExploreToggleFullScreenButton = fragmentExploreToggleFullScreenButton;
    this.fragmentExploreToggleOpacityButton = fragmentExploreToggleOpacityButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no LayoutParams from a container and no attachment, so the caller must add
    // getRoot where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root that bind requires.
    // Attaching, when requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExploreBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.fragment_explore_button_container;
      LinearLayout fragmentExploreButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentExploreButtonContainer == null) {
        break missingId;
      }

      // Taken from rootView by cast instead of a lookup, so it never triggers the missing-id path.
      // Because this step runs second, a root that is not a RelativeLayout throws
      // ClassCastException here, after the button container has already been found.
      RelativeLayout fragmentExploreContainer = (RelativeLayout) rootView;

      id = R.id.fragment_explore_map;
      // The binding only finds the MapView and calls none of its methods, so any setup the map
      // needs happens elsewhere.
      MapView fragmentExploreMap = ViewBindings.findChildViewById(rootView, id);
      if (fragmentExploreMap == null) {
        break missingId;
      }

      id = R.id.fragment_explore_map_legend;
      MapLegendView fragmentExploreMapLegend = ViewBindings.findChildViewById(rootView, id);
      if (fragmentExploreMapLegend == null) {
        break missingId;
      }

      id = R.id.fragment_explore_map_network;
      View fragmentExploreMapNetwork = ViewBindings.findChildViewById(rootView, id);
      if (fragmentExploreMapNetwork == null) {
        break missingId;
      }
      // The included view is wrapped at once, so whatever MergeNetworkBinding.bind does with it
      // happens before the remaining lookups below.
      MergeNetworkBinding binding_fragmentExploreMapNetwork = MergeNetworkBinding.bind(fragmentExploreMapNetwork);

      id = R.id.fragment_explore_my_location_button;
      AppCompatImageButton fragmentExploreMyLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentExploreMyLocationButton == null) {
        break missingId;
      }

      id = R.id.fragment_explore_opacity_view;
      MapOpacityView fragmentExploreOpacityView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentExploreOpacityView == null) {
        break missingId;
      }

      id = R.id.fragment_explore_overlay_selection_view;
      MapOverlaySelectionView fragmentExploreOverlaySelectionView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentExploreOverlaySelectionView == null) {
        break missingId;
      }

      id = R.id.fragment_explore_recycler;
      // This binding sets no adapter on this RecyclerView or on the search results list; both are
      // only located here.
      RecyclerView fragmentExploreRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fragmentExploreRecycler == null) {
        break missingId;
      }

      id = R.id.fragment_explore_search_results;
      RecyclerView fragmentExploreSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (fragmentExploreSearchResults == null) {
        break missingId;
      }

      id = R.id.fragment_explore_search_results_container;
      LinearLayout fragmentExploreSearchResultsContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentExploreSearchResultsContainer == null) {
        break missingId;
      }

      id = R.id.fragment_explore_toggle_full_screen_button;
      AppCompatImageButton fragmentExploreToggleFullScreenButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentExploreToggleFullScreenButton == null) {
        break missingId;
      }

      id = R.id.fragment_explore_toggle_opacity_button;
      AppCompatImageButton fragmentExploreToggleOpacityButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentExploreToggleOpacityButton == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null views and the root cast succeeded.
      // The nested network binding is passed in place of its raw view.
      return new FragmentExploreBinding((RelativeLayout) rootView,
          fragmentExploreButtonContainer, fragmentExploreContainer, fragmentExploreMap,
          fragmentExploreMapLegend, binding_fragmentExploreMapNetwork,
          fragmentExploreMyLocationButton, fragmentExploreOpacityView,
          fragmentExploreOverlaySelectionView, fragmentExploreRecycler,
          fragmentExploreSearchResults, fragmentExploreSearchResultsContainer,
          fragmentExploreToggleFullScreenButton, fragmentExploreToggleOpacityButton);
    }
    // Converts the failed id into its resource name for the message. This code runs only when the
    // labeled block was left by a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

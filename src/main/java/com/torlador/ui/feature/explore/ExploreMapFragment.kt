/*
 * Runs the explore map screen: a Mapbox map with overlay selection and animation, an opacity
 * control, trail search, a card for the tapped location or avalanche zone, and map sharing. The
 * view is created first, and the map is then requested asynchronously; onMapReady builds the
 * MapDelegate and sets viewModel.isMapReady, which the map-dependent steps check before running.
 * Overlay fetches from MapNetworkViewModel end in refreshUi, which re-applies sources and overlays
 * and refreshes the active entity. Search text is debounced into viewModel.search, and results
 * rebuild a ConcatAdapter. Map taps query rendered features and hand a location or zone id to
 * ActiveEntityDelegate, which calls back into the two UI handlers to build its card adapters.
 */
package com.torlador.ui.feature.explore

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.viewbinding.library.fragment.viewBinding
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalrano.android.core.location.extension.requestLocationPermissions
import com.zalrano.android.core.location.model.LocationError
import com.zalrano.android.core.location.observer.OneShotLocationManager
import com.jakewharton.rxbinding4.appcompat.queryTextChangeEvents
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback
import com.mapbox.mapboxsdk.maps.Style
import com.torlador.model.domain.avalanche.AvalancheForecastModel
import com.torlador.model.domain.avalanche.AvalancheZoneModel
import com.torlador.model.domain.map.MapBaseLayerModel
import com.torlador.model.domain.map.TileSourceModel
import com.torlador.model.domain.mountain.MountainModel
import com.torlador.model.provider.RepositoryProvider
import com.torlador.model.viewmodel.search.SearchViewModel
import com.torlador.network.config.NetworkConfig
import com.torlador.network.exception.NoConnectivityException
import com.torlador.network.model.ApiResult
import com.torlador.ui.R
import com.torlador.ui.base.BaseFragment
import com.torlador.ui.databinding.FragmentExploreBinding
import com.torlador.ui.extension.isFragmentValid
import com.torlador.ui.extension.launchUrl
import com.torlador.ui.extension.logScreen
import com.torlador.ui.extension.setImageDrawableX
import com.torlador.ui.extension.shareImage
import com.torlador.ui.extension.shareUrl
import com.torlador.ui.extension.showOverflowMenu
import com.torlador.ui.extension.clearAdapters
import com.torlador.ui.feature.avalanche.AvalancheAdapter
import com.torlador.ui.feature.avalanche.AvalancheZoneActivity
import com.torlador.ui.feature.location.MountainDetailActivity
import com.torlador.ui.feature.map.MapDelegate
import com.torlador.ui.feature.map.MapViewDelegateListener
import com.torlador.ui.feature.map.activeentity.ActiveEntityDelegate
import com.torlador.ui.feature.map.addVectorPointSource
import com.torlador.ui.feature.map.adjustOpacity
import com.torlador.ui.feature.map.animate
import com.torlador.ui.feature.map.currentShareUrl
import com.torlador.ui.feature.map.extensions.asImage
import com.torlador.ui.feature.map.extensions.expandedRect
import com.torlador.ui.feature.map.generateCombinedSnapshot
import com.torlador.ui.feature.map.generateMapSnapshot
import com.torlador.ui.feature.map.hideAttribution
import com.torlador.ui.feature.map.layer.MapLayerProvider
import com.torlador.ui.feature.map.location.MapLocationDelegate
import com.torlador.ui.feature.map.offline.OfflineMapIndexActivity
import com.torlador.ui.feature.map.opacity.MapOpacityViewListener
import com.torlador.ui.feature.map.options.MapOptionsActivity
import com.torlador.ui.feature.map.overlay.overlays.standard.AvalancheOverlay
import com.torlador.ui.feature.map.overlay.provider.OverlayProvider
import com.torlador.ui.feature.map.overlay.selection.MapOverlaySelectionViewListener
import com.torlador.ui.feature.map.pauseAnimation
import com.torlador.ui.feature.map.pauseTimers
import com.torlador.ui.feature.map.persistCoordinates
import com.torlador.ui.feature.map.playAnimation
import com.torlador.ui.feature.map.refreshOfflineRegions
import com.torlador.ui.feature.map.resumeTimers
import com.torlador.ui.feature.map.showAttribution
import com.torlador.ui.feature.map.viewmodel.MapNetworkViewModel
import com.torlador.ui.feature.map.zoomToSavedSettings
import com.torlador.ui.model.AnimationOption
import com.torlador.ui.state.ApiState
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Forwards the hosting lifecycle to the MapView by hand, and also acts as the listener for map,
 * style, overlay, opacity and active-entity callbacks.
 */
@AndroidEntryPoint
class ExploreMapFragment :
    Hilt_ExploreMapFragment(R.layout.fragment_explore),
    MapViewDelegateListener,
    Style.OnStyleLoaded,
    OnMapReadyCallback,
    MapOverlaySelectionViewListener,
    MapOpacityViewListener,
    ActiveEntityDelegate.ActiveEntityDelegateListener {

  /**
   * Logged by logScreen on every onResume.
   */
  override val screenId: String
    get() = "Explore_Page_View"

  private val binding: FragmentExploreBinding by viewBinding()

  /**
   * Set in onAttach from the host context and cleared in onDetach, so calls on it are skipped
   * while the fragment is detached.
   */
  private var listener: ExploreMapFragmentListener? = null

  /**
   * Flipped by the full-screen button and forced back to true by resetFullScreen on pause and on
   * menu visibility changes.
   */
  private var isFullScreen = true

  /**
   * Assigned in initialize; onDestroyView calls onDestroy on it, so initialize must have run
   * before the view is destroyed.
   */
  private lateinit var activeEntityDelegate: ActiveEntityDelegate

  private lateinit var locationDelegate: MapLocationDelegate

  /**
   * Stays null until onMapReady, so the activity-result and style callbacks return early when they
   * arrive before the map exists.
   */
  private var map: MapboxMap? = null

  /**
   * Created in onMapReady; every use is null-safe because overlay and search events can arrive
   * before the map is ready.
   */
  internal var mapDelegate: MapDelegate? = null

  private var searchView: SearchView? = null
  internal var searchMenuItem: MenuItem? = null

  /**
   * One parent adapter that refreshSearch empties and refills with a single child; with
   * isolateViewTypes false, the children share view type ids, so a given id must mean the same
   * layout in every child.
   */
  private val searchAdapter: ConcatAdapter by lazy {
    val config = ConcatAdapter.Config
      .Builder()
      .setIsolateViewTypes(false)
      .build()

    ConcatAdapter(config)
  }

  internal val viewModel: ExploreMapViewModel by viewModels()
  private val mapNetworkViewModel: MapNetworkViewModel by viewModels()

  /**
   * Shows the overlay spinner while the fetch runs; on Complete it hides the spinner and refreshes
   * the UI, whether the fetch succeeded or failed.
   */
  private val fetchOverlaysObserver =
    Observer<ApiState<List<TileSourceModel>>> { response ->
      when (response) {
        is ApiState.Dispatch -> binding.fragmentExploreOverlaySelectionView.setLoading(true)
        is ApiState.Success -> {}
        is ApiState.Error -> {}
        is ApiState.Complete -> {
          binding.fragmentExploreOverlaySelectionView.setLoading(false)
          refreshUi()
        }
      }
    }

  private val fetchBaseLayersObserver =
    Observer<ApiState<List<MapBaseLayerModel>>> { response ->
      when (response) {
        is ApiState.Dispatch -> {}
        is ApiState.Success -> {}
        is ApiState.Error -> {}
        is ApiState.Complete -> {}
      }
    }

  /**
   * Only a successful search rebuilds the result list; errors leave the previous rows on screen.
   */
  private val searchResultsObserver =
    Observer<ApiState<SearchViewModel>> { response ->
      when (response) {
        is ApiState.Dispatch -> {}
        is ApiState.Success -> refreshSearch()
        is ApiState.Error -> {}
        is ApiState.Complete -> {}
      }
    }

  /**
   * Handles the return from MapOptionsActivity, reacting only to RESULT_OK and only once the map
   * is ready.
   */
  private val mapOptionsResult =
    registerForActivityResult(
      ActivityResultContracts.StartActivityForResult()
    ) { result ->
      if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
      // The local value only serves as a check that the map exists.
      val map = map ?: return@registerForActivityResult
      if (!viewModel.isMapReady) return@registerForActivityResult

      val current = MapLayerProvider.currentLayer()
      // Base layers are compared by both shortName and styleUrl; when both match, the style is
      // kept and only a changed overlay is swapped, which avoids reloading the style.
      if (current.shortName == mapDelegate?.selectedLayer?.shortName &&
        current.styleUrl == mapDelegate?.selectedLayer?.styleUrl
      ) {
        // Same base layer: only swap the overlay if it changed
        if (OverlayProvider.currentOverlayShortName() != mapDelegate?.selectedOverlay?.shortName) {
          mapDelegate?.selectMapOverlay(requireContext(), OverlayProvider.currentOverlay(requireContext()))
        }
        return@registerForActivityResult
      }

      // A different base layer goes through selectMapLayer, with this fragment passed in as the
      // style listener.
      mapDelegate?.selectMapLayer(current, this)
    }

  /**
   * Lazy because requireContext needs an attached fragment; it is first touched in initialize,
   * when it is added as a lifecycle observer. Each location fix animates the camera to that
   * latitude and longitude.
   */
  private val locationManager by lazy {
    OneShotLocationManager(
      this,
      requireContext()
    ) { location ->
      map?.animateCamera(CameraUpdateFactory.newLatLng(LatLng(location.latitude, location.longitude)))
    }
  }

  /**
   * Toggles the options menu with visibility, as when the fragment is paged in or out. When it
   * becomes visible and the map is ready, it forces an overlay refresh and resumes the timers that
   * onPause stopped.
   */
  override fun setMenuVisibility(menuVisible: Boolean) {
    super.setMenuVisibility(menuVisible)

    setHasOptionsMenu(menuVisible)
    resetFullScreen()

    if (menuVisible) {
      if (viewModel.isMapReady) {
        mapDelegate?.refreshMapOverlay(requireContext(), force = true)
        mapDelegate?.resumeTimers()
      }
    }
  }

  /**
   * The MapView must get onCreate before getMapAsync; initialize then wires the views, which do
   * not need the map yet.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.fragmentExploreMap.onCreate(savedInstanceState)
    binding.fragmentExploreMap.getMapAsync(this)
    initialize()
  }

  override fun onResume() {
    super.onResume()

    logScreen(screenId)
    // fetchMapSources runs on every resume, so overlays and base layers are fetched again each
    // time the screen returns.
    binding.fragmentExploreMap.onResume()

    fetchMapSources()
  }

  override fun onStart() {
    super.onStart()
    binding.fragmentExploreMap.onStart()
  }

  override fun onStop() {
    super.onStop()
    binding.fragmentExploreMap.onStop()
  }

  /**
   * Besides pausing the map, it stops the delegate's timers, closes the opacity panel and tells
   * the host to leave full screen.
   */
  override fun onPause() {
    super.onPause()

    binding.fragmentExploreMap.onPause()
    mapDelegate?.pauseTimers()

    binding.fragmentExploreOpacityView.collapse()

    resetFullScreen()
  }

  /**
   * mapDelegate is still null if the map never became ready; the other two delegates exist once
   * initialize has run.
   */
  override fun onDestroyView() {
    super.onDestroyView()

    view?.findViewById<MapView>(R.id.fragment_explore_map)?.onDestroy()
    mapDelegate?.onDestroy()
    activeEntityDelegate.onDestroy()
    locationDelegate.onDestroy()
  }

  override fun onLowMemory() {
    super.onLowMemory()
    binding.fragmentExploreMap.onLowMemory()
  }

  /**
   * The host activity must implement ExploreMapFragmentListener; any other host makes attach fail
   * with ClassCastException.
   */
  override fun onAttach(context: Context) {
    super.onAttach(context)
    if (context is ExploreMapFragmentListener) {
      listener = context
    } else {
      throw ClassCastException("$context must implement ExploreMapFragmentListener")
    }
  }

  override fun onDetach() {
    super.onDetach()
    listener = null
  }

  /**
   * Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed. Adding
   * locationManager here creates the lazy instance.
   */
  private fun initialize() {
    viewModel.searchState.observe(viewLifecycleOwner, searchResultsObserver)

    mapNetworkViewModel.fetchOverlaysState.observe(viewLifecycleOwner, fetchOverlaysObserver)
    mapNetworkViewModel.fetchBaseLayersState.observe(viewLifecycleOwner, fetchBaseLayersObserver)

    lifecycle.addObserver(locationManager)

    binding.fragmentExploreToggleOpacityButton.setOnClickListener { opacityButtonTapped() }
    binding.fragmentExploreToggleFullScreenButton.setOnClickListener { fullScreenButtonTapped() }
    binding.fragmentExploreMyLocationButton.setOnClickListener { myLocationButtonTapped() }

    binding.fragmentExploreOverlaySelectionView.setupView(this)
    binding.fragmentExploreOpacityView.setupView(this, binding.fragmentExploreToggleOpacityButton)

    locationDelegate = MapLocationDelegate()

    activeEntityDelegate = ActiveEntityDelegate()
    // The UI handlers passed here are property initializers, so they already exist when the
    // fragment is constructed.
    activeEntityDelegate.initialize(
      recycler = binding.fragmentExploreRecycler,
      listener = this,
      activeEntity = null,
      mountainClient = viewModel.mountainClient,
      avalancheClient = viewModel.avalancheClient,
      locationHandler = activeLocationUiHandler,
      avalancheHandler = activeAvalancheUiHandler
    )

    binding.fragmentExploreSearchResults.run {
      layoutManager = LinearLayoutManager(context)
      adapter = searchAdapter
      // Returning false hides the keyboard without consuming the touch, so the list still scrolls
      // and its rows still receive clicks.
      setOnTouchListener { _, _ ->
        hideKeyboard()
        false
      }
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    binding.fragmentExploreMap.onSaveInstanceState(outState)
  }

  private fun fetchMapSources() {
    mapNetworkViewModel.fetchOverlays()
    mapNetworkViewModel.fetchBaseLayers()
  }

  /**
   * Does nothing when the fragment is no longer valid. Each map step needs isMapReady because
   * mapDelegate only exists after onMapReady. The point vector source is added before the overlay
   * refresh, and search is rebuilt even if the map is not ready.
   */
  private fun refreshUi() {
    if (!isFragmentValid()) {
      return
    }

    activity?.let {
      val pointTileSource = OverlayProvider.availablePointOverlay()
      if (pointTileSource != null && viewModel.isMapReady) {
        mapDelegate?.addVectorPointSource(it, pointTileSource)
      }

      if (viewModel.isMapReady) {
        mapDelegate?.refreshMapOverlay(it)
      }

      if (viewModel.isMapReady) {
        mapDelegate?.refreshOfflineRegions(requireContext())
      }
    }

    if (viewModel.isMapReady) {
      activeEntityDelegate.refreshActiveEntity()
    }

    refreshSearch()
  }

  /**
   * The offline banner is shown exactly while there is no connection.
   */
  override fun onNetworkStateChanged(isConnected: Boolean) {
    binding.fragmentExploreMapNetwork
      .networkBanner.isVisible = !isConnected
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    super.onCreateOptionsMenu(menu, inflater)

    inflater.inflate(R.menu.menu_explore_map, menu)

    // Keeps references to the search item and its SearchView. The results list is shown only while
    // the search field has focus, and the query stream is wired each time the menu is inflated.
    menu.findItem(R.id.menu_explore_map_search)?.let {
      searchMenuItem = it
      searchView =
        (
          it.actionView as SearchView
          ).apply {
          setOnQueryTextFocusChangeListener { _, hasFocus ->
            binding.fragmentExploreSearchResults.isVisible = hasFocus
          }
        }
      queryTrails()
    }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      // Consumed without extra work; the SearchView action view handles its own expansion.
      R.id.menu_explore_map_search -> {
        true
      }
      R.id.menu_explore_map_more -> {
        // The overflow popup is anchored to the toolbar's "more" item view, looked up in the
        // activity.
        requireContext().showOverflowMenu(
          view = requireActivity().findViewById(R.id.menu_explore_map_more)!!,
          menuRes = R.menu.menu_explore_map_overflow,
          menuListener = { menuItem ->
            when (menuItem.itemId) {
              R.id.menu_explore_map_overflow_offline -> offlineMapTapped()
              R.id.menu_explore_map_overflow_share_map -> generateSnapshot(binding.fragmentExploreContainer)
            }
            true
          },
          onInflated = {}
        )
        true
      }
      else -> super.onOptionsItemSelected(item)
    }
  }

  /**
   * Runs on the main dispatcher in the view's lifecycle scope. Attribution is hidden before
   * capture and restored after either share path. A map snapshot is merged with an image of the
   * container and the logo; a null snapshot falls back to sharing only the map URL.
   */
  private fun generateSnapshot(containerView: View) {
    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
      val delegate = mapDelegate ?: return@launch

      delegate.hideAttribution()

      val mapSnapshot = delegate.generateMapSnapshot()
      if (mapSnapshot != null) {
        val containerSnapshot = containerView.asImage()

        val logo = BitmapFactory.decodeResource(resources, R.drawable.img_logo_text)

        val combinedImage = generateCombinedSnapshot(
          context = requireContext(),
          mapBitmap = mapSnapshot,
          viewBitmap = containerSnapshot,
          logoBitmap = logo
        )

        shareImage(combinedImage)
      } else {
        shareUrl()
      }

      delegate.showAttribution()
    }
  }

  /**
   * The share text is the current map URL built on NetworkConfig.APP_HOST, or empty when there is
   * no delegate.
   */
  private fun shareImage(bitmap: Bitmap) {
    requireActivity().shareImage(
      bitmap = bitmap,
      bitmapMime = "image/jpg",
      text = mapDelegate?.currentShareUrl(NetworkConfig.APP_HOST).orEmpty(),
      shareText = "Share Map"
    )
  }

  private fun shareUrl() {
    requireActivity().shareUrl(
      url = mapDelegate?.currentShareUrl(NetworkConfig.APP_HOST).orEmpty(),
      shareText = "Share Map"
    )
  }

  /**
   * Rebuilds the list from scratch: no rows for an empty query, a results adapter when results
   * exist, otherwise an empty-state adapter that links to location submission. For example, a
   * query of "Ka" with zero results shows the empty-state row. Click subscriptions are added to
   * observers.
   */
  private fun refreshSearch() {
    searchAdapter.clearAdapters()

    val query = searchView?.query ?: ""
    if (query.isNotEmpty()) {
      if (viewModel.searchResults.size > 0) {
        val searchResultsAdapter = ExploreMapSearchAdapter(true, viewModel.searchResults)
        observers.add(searchResultsAdapter.searchResultItemClickEvent().subscribe { locationId ->
          handleSearchItemClick(
            locationId
          )
        })
        searchAdapter.addAdapter(searchResultsAdapter)
      } else {
        val searchEmptyAdapter = ExploreMapSearchEmptyAdapter(true, query)
        observers.add(
          searchEmptyAdapter.searchResultEmptyClickEvent().subscribe {
            handleSearchEmptyItemClick()
          }
        )
        searchAdapter.addAdapter(searchEmptyAdapter)
      }
    }

    searchAdapter.notifyDataSetChanged()
  }

  /**
   * A missing SearchView counts as iconified, so nothing happens.
   */
  private fun collapseSearch() {
    if (!(searchView?.isIconified ?: true)) {
      searchView?.isIconified = true
      searchMenuItem?.collapseActionView()
    }
  }

  /**
   * publish makes the stream connectable, so the debounce chain is subscribed before connect
   * starts delivering text events. Events wait 250 ms, and repeated values are dropped before
   * reaching the main thread.
   */
  private fun queryTrails() {
    searchView?.let { view ->
      val queryTrailListener =
        view.queryTextChangeEvents().publish()

      val queryDisposable =
        queryTrailListener.debounce(250, TimeUnit.MILLISECONDS)
          .distinctUntilChanged()
          .observeOn(AndroidSchedulers.mainThread())
          .filter {
            // An empty query clears the old results and redraws the list, and is not passed on.
            val isEmpty = TextUtils.isEmpty(it.queryText)
            if (isEmpty) {
              viewModel.searchResults.clear()
              refreshSearch()
            }
            // Only queries of two or more characters are searched: "K" is dropped without clearing
            // the results, while "Ka" calls viewModel.search.
            !isEmpty && it.queryText.length >= 2
          }
          .subscribeBy(
            onError = { error ->
              if (error is NoConnectivityException) {
                // Without connectivity, results come from viewModel.searchCache for the current
                // query.
                viewModel.searchCache(searchView?.query ?: "")
                refreshSearch()
              }
            },
            onNext = {
              viewModel.search(view.query)
            }
          )
      observers.add(queryDisposable)

      val connectDisposable = queryTrailListener.connect()
      observers.add(connectDisposable)
    }
  }

  private fun opacityButtonTapped() {
    activeEntityDelegate.clearActiveEntity(requireContext())
    binding.fragmentExploreOpacityView.toggle()
  }

  /**
   * The icon follows the action bar's state before the host toggles it: a showing bar gets the
   * collapse icon, because the tap is about to hide it.
   */
  private fun fullScreenButtonTapped() {
    val isOpen = (activity as? AppCompatActivity)?.supportActionBar?.isShowing ?: false
    if (isOpen) {
      binding.fragmentExploreToggleFullScreenButton
        .setImageDrawableX(R.drawable.ic_collapse)
    } else {
      binding.fragmentExploreToggleFullScreenButton
        .setImageDrawableX(R.drawable.ic_expand)
    }

    isFullScreen = !isFullScreen
    listener?.exploreMapDidToggleFullScreen()
  }

  private fun myLocationButtonTapped() {
    activeEntityDelegate.clearActiveEntity(requireContext())

    // The permission result can arrive after the fragment has gone, hence the validity check. The
    // location component is refreshed whether or not permission was granted.
    requireActivity().requestLocationPermissions { granted, error ->
      if (!isFragmentValid()) {
        return@requestLocationPermissions
      }

      locationDelegate.refreshLocationComponent(requireContext())

      if (granted) {
        fetchLocationAndZoom()
      } else {
        // A null error falls back to the text of LocationError.Unknown.
        showToast(error?.displayError() ?: LocationError.Unknown.displayError())
      }
    }
  }

  private fun offlineMapTapped() {
    OfflineMapIndexActivity.start(requireActivity())
  }

  private fun handleSearchItemClick(locationId: Long) {
    // Search picks pass true as the final argument, while map taps pass false.
    activeEntityDelegate.setActiveLocation(requireContext(), locationId, true)
    hideKeyboard()
    searchView?.isIconified = true
    searchMenuItem?.collapseActionView()
  }

  private fun handleSearchEmptyItemClick() {
    requireActivity().launchUrl(viewModel.fetchSubmitLocationUrl(), false)
  }

  private fun fetchLocationAndZoom() {
    locationManager.startLocationUpdates()
  }

  /**
   * Creates the delegate before handing it to activeEntityDelegate, then marks the map ready.
   * Because isMapReady is set just before the check, zoom and listeners are set up on every call.
   */
  override fun onMapReady(mapboxMap: MapboxMap) {
    mapDelegate = MapDelegate(mapboxMap).also { delegate ->
      delegate.setup(
        context = requireContext(),
        styleListener = this,
        listener = this,
        mapOverlaySelectionView = binding.fragmentExploreOverlaySelectionView,
        mapLegendView = binding.fragmentExploreMapLegend,
        mapOpacityView = binding.fragmentExploreOpacityView
      )
    }

    locationDelegate.initialize(mapboxMap)
    activeEntityDelegate.setMapDelegate(mapDelegate)

    viewModel.isMapReady = true
    map = mapboxMap

    if (viewModel.isMapReady) {
      setupMapZoom()
      setupMapListeners(mapboxMap)
    }
  }

  /**
   * Runs after each style load: it refreshes the location component, then re-applies style
   * changes, the current overlay and offline regions to the loaded style.
   */
  override fun onStyleLoaded(style: Style) {
    if (!isFragmentValid()) return

    val map = map ?: return
    if (!viewModel.isMapReady) return

    locationDelegate.refreshLocationComponent(requireContext())

    mapDelegate?.modifyStyles()
    mapDelegate?.selectMapOverlay(requireContext(), OverlayProvider.currentOverlay(requireContext()))
    mapDelegate?.refreshOfflineRegions(requireContext())
  }

  private fun setupMapZoom() {
    mapDelegate?.zoomToSavedSettings(animated = false)
  }

  private fun setupMapListeners(map: MapboxMap) {
    // Tapping the user-location puck closes search, the active card and the opacity panel.
    map.locationComponent.addOnLocationClickListener {
      collapseSearch()
      activeEntityDelegate.clearActiveEntity(requireContext())
      binding.fragmentExploreOpacityView.collapse()
    }

    map.addOnMapClickListener { selection ->
      collapseSearch()
      binding.fragmentExploreOpacityView.collapse()

      // The features that can be hit are the point layers plus one avalanche layer per animation
      // frame, named shortName-index; with a frameCount of 3 these are -0, -1 and -2.
      val layers = mutableListOf("single_points", "single_points_labels").apply {
        addAll(
          (0 until AvalancheOverlay.networkConfig.frameCount)
            .map { index -> "${AvalancheOverlay.networkConfig.shortName}-$index" }
        )
      }

      // The tap is converted to screen coordinates, and only the first feature in the expanded
      // rectangle counts.
      val pointing = map.projection.toScreenLocation(selection)
      val feature = map.queryRenderedFeatures(
        pointing.expandedRect(),
        *layers.toTypedArray()
      ).firstOrNull()

      // A Point with an id opens a location, and a Polygon or MultiPolygon with both id and
      // forecast_id opens an avalanche zone; anything else, including no hit, clears the card.
      if (feature != null) {
        if (feature.hasNonNullValueForProperty("id") &&
          feature.geometry()?.type() == "Point"
        ) {
          val locationId = feature.getNumberProperty("id").toLong()
          activeEntityDelegate.setActiveLocation(requireContext(), locationId, false)
        } else if (feature.hasNonNullValueForProperty("forecast_id") &&
          feature.hasNonNullValueForProperty("id") &&
          listOf("Polygon", "MultiPolygon").contains(feature.geometry()?.type())
        ) {
          val zoneId = feature.getNumberProperty("id").toLong()
          val forecastId = feature.getNumberProperty("forecast_id").toLong()
          activeEntityDelegate.setActiveZone(requireContext(), zoneId, forecastId)
        } else {
          activeEntityDelegate.clearActiveEntity(requireContext())
        }
      } else {
        activeEntityDelegate.clearActiveEntity(requireContext())
      }

      // Returning false leaves the click unconsumed for other map click listeners.
      false
    }

    // Each time the camera settles, the delegate saves its coordinates.
    map.addOnCameraIdleListener {
      mapDelegate?.persistCoordinates()
    }

    // Only user gestures close search and panels and notify the active entity; programmatic moves
    // such as the location zoom do not.
    map.addOnCameraMoveStartedListener { reason ->
      if (reason == MapboxMap.OnCameraMoveStartedListener.REASON_API_GESTURE) {
        collapseSearch()
        activeEntityDelegate.handleCameraMove(requireContext())
        binding.fragmentExploreOpacityView.collapse()
      }
    }
  }

  /**
   * Also tells the host, so the host's chrome matches the reset flag.
   */
  private fun resetFullScreen() {
    isFullScreen = true

    listener?.exploreMapDidResetFullScreen()
  }

  // Map view listener overrides
  override fun mapOverlayNeedsRefresh() {
    // The delegate asks for a refresh by starting the same network fetch used on resume.
    fetchMapSources()
  }

  /**
   * Every animation frame change clears the active card.
   */
  override fun mapOverlayDidAnimate(index: Int) {
    context?.let {
      activeEntityDelegate.clearActiveEntity(it)
    }
  }

  override fun mapOverlaySelectionViewDidTapLayer() {
    // The result is handled by mapOptionsResult, and the launch uses the up-down transition.
    val intent = MapOptionsActivity.intent(requireContext(), true, true)
    val animation = AnimationOption.UpDown
    mapOptionsResult.launch(intent, animation.compatAnimation(requireContext()))
  }

  override fun mapOverlaySelectionViewDidTapPlay() {
    mapDelegate?.playAnimation(requireContext())
  }

  override fun mapOverlaySelectionViewDidTapPause() {
    mapDelegate?.pauseAnimation()
  }

  override fun mapOverlaySelectionViewDidSelectIndex(index: Int) {
    mapDelegate?.animate(index, requireContext())
  }

  override fun mapOpacityViewDidChangeValue(value: Float) {
    mapDelegate?.adjustOpacity(value)
  }

  // ActiveEntityDelegateListener Overrides
  override fun handleActiveEntityNetworkError(error: ApiResult.Error) {
    handleApiError(error)
  }

  /**
   * Builds the mountain card and appends it to the delegate's adapter. A tap on the card opens
   * details at forecast index 0, and a forecast tap opens details at the chosen index.
   */
  private val activeLocationUiHandler: (MountainModel) -> Unit = { location ->
    val adapter = ExploreMountainAdapter(
      hasContent = true,
      location = location,
      forecasts = location.fiveDayForecast(),
      isLoading = activeEntityDelegate.isLoadingActiveEntity,
      currentUser = RepositoryProvider.user.currentUserViewModel()
    )
    adapter.itemClickEvent().subscribe { locationId ->
      handleActiveEntityLocationClick(locationId, 0)
    }
    adapter.forecastIndexClickEvent().subscribe { (locationId, forecastIndex) ->
      handleActiveEntityLocationClick(locationId, forecastIndex)
    }
    adapter.closeClickEvent().subscribe {
      handleActiveEntityCloseClick()
    }
    activeEntityDelegate.activeEntityAdapter.addAdapter(adapter)
  }

  /**
   * Builds the avalanche card; forecast can be null, so the forecast id passed on a tap can be
   * null too.
   */
  private val activeAvalancheUiHandler: (AvalancheZoneModel, AvalancheForecastModel?) -> Unit =
    { zone, forecast ->
      val adapter = AvalancheAdapter(
        hasContent = true,
        avalancheZone = zone,
        avalancheForecast = forecast,
        isLoading = activeEntityDelegate.isLoadingActiveEntity
      )
      adapter.itemClickEvent().subscribe {
        handleActiveEntityAvalancheClick(zone.id, forecast?.id)
      }
        .also { observers.add(it) }
      activeEntityDelegate.activeEntityAdapter.addAdapter(adapter)
    }

  internal fun handleActiveEntityAvalancheClick(
    avalancheZoneId: Long,
    forecastId: Long?
  ) {
    AvalancheZoneActivity.start(
      requireActivity(),
      avalancheZoneId,
      forecastId,
      true
    )
  }

  internal fun handleActiveEntityLocationClick(
    locationId: Long,
    currentForecastIndex: Int
  ) {
    MountainDetailActivity.start(requireActivity(), locationId, currentForecastIndex)
  }

  internal fun handleActiveEntityCloseClick() {
    activeEntityDelegate.clearActiveEntity(requireContext())
  }

  /**
   * Must be implemented by the host activity so it can show or hide its own chrome when the
   * full-screen state changes.
   */
  interface ExploreMapFragmentListener {
    fun exploreMapDidToggleFullScreen()
    fun exploreMapDidResetFullScreen()
  }

  companion object {
    internal fun newInstance(): ExploreMapFragment {
      return ExploreMapFragment()
    }
  }
}

/*
 * Shows a map of a set of favorite locations whose ids arrive in the launching intent, and lets
 * the user tap mountains or avalanche zones on it to see a summary card. The ids go into
 * BaseCampMapViewModel in onCreate. Each onResume asks MapNetworkViewModel for overlays and base
 * layers, and when the overlay fetch completes, refreshUi draws the favorite markers. Mapbox loads
 * the map asynchronously: onMapReady builds the MapDelegate and marks the map ready, then
 * onStyleLoaded applies the overlay and redraws. Map taps are resolved to features and handed to
 * ActiveEntityDelegate, which calls back into the two UI handlers to build the card shown in the
 * recycler.
 */
package com.torlador.ui.feature.basecamp

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.viewbinding.library.activity.viewBinding
import androidx.activity.viewModels
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.zalrano.android.core.location.extension.requestLocationPermissions
import com.zalrano.android.core.location.model.LocationError
import com.zalrano.android.core.location.observer.OneShotLocationManager
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback
import com.mapbox.mapboxsdk.maps.Style
import com.torlador.model.domain.avalanche.AvalancheForecastModel
import com.torlador.model.domain.avalanche.AvalancheZoneModel
import com.torlador.model.domain.map.MapBaseLayerModel
import com.torlador.model.domain.map.TileSourceModel
import com.torlador.model.domain.mountain.MountainModel
import com.torlador.model.provider.RepositoryProvider
import com.torlador.network.model.ApiResult
import com.torlador.ui.R
import com.torlador.ui.databinding.ActivityBaseCampMapBinding
import com.torlador.ui.extension.finish
import com.torlador.ui.extension.handleApiError
import com.torlador.ui.extension.logScreen
import com.torlador.ui.extension.showToast
import com.torlador.ui.extension.startActivity
import com.torlador.ui.feature.avalanche.AvalancheAdapter
import com.torlador.ui.feature.avalanche.AvalancheZoneActivity
import com.torlador.ui.feature.explore.ExploreMountainAdapter
import com.torlador.ui.feature.location.MountainDetailActivity
import com.torlador.ui.feature.map.MapDelegate
import com.torlador.ui.feature.map.MapViewDelegateListener
import com.torlador.ui.feature.map.activeentity.ActiveEntityDelegate
import com.torlador.ui.feature.map.extensions.expandedRect
import com.torlador.ui.feature.map.extensions.toLatLng
import com.torlador.ui.feature.map.layer.MapLayerProvider
import com.torlador.ui.feature.map.location.MapLocationDelegate
import com.torlador.ui.feature.map.offline.OfflineMapIndexActivity
import com.torlador.ui.feature.map.opacity.MapOpacityViewListener
import com.torlador.ui.feature.map.options.MapOptionsActivity
import com.torlador.ui.feature.map.overlay.overlays.standard.AvalancheOverlay
import com.torlador.ui.feature.map.overlay.provider.OverlayProvider
import com.torlador.ui.feature.map.overlay.selection.MapOverlaySelectionViewListener
import com.torlador.ui.feature.map.viewmodel.MapNetworkViewModel
import com.torlador.ui.model.AnimationOption
import com.torlador.ui.state.ApiState
import dagger.hilt.android.AndroidEntryPoint
import com.torlador.ui.feature.map.refreshOfflineRegions
import com.torlador.ui.feature.map.replaceVectorMarkers
import com.torlador.ui.feature.map.adjustOpacity
import com.torlador.ui.feature.map.resumeTimers
import com.torlador.ui.feature.map.pauseTimers
import com.torlador.ui.feature.map.playAnimation
import com.torlador.ui.feature.map.pauseAnimation
import com.torlador.ui.feature.map.animate
import com.torlador.ui.feature.map.zoomToLocation
import com.torlador.ui.feature.map.zoomToFitVectorMarkerMountains
import com.torlador.ui.feature.map.zoomToFitDefault

@AndroidEntryPoint
class BaseCampMapActivity :
    Hilt_BaseCampMapActivity(R.layout.activity_base_camp_map),
    OnMapReadyCallback, Style.OnStyleLoaded,
    MapViewDelegateListener, MapOverlaySelectionViewListener, MapOpacityViewListener,
    ActiveEntityDelegate.ActiveEntityDelegateListener {

    companion object {
        /**
         * Builds the intent with intent() and starts the screen with the UpDown animation, which
         * navigateBack reverses on exit.
         */
        internal fun start(activity: Activity, locationIds: LongArray) =
            activity.startActivity(
                intent(
                    activity, locationIds
                ), AnimationOption.UpDown
            )

        /**
         * The ids travel as a long array under PARAM_LOCATION_IDS, which onCreate reads back. An
         * empty array is passed through unchanged.
         */
        internal fun intent(context: Context, locationIds: LongArray): Intent =
            Intent(context, BaseCampMapActivity::class.java).apply {
                putExtras(bundleOf(PARAM_LOCATION_IDS to locationIds))
            }

        private const val PARAM_LOCATION_IDS = "PARAM_LOCATION_IDS"
    }

    /**
     * Sent to logScreen on every onResume, not only the first time the screen opens.
     */
    override val screenId: String get() = "Basecamp_Map_Page_View"
    private val binding: ActivityBaseCampMapBinding by viewBinding()
    /**
     * Both delegates are assigned in initialize(), which onCreate calls before getMapAsync.
     * onMapReady and onDestroy use them without checks, so initialize() must run first.
     */
    private lateinit var activeEntityDelegate: ActiveEntityDelegate
    private lateinit var locationDelegate: MapLocationDelegate
    /**
     * Stays null until Mapbox calls onMapReady. refreshUi, onStyleLoaded and mapOptionsResult
     * check it together with isMapReady and skip their map work until both are set.
     */
    private var map: MapboxMap? = null
    /**
     * Null until onMapReady, so every ?. call on it is silently skipped before then; for example,
     * the first onResume can run before the map exists.
     */
    var mapDelegate: MapDelegate? = null
    private val viewModel: BaseCampMapViewModel by viewModels()
    private val mapNetworkViewModel: MapNetworkViewModel by viewModels()

    /**
     * Lazy, so the manager is first built when initialize() registers it as a lifecycle observer.
     * Each fix it delivers zooms to zoom level 10 with the true flag. If mapDelegate is still
     * null, the fix is dropped.
     */
    private val locationManager by lazy {
        OneShotLocationManager(this, this, { location ->
            mapDelegate?.let {
                it.zoomToLocation(
                    location.toLatLng(),
                    10.0,
                    true
                )
            }
        })
    }

    /**
     * Dispatch shows the selection view's spinner. Complete hides it and calls refreshUi, so the
     * markers and overlays are redrawn after every overlay fetch, whether it succeeded or failed.
     * Success and Error carry no UI work of their own.
     */
    private val fetchOverlaysObserver = Observer<ApiState<List<TileSourceModel>>> { response ->
        when (response) {
            is ApiState.Dispatch -> binding.baseMapOverlaySelectionView.setLoading(true)
            is ApiState.Success -> Unit
            is ApiState.Error -> Unit
            is ApiState.Complete -> {
                binding.baseMapOverlaySelectionView.setLoading(false)
                refreshUi()
            }

            else -> {}
        }
    }

    private val fetchBaseLayersObserver = Observer<ApiState<List<MapBaseLayerModel>>> { response ->
        when (response) {
            is ApiState.Dispatch -> Unit
            is ApiState.Success -> Unit
            is ApiState.Error -> Unit
            is ApiState.Complete -> Unit

            else -> {}
        }
    }

    /**
     * Handles the result of MapOptionsActivity. It does nothing unless the result is RESULT_OK and
     * the map is ready. The base layer counts as unchanged only if both shortName and styleUrl
     * match the selected one. If only the overlay changed, that overlay is selected. If the layer
     * changed, selectMapLayer is called instead and the overlay branch is skipped.
     */
    private val mapOptionsResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult

            if (map == null || !viewModel.isMapReady) return@registerForActivityResult

            val layer = MapLayerProvider.currentLayer()
            // check if the map layer is still the same
            if (layer.shortName == mapDelegate?.selectedLayer?.shortName &&
                layer.styleUrl == mapDelegate?.selectedLayer?.styleUrl
            ) {
                // check if the map overlay is still the same
                if (OverlayProvider.currentOverlayShortName() != mapDelegate?.selectedOverlay?.shortName) {
                    mapDelegate?.selectMapOverlay(this, OverlayProvider.currentOverlay(this))
                }
            } else {
                mapDelegate?.selectMapLayer(layer, this)
            }
        }

    /**
     * Builds the mountain card for ActiveEntityDelegate from the mountain, its five-day forecast
     * and the delegate's loading flag. Tapping the card opens the detail screen at forecast index
     * 0, tapping a forecast day opens it at that day's index, and close clears the selection.
     */
    private val activeLocationUiHandler: (MountainModel) -> Unit = { location ->
        val fiveDayForecast = location.fiveDayForecast()
        val item = ExploreMountainAdapter(
            true, location, fiveDayForecast,
            activeEntityDelegate.isLoadingActiveEntity,
            currentUser = RepositoryProvider.user.currentUserViewModel()
        ).also {
            it.itemClickEvent().subscribe { id -> handleActiveEntityLocationClick(id, 0) }
            it.forecastIndexClickEvent()
                .subscribe { (id, index) -> handleActiveEntityLocationClick(id, index) }
            it.closeClickEvent().subscribe { handleActiveEntityCloseClick() }
        }
        activeEntityDelegate.activeEntityAdapter.addAdapter(item)
    }

    /**
     * Builds the avalanche zone card. The forecast may be null, in which case the click passes a
     * null forecast id on to AvalancheZoneActivity. The click subscription is kept in observers.
     */
    private val activeAvalancheUiHandler: (AvalancheZoneModel, AvalancheForecastModel?) -> Unit =
        { zone, forecast ->
            val item = AvalancheAdapter(
                true, zone, forecast,
                activeEntityDelegate.isLoadingActiveEntity
            ).also {
                observers.add(it.itemClickEvent()
                    .subscribe {
                        handleActiveEntityAvalancheClick(
                            zone.id,
                            forecast?.id
                        )
                    })
            }
            activeEntityDelegate.activeEntityAdapter.addAdapter(item)
        }

    /**
     * Order matters here. initialize() sets up the delegates before getMapAsync, because
     * onMapReady uses them. MapView.onCreate must also run before getMapAsync.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBackToolbar(binding.basecampMapToolbar.toolbar)
        // Extras are read only while the view model is new. After a configuration change the
        // ViewModel still holds the ids, so reading them again is skipped. A missing array becomes
        // an empty one.
        intent.extras?.takeIf { lastNonConfigurationInstance == null }?.let {
            viewModel.favoriteLocationIds = it.getLongArray(PARAM_LOCATION_IDS) ?: longArrayOf()
        }
        // Runs on every creation, including after a configuration change, using the ids already
        // held by the view model.
        viewModel.refresh()
        initialize()
        binding.baseMapMap.onCreate(savedInstanceState)
        binding.baseMapMap.getMapAsync(this)
    }

    /**
     * Fetches map sources again on each resume, so a return from another screen also redraws
     * through fetchOverlaysObserver. The timers resumed here are paused again in onPause.
     */
    override fun onResume() {
        super.onResume()
        logScreen(screenId)
        binding.baseMapMap.onResume()
        fetchMapSources()
        mapDelegate?.refreshMapOverlay(this)

        mapDelegate?.resumeTimers()
    }

    override fun onStart() {
        super.onStart()
        binding.baseMapMap.onStart()
    }

    override fun onStop() {
        super.onStop()
        binding.baseMapMap.onStop()
    }

    /**
     * Also collapses the opacity panel, so it is closed when the user comes back.
     */
    override fun onPause() {
        super.onPause()
        binding.baseMapMap.onPause()
        mapDelegate?.pauseTimers()

        binding.baseMapOpacityView.collapse()
    }

    /**
     * The delegates are released after the MapView, and mapDelegate only if the map ever became
     * ready.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.baseMapMap.onDestroy()

        mapDelegate?.onDestroy()
        activeEntityDelegate.onDestroy()
        locationDelegate.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.baseMapMap.onLowMemory()
    }

    /**
     * Routes the system back button through the same UpDown exit animation used on entry.
     */
    override fun onBackPressed() {
        navigateBack()
    }

    /**
     * The MapView writes its own state into the bundle, which onCreate later passes back to
     * baseMapMap.onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.baseMapMap.onSaveInstanceState(outState)
    }

    // Private Methods
    // --------------------------------------------------

    private fun initialize() {
        // Both LiveData sources are tied to this activity's lifecycle, so their observers only
        // receive updates while the screen is started.
        mapNetworkViewModel.fetchOverlaysState.observe(this, fetchOverlaysObserver)
        mapNetworkViewModel.fetchBaseLayersState.observe(this, fetchBaseLayersObserver)
        // Registering the one-shot location manager lets it follow the activity lifecycle. This
        // first access is also what creates it through the lazy delegate.
        lifecycle.addObserver(locationManager)

        supportActionBar?.title = "Favorites"
        binding.baseMapToggleOpacityButton.setOnClickListener { opacityButtonTapped() }
        binding.baseMapMyLocationButton.setOnClickListener { myLocationButtonTapped() }
        binding.baseMapOfflineButton.setOnClickListener { offlineMapTapped() }
        binding.baseMapOverlaySelectionView.setupView(this)
        binding.baseMapOpacityView.setupView(this, binding.baseMapToggleOpacityButton)

        locationDelegate = MapLocationDelegate()
        activeEntityDelegate = ActiveEntityDelegate()
        // Starts with no active entity, so no card shows until the user taps a feature on the map.
        activeEntityDelegate.initialize(
            recycler = binding.baseMapRecycler,
            listener = this,
            activeEntity = null,
            mountainClient = viewModel.mountainClient,
            avalancheClient = viewModel.avalancheClient,
            locationHandler = activeLocationUiHandler,
            avalancheHandler = activeAvalancheUiHandler,
        )
    }

    private fun navigateBack() {
        finish(AnimationOption.UpDown)
    }

    /**
     * Both fetches start together, but only the overlay fetch's completion triggers refreshUi.
     */
    private fun fetchMapSources() {
        mapNetworkViewModel.fetchOverlays()
        mapNetworkViewModel.fetchBaseLayers()
    }

    /**
     * Replaces the markers with the view model's current favorites. The fit-to-favorites zoom runs
     * only once, because the flag lives in the view model and so survives recreation. The active
     * entity is refreshed even while the map is not ready.
     */
    private fun refreshUi() {
        if (map != null && viewModel.isMapReady) {
            mapDelegate?.replaceVectorMarkers(this, viewModel.favoriteMarkers(), false)

            if (!viewModel.hasHadInitialZoom) {
                viewModel.hasHadInitialZoom = true
                mapDelegate?.zoomToFitVectorMarkerMountains()
            }

            mapDelegate?.refreshMapOverlay(this)
            mapDelegate?.refreshOfflineRegions(this)
        }
        activeEntityDelegate.refreshActiveEntity()
    }

    private fun fetchLocationAndZoom() {
        locationManager.startLocationUpdates()
    }

    private fun opacityButtonTapped() {
        activeEntityDelegate.clearActiveEntity(this)
        binding.baseMapOpacityView.toggle()
    }

    /**
     * Clears any card first. The permission callback can arrive after the activity starts
     * finishing, so it returns early in that case. The location component is refreshed whether or
     * not permission was granted. If permission is granted, a one-shot fix is requested and then
     * zoomed to through locationManager. Otherwise a toast shows the error, falling back to
     * LocationError.Unknown when the error is null.
     */
    private fun myLocationButtonTapped() {
        activeEntityDelegate.clearActiveEntity(this)
        requestLocationPermissions { granted, error ->
            if (isFinishing) return@requestLocationPermissions
            locationDelegate.refreshLocationComponent(this)

            if (granted) {
                fetchLocationAndZoom()
            } else {
                val displayError = error?.displayError() ?: LocationError.Unknown.displayError()
                showToast(displayError)
            }
        }
    }

    private fun offlineMapTapped() {
        OfflineMapIndexActivity.start(this)
    }

    // Map Methods
    // --------------------------------------------------

    override fun onMapReady(mapboxMap: MapboxMap) {
        // Sets up the delegate with this activity as its listener, style listener and view host.
        // It then shares the delegate with ActiveEntityDelegate before the ready flag and map are
        // set.
        mapDelegate = MapDelegate(mapboxMap).apply {
            setup(
                context = this@BaseCampMapActivity,
                listener = this@BaseCampMapActivity,
                styleListener = this@BaseCampMapActivity,
                mapOverlaySelectionView = binding.baseMapOverlaySelectionView,
                mapLegendView = binding.baseMapLegend,
                mapOpacityView = binding.baseMapOpacityView,
            )
        }
        locationDelegate.initialize(map = mapboxMap)
        activeEntityDelegate.setMapDelegate(mapDelegate)
        viewModel.isMapReady = true
        this.map = mapboxMap

        // Starts at the default fit without animation. Once the markers are placed, refreshUi's
        // one-time zoom to the favorites replaces it.
        if (viewModel.isMapReady) {
            setupDefaultMapLocation()
            setupMapListeners(mapboxMap)
        }
    }

    /**
     * Runs each time a style finishes loading, including after selectMapLayer. It reapplies the
     * location component, the style changes, the current overlay and the offline regions, then
     * redraws the markers through refreshUi.
     */
    override fun onStyleLoaded(style: Style) {
        if (map == null || !viewModel.isMapReady) return

        locationDelegate.refreshLocationComponent(this)
        mapDelegate?.modifyStyles()

        mapDelegate?.selectMapOverlay(this, OverlayProvider.currentOverlay(this))
        mapDelegate?.refreshOfflineRegions(this)
        refreshUi()
    }

    private fun setupDefaultMapLocation() {
        mapDelegate?.zoomToFitDefault(false)
    }

    private fun setupMapListeners(map: MapboxMap) {
        // Tapping the user-location puck closes any card and the opacity panel.
        map.locationComponent.addOnLocationClickListener {
            activeEntityDelegate.clearActiveEntity(this)
            binding.baseMapOpacityView.collapse()
        }

        map.addOnMapClickListener { latLng ->
            binding.baseMapOpacityView.collapse()

            // The queried layers are the two point layers plus one per avalanche animation frame.
            // For example, a frameCount of 3 with shortName "X" adds "X-0", "X-1" and "X-2".
            val features =
                mutableListOf("single_points", "single_points_labels")
            features += (0 until AvalancheOverlay.networkConfig.frameCount)
                .map { i -> "${AvalancheOverlay.networkConfig.shortName}-$i" }
                .toList()

            val screenPoint = map.projection.toScreenLocation(latLng)

            // Queries a rectangle built around the tap point by expandedRect instead of the single
            // pixel.
            val queryRect = screenPoint.expandedRect()

            val selectedFeatures =
                map.queryRenderedFeatures(queryRect, *features.toTypedArray())

            // Only the first rendered feature is used. A Point with an id becomes a location. A
            // Polygon or MultiPolygon with both id and forecast_id becomes an avalanche zone.
            // Anything else, or no hit, clears the card. The Point test comes first, so a point
            // carrying a forecast_id is still treated as a location.
            when (val feature = selectedFeatures.firstOrNull()) {
                null ->
                    activeEntityDelegate.clearActiveEntity(
                        this@BaseCampMapActivity
                    )

                else ->
                    // is this a location?
                    if (feature.hasNonNullValueForProperty("id") &&
                        feature.geometry()?.type() == "Point"
                    ) {
                        // The numeric id property is narrowed to Long to match the delegate's
                        // location ids.
                        val id = feature.getNumberProperty("id").toLong()
                        activeEntityDelegate.setActiveLocation(
                            this@BaseCampMapActivity,
                            id,
                            false
                        )
                    } else if (
                        feature.hasNonNullValueForProperty("forecast_id") &&
                        feature.hasNonNullValueForProperty("id") &&
                        listOf("Polygon", "MultiPolygon")
                            .contains(feature.geometry()?.type())
                    ) {
                        val id = feature.getNumberProperty("id").toLong()
                        val forecastId = feature.getNumberProperty("forecast_id").toLong()
                        activeEntityDelegate.setActiveZone(
                            this@BaseCampMapActivity,
                            id,
                            forecastId
                        )
                    } else
                        activeEntityDelegate.clearActiveEntity(this@BaseCampMapActivity)
            }

            // Returning false leaves the click unconsumed, so other map click listeners still
            // receive it.
            false
        }

        map.addOnCameraMoveStartedListener { cameraMoveReason ->
            // This prevents flicker when the programmatically trigger zooms.
            // Only a USER_GESTURE should trigger the active location to be cleared.
            if (cameraMoveReason == 1) {
                // Lets the delegate decide what to do with the card when the user moves the
                // camera, and closes the opacity panel.
                activeEntityDelegate.handleCameraMove(this@BaseCampMapActivity)
                binding.baseMapOpacityView.collapse()
            }
        }
    }

    // MapViewDelegateListener
    // --------------------------------------------------

    override fun mapOverlayNeedsRefresh() {
        // Fetches the overlays again; their completion redraws the map through
        // fetchOverlaysObserver and refreshUi.
        fetchMapSources()
    }

    override fun mapOverlayDidAnimate(index: Int) {
        // Any overlay animation frame change closes the card, whatever the index.
        activeEntityDelegate.clearActiveEntity(this)
    }

    // MapOverlaySelectionViewListener
    // --------------------------------------------------

    override fun mapOverlaySelectionViewDidTapLayer() {
        // Opens the options screen with the overlay and filter sections shown. Its result is
        // applied in mapOptionsResult.
        mapOptionsResult.launch(
            MapOptionsActivity.intent(
                this, isOverlayShown = true,
                isFilterShown = true
            ),
            AnimationOption.UpDown.compatAnimation(this)
        )
    }

    override fun mapOverlaySelectionViewDidTapPlay() {
        mapDelegate?.playAnimation(this)
    }

    override fun mapOverlaySelectionViewDidTapPause() {
        mapDelegate?.pauseAnimation()
    }

    override fun mapOverlaySelectionViewDidSelectIndex(index: Int) {
        // Moves the overlay animation to the frame index chosen in the selection view.
        mapDelegate?.animate(index, this)
    }

    // ActiveEntityDelegateListener
    // --------------------------------------------------

    override fun handleActiveEntityNetworkError(error: ApiResult.Error) {
        // Network failures while loading a card go to the shared API error handling.
        handleApiError(
            error,
        )
    }

    /**
     * Opens the zone screen with navigateBack set to true. The forecast id may be null when the
     * zone had no forecast.
     */
    fun handleActiveEntityAvalancheClick(zoneId: Long, forecastId: Long?) {
        AvalancheZoneActivity.start(
            this@BaseCampMapActivity, avalancheZoneId = zoneId,
            avalancheForecastId = forecastId, navigateBack = true
        )
    }

    /**
     * The forecast index is 0 for a plain card tap, or the index of the tapped forecast day.
     */
    fun handleActiveEntityLocationClick(locationId: Long, forecastIndex: Int) {
        MountainDetailActivity.start(this@BaseCampMapActivity, locationId, forecastIndex)
    }

    fun handleActiveEntityCloseClick() {
        activeEntityDelegate.clearActiveEntity(this@BaseCampMapActivity)
    }

    // MapOpacityViewListener
    // --------------------------------------------------

    override fun mapOpacityViewDidChangeValue(value: Float) {
        // Passes the slider value straight to the map overlay's opacity.
        mapDelegate?.adjustOpacity(value)
    }
}

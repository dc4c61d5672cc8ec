/*
 * Shows a Mapbox map centred on one mountain location or avalanche zone and lets the user tap map
 * features to change which entity is shown in the bottom recycler. The entity type and id come in
 * as intent extras and are copied into ActiveEntityMapViewModel in onCreate. initialize then wires
 * the network observers, buttons and ActiveEntityDelegate before the map exists. getMapAsync later
 * leads to onMapReady, which builds the MapDelegate, hands it to the entity delegate, marks the
 * map ready and positions the camera. onStyleLoaded and each completed overlay fetch started from
 * onResume refresh overlays and the active entity, and each lifecycle callback is also forwarded
 * to the MapView.
 */
package com.torlador.ui.feature.location

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.viewbinding.library.activity.viewBinding
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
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
import com.torlador.ui.databinding.ActivityActiveEntityMapBinding
import com.torlador.ui.extension.finish
import com.torlador.ui.extension.handleApiError
import com.torlador.ui.extension.logScreen
import com.torlador.ui.extension.showToast
import com.torlador.ui.extension.startActivity
import com.torlador.ui.feature.avalanche.AvalancheAdapter
import com.torlador.ui.feature.avalanche.AvalancheZoneActivity
import com.torlador.ui.feature.explore.ExploreMountainAdapter
import com.torlador.ui.feature.map.MapDelegate
import com.torlador.ui.feature.map.MapViewDelegateListener
import com.torlador.ui.feature.map.activeentity.ActiveEntityDelegate
import com.torlador.ui.feature.map.activeentity.ActiveEntityType
import com.torlador.ui.feature.map.addVectorPointSource
import com.torlador.ui.feature.map.adjustOpacity
import com.torlador.ui.feature.map.animate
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
import com.torlador.ui.feature.map.pauseAnimation
import com.torlador.ui.feature.map.pauseTimers
import com.torlador.ui.feature.map.playAnimation
import com.torlador.ui.feature.map.refreshOfflineRegions
import com.torlador.ui.feature.map.resumeTimers
import com.torlador.ui.feature.map.viewmodel.MapNetworkViewModel
import com.torlador.ui.feature.map.zoomToBoundingBox
import com.torlador.ui.feature.map.zoomToCoordinate
import com.torlador.ui.feature.map.zoomToFitDefault
import com.torlador.ui.feature.map.zoomToLocation
import com.torlador.ui.model.AnimationOption
import com.torlador.ui.state.ApiState
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects this activity's dependencies, and the layout id passed to the base constructor is
 * the layout the view binding refers to.
 */
@AndroidEntryPoint
class ActiveEntityMapActivity :
    Hilt_ActiveEntityMapActivity(R.layout.activity_active_entity_map),
    OnMapReadyCallback,
    Style.OnStyleLoaded,
    MapViewDelegateListener,
    MapOverlaySelectionViewListener,
    MapOpacityViewListener,
    ActiveEntityDelegate.ActiveEntityDelegateListener {
    // region Properties, Bindings, ViewModels
    override val screenId = "Mountain_Map_Page_View"

    // Bindings
    private val binding: ActivityActiveEntityMapBinding by viewBinding()

    // ViewModel
    private val viewModel: ActiveEntityMapViewModel by viewModels()
    /**
     * Loads the overlay and base layer sources; initialize observes its two states, and
     * fetchMapSources triggers both loads.
     */
    private val mapNetworkViewModel: MapNetworkViewModel by viewModels()

    // Delegates
    private lateinit var activeEntityDelegate: ActiveEntityDelegate
    /**
     * Created in initialize; onDestroy calls it unconditionally, so it relies on onCreate having
     * run initialize.
     */
    private lateinit var locationDelegate: MapLocationDelegate
    /**
     * Both map and mapDelegate stay null until onMapReady, so every safe call on them before then
     * does nothing.
     */
    private var map: MapboxMap? = null
    private var mapDelegate: MapDelegate? = null

    // LocationManager
    private val locationManager: OneShotLocationManager by lazy {
        // Built on first access, which is lifecycle.addObserver in initialize; each fix zooms to
        // level 10 with animation, and a fix that arrives while mapDelegate is still null is
        // dropped.
        OneShotLocationManager(this, this) { location -> mapDelegate?.zoomToLocation(location.toLatLng(), 10.0, animated = true) }
    }

    // Observers
    private val fetchOverlaysObserver = Observer<ApiState<List<TileSourceModel>>> { response ->
        when (response) {
            is ApiState.Dispatch -> binding.mountainMapOverlaySelectionView.setLoading(true)
            is ApiState.Success -> {}
            is ApiState.Error -> {}
            is ApiState.Complete -> {
                // Complete follows both success and error, so the spinner always stops and the map
                // and entity are refreshed whatever the fetch result.
                binding.mountainMapOverlaySelectionView.setLoading(false)
                refreshUi()
            }
        }
    }
    private val fetchBaseLayersObserver = Observer<ApiState<List<MapBaseLayerModel>>> { response ->
        when (response) {
            is ApiState.Dispatch -> {}
            is ApiState.Success -> {}
            is ApiState.Error -> {}
            is ApiState.Complete -> {}
        }
    }

    // Activity Results
    private val mapOptionsResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            // The options screen result is applied only once the map is ready; otherwise
            // onMapReady and onStyleLoaded pick up the stored choices later.
            map?.takeIf { viewModel.isMapReady }?.apply {
                val currentLayer = MapLayerProvider.currentLayer()
                // The layers are compared by both shortName and styleUrl, so a layer with the same
                // short name but a new style URL still forces a reload.
                val shouldRefreshLayer = currentLayer.shortName != mapDelegate?.selectedLayer?.shortName ||
                        currentLayer.styleUrl != mapDelegate?.selectedLayer?.styleUrl
                // A base layer change takes priority and the overlay is not reselected here;
                // onStyleLoaded, which selects the current overlay, covers it once the new style
                // loads.
                if (shouldRefreshLayer) {
                    // If the user selected a new base map, we should reset the map to apply the changes.
                    mapDelegate?.selectMapLayer(currentLayer, this@ActiveEntityMapActivity)
                } else if (OverlayProvider.currentOverlayShortName() != mapDelegate?.selectedOverlay?.shortName) {
                    // Otherwise, only the selected overlay needs to be updated.
                    mapDelegate?.selectMapOverlay(this@ActiveEntityMapActivity, OverlayProvider.currentOverlay(this@ActiveEntityMapActivity))
                }
            }
        }
    }

    // Active entity UI handlers
    private val activeLocationUiHandler: (MountainModel) -> Unit = { location ->
        val forecasts = location.fiveDayForecast()
        val isLoading = activeEntityDelegate.isLoadingActiveEntity
        val userModel = RepositoryProvider.user.currentUserViewModel()
        val adapter = ExploreMountainAdapter(true, location, forecasts, isLoading, userModel).apply {
            // Tapping the card itself opens the detail screen at forecast index 0, the first of
            // the five days.
            itemClickEvent().subscribe { handleActiveEntityLocationClick(it, 0) }
            forecastIndexClickEvent().subscribe {
                // The event carries a pair of location id and the tapped forecast day index, which
                // is passed through unchanged.
                val (locationId, forecastIndex) = it
                handleActiveEntityLocationClick(locationId, forecastIndex)
            }
            // The card's close button only clears the selection; it does not leave the screen.
            closeClickEvent().subscribe {
                handleActiveEntityCloseClick()
            }
        }
        activeEntityDelegate.activeEntityAdapter.addAdapter(adapter)
    }
    /**
     * The forecast may be null, in which case a null forecast id is passed on to
     * AvalancheZoneActivity.
     */
    private val activeAvalancheUiHandler: (AvalancheZoneModel, AvalancheForecastModel?) -> Unit = { avalancheZone, avalancheForecast ->
        val isLoading = activeEntityDelegate.isLoadingActiveEntity
        val adapter = AvalancheAdapter(true, avalancheZone, avalancheForecast, isLoading).apply {
            val subscriber = itemClickEvent().subscribe { handleActiveEntityAvalancheClick(avalancheZone.id, avalancheForecast?.id) }
            // The subscription is kept in the activity's observers collection.
            this@ActiveEntityMapActivity.observers.add(subscriber)
        }
        activeEntityDelegate.activeEntityAdapter.addAdapter(adapter)
    }
    // endregion

    // region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The toolbar is set up before initialize, which writes the entity title into
        // supportActionBar.
        setupBackToolbar(binding.mountainMapToolbar.toolbar)
        // Extras are copied only while the view model is new. After a configuration change the view
        // model keeps the values it already holds instead of having them overwritten.
        if (lastNonConfigurationInstance == null) {
            intent?.extras?.apply {
                // getLong returns 0 when the extra is missing.
                viewModel.activeEntityId = getLong(PARAM_ACTIVE_ENTITY_ID)
                val typeValue = getInt(PARAM_ACTIVE_ENTITY_TYPE, ActiveEntityType.None.value)
                // A missing extra falls back to None's value, and a value ActiveEntityType.from
                // cannot map also becomes None.
                viewModel.activeEntityType = ActiveEntityType.from(typeValue) ?: ActiveEntityType.None
            }
        }
        // The view model is initialized first because initialize reads viewModel.activeEntity for
        // the title and the delegate.
        viewModel.initialize()
        initialize()

        // The MapView gets the saved state before getMapAsync, whose callback arrives later in
        // onMapReady.
        binding.mountainMapMap.onCreate(savedInstanceState)
        binding.mountainMapMap.getMapAsync(this)
    }

    override fun onResume() {
        super.onResume()
        // Logged on each resume, with the current entity's analytics parameters.
        logScreen(screenId, viewModel.activeEntity.analyticsParams)
        binding.mountainMapMap.onResume()
        // Overlays and base layers are fetched again on every resume; the completed overlay fetch
        // then calls refreshUi.
        fetchMapSources()
        // Before onMapReady these delegate calls are skipped because mapDelegate is still null.
        mapDelegate?.refreshMapOverlay(this)
        mapDelegate?.resumeTimers()
    }

    override fun onStart() {
        super.onStart()
        binding.mountainMapMap.onStart()
    }

    override fun onStop() {
        super.onStop()
        binding.mountainMapMap.onStop()
    }

    override fun onPause() {
        super.onPause()
        binding.mountainMapMap.onPause()
        // Timers are paused here and resumed in onResume, so overlay timers stop running while the
        // screen is not in the foreground.
        mapDelegate?.pauseTimers()
        binding.mountainMapOpacityView.collapse()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The MapView is destroyed before the delegates that hold the map are released.
        binding.mountainMapMap.onDestroy()
        mapDelegate?.onDestroy()
        activeEntityDelegate.onDestroy()
        locationDelegate.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mountainMapMap.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mountainMapMap.onSaveInstanceState(outState)
    }

    override fun onBackPressed() {
        // Back closes the screen with the same up-down animation used to open it.
        navigateBack()
    }
    // endregion

    // region Initialization
    fun initialize() {
        mapNetworkViewModel.apply {
            // Both observers are bound to this activity's lifecycle, so they stop receiving
            // updates once it is destroyed.
            fetchOverlaysState.observe(this@ActiveEntityMapActivity, fetchOverlaysObserver)
            fetchBaseLayersState.observe(this@ActiveEntityMapActivity, fetchBaseLayersObserver)
        }
        // Registering the manager as a lifecycle observer lets it follow the activity's start and
        // stop.
        lifecycle.addObserver(locationManager)
        supportActionBar?.title = viewModel.activeEntity.title
        binding.apply {
            mountainMapToggleOpacityButton.setOnClickListener { opacityButtonTapped() }
            mountainMapMyLocationButton.setOnClickListener { myLocationButtonTapped() }
            mountainMapOfflineButton.setOnClickListener { offlineMapTapped() }
            // The selection and opacity views report back through the listener interfaces this
            // activity implements.
            mountainMapOverlaySelectionView.setupView(this@ActiveEntityMapActivity)
            mountainMapOpacityView.setupView(this@ActiveEntityMapActivity, mountainMapToggleOpacityButton)
        }
        locationDelegate = MapLocationDelegate()
        // The delegate gets the recycler, both API clients and the two UI handlers, which it calls
        // to build the card adapter for the selected entity.
        activeEntityDelegate = ActiveEntityDelegate().apply {
            initialize(
                recycler = binding.mountainMapRecycler,
                listener = this@ActiveEntityMapActivity,
                activeEntity = viewModel.activeEntity,
                mountainClient = viewModel.mountainClient,
                avalancheClient = viewModel.avalancheClient,
                locationHandler = activeLocationUiHandler,
                avalancheHandler = activeAvalancheUiHandler
            )
        }
    }

    private fun navigateBack() {
        finish(AnimationOption.UpDown)
    }

    private fun fetchMapSources() {
        // Both fetches run together; only the overlay result triggers a UI refresh.
        mapNetworkViewModel.apply {
            fetchOverlays()
            fetchBaseLayers()
        }
    }

    private fun refreshUi() {
        // A fetch can complete after the user has left, so refreshing a finishing activity is
        // skipped.
        if (isFinishing) {
            return
        }
        // The vector point source is added only when the overlay provider currently has a point
        // overlay.
        OverlayProvider.availablePointOverlay()?.let { mapDelegate?.addVectorPointSource(this, it) }
        mapDelegate?.refreshMapOverlay(this)
        mapDelegate?.refreshOfflineRegions(this)
        // Runs last so the entity card is rebuilt after the overlays and offline regions are
        // refreshed.
        activeEntityDelegate.refreshActiveEntity()
    }

    private fun fetchLocationAndZoom() {
        // The fix is handled by the lambda given to locationManager, which zooms to it.
        locationManager.startLocationUpdates()
    }
    // endregion

    // region Button Click Handlers
    private fun opacityButtonTapped() {
        // Any open entity card is cleared before the opacity panel is toggled.
        activeEntityDelegate.clearActiveEntity(this)
        binding.mountainMapOpacityView.toggle()
    }

    private fun myLocationButtonTapped() {
        activeEntityDelegate.clearActiveEntity(this)
        // The permission callback may arrive after the user has left, hence the isFinishing guard.
        requestLocationPermissions { success, error ->
            if (isFinishing) {
                return@requestLocationPermissions
            }
            // The location component is refreshed whether or not permission was granted.
            locationDelegate.refreshLocationComponent(this)
            if (success) {
                fetchLocationAndZoom()
            } else {
                // A denial without a specific error is reported with the Unknown error's message.
                val errorMessage = error?.displayError() ?: LocationError.Unknown.displayError()
                showToast(errorMessage)
            }
        }
    }

    private fun offlineMapTapped() {
        OfflineMapIndexActivity.start(this)
    }
    // endregion

    // region OnMapReadyCallback
    override fun onMapReady(mapboxMap: MapboxMap) {
        // The activity is passed three times for its listener roles, followed by the views the
        // delegate drives.
        mapDelegate = MapDelegate(mapboxMap).apply {
            setup(
                this@ActiveEntityMapActivity,
                this@ActiveEntityMapActivity,
                this@ActiveEntityMapActivity,
                binding.mountainMapOverlaySelectionView,
                binding.mountainMapLegend,
                binding.mountainMapOpacityView
            )
        }
        // The location delegate and the entity delegate can only use the map from this point on.
        locationDelegate.initialize(mapboxMap)
        activeEntityDelegate.setMapDelegate(mapDelegate)
        // isMapReady is set before map is assigned, so the takeIf check below always passes here.
        viewModel.isMapReady = true
        map = mapboxMap
        map?.takeIf { viewModel.isMapReady }?.apply {
            // The camera is positioned first, then the tap and camera listeners are attached.
            setupDefaultMapLocation()
            setupMapListeners(mapboxMap)
        }
    }

    override fun onStyleLoaded(style: Style) {
        // The style callback is ignored until onMapReady has marked the map ready and stored it.
        map?.takeIf { viewModel.isMapReady }?.apply {
            locationDelegate.refreshLocationComponent(this@ActiveEntityMapActivity)
            // Styles are modified before the overlay is selected and the offline regions are drawn
            // on top.
            mapDelegate?.modifyStyles()
            mapDelegate?.selectMapOverlay(this@ActiveEntityMapActivity, OverlayProvider.currentOverlay(this@ActiveEntityMapActivity))
            mapDelegate?.refreshOfflineRegions(this@ActiveEntityMapActivity)
            refreshUi()
        }
    }
    // endregion

    // region Setup Map
    private fun setupDefaultMapLocation() {
        // Precedence: bounding box first, then a single coordinate, then the default view, always
        // without animation so the map opens already positioned.
        val boundingBox = viewModel.activeEntity.boundingBox
        if (boundingBox != null) {
            mapDelegate?.zoomToBoundingBox(boundingBox, animated = false)
        } else if (viewModel.activeEntity.latLng != null) {
            mapDelegate?.zoomToCoordinate(viewModel.activeEntity.latLng, animated = false)
        } else {
            mapDelegate?.zoomToFitDefault(animated = false)
        }
    }

    private fun setupMapListeners(map: MapboxMap) {
        // Listen for location clicks
        map.locationComponent.addOnLocationClickListener {
            // Hide location popup, hide opacity
            activeEntityDelegate.clearActiveEntity(this)
            // A tap on the user location dot hides both the entity card and the opacity panel.
            binding.mountainMapOpacityView.collapse()
        }

        // Listen for map shape clicks
        map.addOnMapClickListener { latLng ->
            binding.mountainMapOpacityView.collapse()
            // 1. Gather Mapbox Layer Ids
            val layerIds = mutableListOf("single_points", "single_points_labels")
            // Add each forecast frame layer to the mix
            val avalancheFrameCount = AvalancheOverlay.networkConfig.frameCount
            (0 until avalancheFrameCount).forEach { index ->
                layerIds.add("${AvalancheOverlay.networkConfig.shortName}-$index")
            }

            // 2. Get Rendered Features around the tapped point
            val screenLocation = map.projection.toScreenLocation(latLng)
            // The tapped point is converted to screen space and widened into a rectangle, so a tap
            // near a feature can still hit it.
            val rect = screenLocation.expandedRect()
            // Only the two point layers and one layer per avalanche frame are queried; with 3
            // frames, layers <shortName>-0, -1 and -2 are added, and only the first feature found
            // is used.
            val firstFeature = map.queryRenderedFeatures(rect, *layerIds.toTypedArray()).firstOrNull()

            // 3. Process Results
            if (firstFeature == null) {
                // Clear if nothing was selected
                activeEntityDelegate.clearActiveEntity(this)
            } else if (firstFeature.hasNonNullValueForProperty("id") &&
                firstFeature.geometry()?.type() == "Point"
            ) {
                // Handle locations (points)
                val locationId = firstFeature.getNumberProperty("id").toLong()
                // Points are checked first, so any point feature with an id is treated as a
                // location; zoom is false to keep the camera where the user tapped.
                activeEntityDelegate.setActiveLocation(this, locationId, zoom = false)
            } else if (firstFeature.hasNonNullValueForProperty("forecast_id") &&
                firstFeature.hasNonNullValueForProperty("id") &&
                firstFeature.geometry()?.type() in listOf("Polygon", "MultiPolygon")
            ) {
                // Handle avalanche zones (shapes)
                val zoneId = firstFeature.getNumberProperty("id").toLong()
                // A polygon needs both an id and a forecast_id to count as an avalanche zone; a
                // polygon missing either clears the selection.
                val forecastId = firstFeature.getNumberProperty("forecast_id").toLong()
                activeEntityDelegate.setActiveZone(this, zoneId, forecastId)
            } else {
                // Clear everything else
                activeEntityDelegate.clearActiveEntity(this)
            }

            // Returning false leaves the click unconsumed, so other Mapbox click listeners still
            // receive it.
            return@addOnMapClickListener false
        }

        // Handle camera move listener
        map.addOnCameraMoveStartedListener { reason ->
            if (reason == MapboxMap.OnCameraMoveStartedListener.REASON_API_GESTURE) {
                // Only user gestures reach the delegate; camera moves made by code, such as the
                // zoom calls, are ignored.
                activeEntityDelegate.handleCameraMove(this)
                binding.mountainMapOpacityView.collapse()
            }
        }
    }
    // endregion

    // region Listeners

    // MapViewDelegateListener
    override fun mapOverlayNeedsRefresh() {
        // Refreshing the overlay is done by fetching the sources again, and the completed fetch
        // then calls refreshUi.
        fetchMapSources()
    }

    override fun mapOverlayDidAnimate(index: Int) {
        // Any animation frame change clears the entity card, since the feature under it may differ
        // in the new frame.
        activeEntityDelegate.clearActiveEntity(this)
    }

    // MapOverlaySelectionViewListener
    override fun mapOverlaySelectionViewDidTapLayer() {
        // The result is handled by mapOptionsResult, which reloads the base layer or the overlay.
        mapOptionsResult.launch(MapOptionsActivity.intent(this, true, true), AnimationOption.UpDown.compatAnimation(this))
    }

    override fun mapOverlaySelectionViewDidTapPlay() {
        mapDelegate?.playAnimation(this)
    }

    override fun mapOverlaySelectionViewDidTapPause() {
        mapDelegate?.pauseAnimation()
    }

    override fun mapOverlaySelectionViewDidSelectIndex(index: Int) {
        // Jumps the overlay animation to the chosen frame index.
        mapDelegate?.animate(index, this)
    }

    // ActiveEntityDelegateListener
    override fun handleActiveEntityNetworkError(error: ApiResult.Error) {
        // Network errors from the entity delegate go through the shared API error handling.
        handleApiError(error)
    }

    // Active entity adapter click handlers
    private fun handleActiveEntityAvalancheClick(avalancheZoneId: Long, activeAvalancheForecastId: Long?) {
        // The zone id and the optional forecast id come from the avalanche card.
        AvalancheZoneActivity.start(this, avalancheZoneId, activeAvalancheForecastId, true)
    }

    private fun handleActiveEntityLocationClick(locationId: Long, forecastIndex: Int) {
        // The forecast index is 0 for a card tap or the tapped day for a forecast tap.
        MountainDetailActivity.start(this, locationId, forecastIndex)
    }

    private fun handleActiveEntityCloseClick() {
        activeEntityDelegate.clearActiveEntity(this)
    }

    //MapOpacityViewListener
    override fun mapOpacityViewDidChangeValue(value: Float) {
        // The slider value is applied to the overlay opacity through the map delegate.
        mapDelegate?.adjustOpacity(value)
    }
    // endregion

    // region Static
    companion object {
        /**
         * Extra keys read in onCreate; the type is stored as its Int value and the id as a Long.
         */
        private const val PARAM_ACTIVE_ENTITY_TYPE = "PARAM_ACTIVE_ENTITY_TYPE"
        private const val PARAM_ACTIVE_ENTITY_ID = "PARAM_ACTIVE_ENTITY_ID"

        /**
         * Kept private so callers go through start, which also applies the opening animation.
         */
        private fun intent(context: Context, activeEntityType: ActiveEntityType, activeEntityId: Long): Intent {
            val args = arrayOf(
                PARAM_ACTIVE_ENTITY_TYPE to activeEntityType.value,
                PARAM_ACTIVE_ENTITY_ID to activeEntityId
            )
            // bundleOf stores the Int type and the Long id under the two keys read back in
            // onCreate.
            return Intent(context, ActiveEntityMapActivity::class.java).apply { putExtras(bundleOf(*args)) }
        }

        internal fun start(activity: Activity, activeEntityType: ActiveEntityType, activeEntityId: Long) {
            // Opens the screen with the up-down animation that navigateBack reverses on close.
            activity.startActivity(intent(activity, activeEntityType, activeEntityId), AnimationOption.UpDown)
        }
    }
    // endregion
}

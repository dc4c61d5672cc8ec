/*
 * Shows a Mapbox map for either drawing a new offline region or viewing one saved earlier. The
 * mode comes from the region id extra: an empty id gives Create mode, with the cutout overlay and
 * the save and base-layer buttons; any other id gives View mode, which zooms to that region's
 * stored points. onCreate runs initialize() before getMapAsync. onMapReady builds the MapDelegate,
 * sets viewModel.isMapReady and map, then sets the first zoom and the listeners. Most map work
 * afterwards checks both of those values first. Camera moves redraw the cutout, the save button
 * passes it to the save dialog, and tapping a map point selects it through ActiveEntityDelegate.
 */
package com.torlador.ui.feature.map.offline

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.viewbinding.library.activity.ActivityViewBindingDelegate
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.zalrano.android.core.location.extension.requestLocationPermissions
import com.zalrano.android.core.location.model.LocationError
import com.zalrano.android.core.location.observer.OneShotLocationManager
import com.zalrano.android.core.log.LogManager
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.offline.OfflineManager
import com.mapbox.mapboxsdk.offline.OfflineRegion
import com.torlador.model.domain.map.MapBaseLayerModel
import com.torlador.model.domain.map.TileSourceModel
import com.torlador.model.domain.mountain.MountainModel
import com.torlador.model.provider.RepositoryProvider
import com.torlador.network.model.ApiResult
import com.torlador.ui.BuildConfig
import com.torlador.ui.R
import com.torlador.ui.databinding.ActivityOfflineMapBinding
import com.torlador.ui.extension.finish
import com.torlador.ui.extension.getColorX
import com.torlador.ui.extension.handleApiError
import com.torlador.ui.extension.logScreen
import com.torlador.ui.extension.showToast
import com.torlador.ui.extension.startActivity
import com.torlador.ui.feature.explore.ExploreMountainAdapter
import com.torlador.ui.feature.location.MountainDetailActivity
import com.torlador.ui.feature.map.MapDelegate
import com.torlador.ui.feature.map.MapViewDelegateListener
import com.torlador.ui.feature.map.addVectorPointSource
import com.torlador.ui.feature.map.easeTo
import com.torlador.ui.feature.map.persistCoordinates
import com.torlador.ui.feature.map.refreshOfflineRegions
import com.torlador.ui.feature.map.zoomToLatLngBounds
import com.torlador.ui.feature.map.zoomToLocation
import com.torlador.ui.feature.map.zoomToSavedSettings
import com.torlador.ui.feature.map.activeentity.ActiveEntityDelegate
import com.torlador.ui.feature.map.config.MapSettings
import com.torlador.ui.feature.map.extensions.expandedRect
import com.torlador.ui.feature.map.extensions.toLatLng
import com.torlador.ui.feature.map.layer.MapLayerProvider
import com.torlador.ui.feature.map.location.MapLocationDelegate
import com.torlador.ui.feature.map.options.MapOptionsActivity
import com.torlador.ui.feature.map.overlay.provider.OverlayProvider
import com.torlador.ui.feature.map.viewmodel.MapNetworkViewModel
import com.torlador.ui.model.AnimationOption
import com.torlador.ui.state.ApiState
import com.torlador.utility.extensions.dpToPx
import dagger.hilt.android.AndroidEntryPoint
import me.toptas.fancyshowcase.FancyShowCaseQueue
import me.toptas.fancyshowcase.FancyShowCaseView
import me.toptas.fancyshowcase.FocusShape
import me.toptas.fancyshowcase.listener.OnViewInflateListener

/**
 * This class is passed as `this` to MapDelegate.setup, MapDelegate.selectMapLayer,
 * ActiveEntityDelegate.initialize and getMapAsync, so the activity receives the callbacks from
 * each of them.
 */
@AndroidEntryPoint
class OfflineMapActivity : Hilt_OfflineMapActivity(R.layout.activity_offline_map), OnMapReadyCallback, Style.OnStyleLoaded, MapViewDelegateListener, ActiveEntityDelegate.ActiveEntityDelegateListener, OfflineMapSaveDialogFragment.OfflineMapSaveListener {

    /**
     * onResume passes this id to logScreen every time the screen resumes.
     */
    override val screenId
        get() = "Offline_Map_Page_View"

    /**
     * initialize() picks the mode: Create when viewModel.regionId is empty, View otherwise.
     */
    enum class OfflineScreenMode {
        Create,
        View;

        /**
         * Create always gives a fixed title. View reads the region name from the pack's metadata.
         * It falls back to "View Offline Map" when the pack is null, when the metadata does not
         * parse, or when it has no name.
         */
        fun title(pack: OfflineRegion?): String {
            val untitled = "View Offline Map"

            return when (this) {
                Create -> "Create Offline Map"
                View -> {
                    val metadata = pack?.parseOfflineRegionMetaData()
                    return metadata?.parseRegionName() ?: untitled
                }
            }
        }
    }

    companion object {
        /* Extras */

        private const val PARAM_REGION_ID = "PARAM_REGION_ID"

        /* Helpers */

        internal fun intent(context: Context, regionId: String?): Intent {
            // A null regionId is still put into the bundle. onCreate reads it with getString(key,
            // ""), which returns the default "" for a null value, so the screen opens in Create
            // mode.
            return Intent(context, OfflineMapActivity::class.java).apply {
                putExtras(bundleOf(PARAM_REGION_ID to regionId))
            }
        }

        /**
         * Leaving out regionId opens Create mode, and the screen slides in with the UpDown
         * animation.
         */
        internal fun start(activity: Activity, regionId: String? = null) {
            activity.startActivity(intent(activity, regionId), AnimationOption.UpDown)
        }
    }

    /**
     * Both lateinit fields are assigned in initialize(). onCreate runs that before getMapAsync, so
     * onMapReady and onDestroy can use them without a check.
     */
    private lateinit var locationDelegate: MapLocationDelegate
    private lateinit var activeEntityDelegate: ActiveEntityDelegate

    /**
     * The view binding is resolved from the layout given to the superclass constructor.
     */
    private val binding by ActivityViewBindingDelegate(ActivityOfflineMapBinding::class.java)

    /**
     * This view model only runs the overlay and base-layer fetches started in fetchMapSources.
     */
    private val mapNetworkViewModel by viewModels<MapNetworkViewModel>()
    /**
     * This view model holds the screen state, including regionId, the mode, the ready and loaded
     * flags and the coach mark queue, so that state survives configuration changes.
     */
    internal val viewModel by viewModels<OfflineMapViewModel>()

    // ----------------------------------------
    // Properties
    // ----------------------------------------

    // Mapbox properties
    internal var mapDelegate: MapDelegate? = null
    /**
     * This stays null until onMapReady. Callers also check viewModel.isMapReady before using it.
     */
    private var map: MapboxMap? = null

    /**
     * This is created on first use. initialize() adds it as a lifecycle observer, and
     * startLocationUpdates starts it after permission is granted. Its callback eases the camera to
     * the fix at zoom 10.0.
     */
    private val locationManager by lazy {
        OneShotLocationManager(context = this, lifecycleOwner = this) { location ->
            mapDelegate?.zoomToLocation(location.toLatLng(), 10.0, true)
        }
    }

    // ----------------------------------------
    // View Lifecycle Methods
    // ----------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        // Extras are parsed only when lastNonConfigurationInstance is null. After a configuration
        // change, the view model already holds regionId and the region. The region lookup below is
        // asynchronous, so initialize() first sets the title with a null region and the callback
        // sets it again.
        super.onCreate(savedInstanceState)

        // Setup toolbar
        setupBackToolbar(binding.offlineMapToolbar.toolbar)

        // Parse extras
        intent.extras?.takeIf { lastNonConfigurationInstance == null }?.also { extras ->
            viewModel.regionId = extras.getString(PARAM_REGION_ID, "")

            // Refresh offline region
            OfflineManager.getInstance(this).listOfflineRegions(
                object : OfflineManager.ListOfflineRegionsCallback {
                    // The callback gets every offline region the SDK has stored. The list can be
                    // null.
                    override fun onList(offlineRegions: Array<OfflineRegion>?) {
                        // The first region whose parsed metadata id equals regionId is picked.
                        // This gives null if nothing matches, if the list is null, or if the
                        // metadata does not parse.
                        val region = offlineRegions?.firstOrNull { region ->
                            region.parseOfflineRegionMetaData()?.parseRegionId() == viewModel.regionId
                        }

                        // Storing null is allowed here: the View title then falls back to its
                        // default text.
                        viewModel.offlineRegion = region
                        initializeRegionTitle()
                    }

                    override fun onError(error: String?) {
                        // A null error message is logged as "Unknown Error". The region is cleared
                        // so the title uses its fallback.
                        LogManager.logError(error ?: "Unknown Error")

                        viewModel.offlineRegion = null
                        initializeRegionTitle()
                    }
                }
            )
        }

        // Misc.
        initialize()

        // Initialize Mapbox.
        binding.offlineMapMap.onCreate(savedInstanceState)
        // This call comes after initialize(), so the delegates that onMapReady uses are already
        // created.
        binding.offlineMapMap.getMapAsync(this)
    }

    /**
     * The screen view is logged and the map resumes. Overlay and base-layer fetches start again on
     * every resume, not only the first one.
     */
    override fun onResume() {
        super.onResume()
        logScreen(screenId)
        binding.offlineMapMap.onResume()
        fetchMapSources()
    }

    override fun onStart() {
        super.onStart()
        // The MapView lifecycle calls mirror the activity's lifecycle one for one.
        binding.offlineMapMap.onStart()
    }

    override fun onStop() {
        super.onStop()
        binding.offlineMapMap.onStop()
        // Queued coach marks are cancelled when the screen stops. The queue object stays in the
        // view model, and the tutorial flag is already set, so the marks are not queued again.
        viewModel.coachMark?.cancel(true)
    }

    override fun onPause() {
        super.onPause()
        binding.offlineMapMap.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The MapView is found by id with a safe call, then the map, active entity and location
        // delegates are torn down.
        findViewById<MapView>(R.id.offline_map_map)?.onDestroy()
        mapDelegate?.onDestroy()
        activeEntityDelegate.onDestroy()
        locationDelegate.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // The low-memory signal is passed on to the MapView.
        binding.offlineMapMap.onLowMemory()
    }

    /**
     * Back presses go through navigateBack so the screen closes with the UpDown animation.
     */
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        navigateBack()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The MapView's own camera state is saved into the same bundle.
        binding.offlineMapMap.onSaveInstanceState(outState)
    }

    // ----------------------------------------
    // View Event Handling
    // ----------------------------------------

    /**
     * Initializes the observers, views and delegates of the screen.
     */
    private fun initialize() {
        // Subscribe to view model events.
        mapNetworkViewModel.fetchOverlaysState.observe(this, fetchOverlaysObserver)
        // Both observers are tied to this activity's lifecycle.
        mapNetworkViewModel.fetchBaseLayersState.observe(this, fetchBaseLayersObserver)

        // Add location lifecycle listener.
        lifecycle.addObserver(locationManager)

        // Show the coach marks once the layout is done, if they haven't been shown yet.
        if (!MapSettings.mapOfflineTutorialShown && viewModel.coachMark == null) {
            // The coach marks use measured view sizes, so they wait for the first layout pass. The
            // listener removes itself after one call. The view model check stops a second queue
            // being built when a retained queue already exists.
            binding.offlineMapOuterContainer.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        initializeCoachMarks()
                        binding.offlineMapOuterContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
            )
        }

        // Show zoom text in QA mode.
        if (BuildConfig.QA_MODE) {
            // The text appears only in QA builds and is updated by the camera idle listener.
            binding.offlineMapZoomText.isVisible = true
        }

        // Set the UI mode.
        viewModel.offlineScreenMode = if (viewModel.regionId.isEmpty()) {
            // An empty regionId, including the "" default read from a missing or null extra, means
            // a new region is being drawn.
            OfflineScreenMode.Create
        } else {
            OfflineScreenMode.View
        }

        // Set the title.
        initializeRegionTitle()

        // Show the drawing views in create mode only.
        binding.offlineMapOverlayView.isVisible = viewModel.offlineScreenMode == OfflineScreenMode.Create
        // The drawing overlay and the button bar appear only in Create mode.
        // initializeBoundaryLayer sets the overlay's visibility again once the map has loaded.
        binding.offlineMapDrawButtonContainer.isVisible = viewModel.offlineScreenMode == OfflineScreenMode.Create
        // setWillNotDraw(false) makes the framework call the overlay's onDraw, which draws the
        // cutout.
        binding.offlineMapOverlayView.setWillNotDraw(false)

        // Add tap listeners.
        binding.offlineMapSaveDrawingButton.setOnClickListener { saveDrawingTapped() }
        // Tapping My Location clears any selection and asks for location permission first.
        binding.offlineMapMyLocationButton.setOnClickListener { myLocationButtonTapped() }
        // Tapping the base-layer button opens Map Options. The chosen layer is applied in
        // mapOptionsResult.
        binding.offlineMapSelectBaseLayer.setOnClickListener { baseLayerButtonTapped() }

        // Initialize the location delegate.
        locationDelegate = MapLocationDelegate()

        // Initialize the active entity stuff.
        activeEntityDelegate = ActiveEntityDelegate()
        // The screen starts with no active entity and no avalanche handler.
        // activeLocationUiHandler is declared later in the class, but property initializers run at
        // construction, before onCreate, so it is already set here.
        activeEntityDelegate.initialize(
            recycler = binding.offlineMapRecycler,
            listener = this,
            activeEntity = null,
            mountainClient = viewModel.mountainClient,
            avalancheClient = viewModel.avalancheClient,
            locationHandler = activeLocationUiHandler,
            avalancheHandler = null
        )
    }

    /**
     * Sets or refreshes the view's title.
     */
    internal fun initializeRegionTitle() {
        // This is called from initialize() and from both region lookup callbacks in onCreate. The
        // last call to run decides the title.
        supportActionBar?.title = viewModel.offlineScreenMode.title(viewModel.offlineRegion)
    }

    /**
     * Initializes the options menu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The menu holds the help item handled in onOptionsItemSelected.
        menuInflater.inflate(R.menu.menu_offline_map, menu)
        return true
    }

    /**
     * Handles the options menu item selection.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The help item opens the info dialog. Any other item goes to the default handling.
            R.id.menu_offline_map_help -> {
                helpTapped()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Navigate to the previous screen.
     */
    private fun navigateBack() {
        // This is the only exit path the activity defines, and it uses the UpDown animation.
        finish(AnimationOption.UpDown)
    }

    /**
     * Launch into the Map Options screen and await the result.
     */
    private fun launchMapOptions() {
        // Map Options opens with the overlay section hidden and the filter section shown.
        mapOptionsResult.launch(
            MapOptionsActivity.intent(this, isOverlayShown = false, isFilterShown = true),
            AnimationOption.UpDown.compatAnimation(this)
        )
    }

    /**
     * Applies the selected map layer when returning from Map Options.
     */
    private val mapOptionsResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        // Results are ignored unless the user confirmed and the map is ready.
        if (map == null || !viewModel.isMapReady) return@registerForActivityResult

        // A new layer is applied only if its shortName or styleUrl differs from the selected one.
        // This avoids reloading the style that is already in use.
        val layer = MapLayerProvider.currentLayer()
        if (layer.shortName != mapDelegate?.selectedLayer?.shortName || layer.styleUrl != mapDelegate?.selectedLayer?.styleUrl) {
            mapDelegate?.selectMapLayer(layer, this)
        }
    }

    /**
     * Show the save region dialog. The map must be ready.
     */
    private fun prepareRegionDownload() {
        // This does nothing until the map is ready. pathCutout turns the overlay's cutout into a
        // path using the map, and coordinatesFromPathCutout converts that path into map
        // coordinates through the projection.
        val map = map?.takeIf { viewModel.isMapReady } ?: return
        val zoomPath = binding.offlineMapOverlayView.pathCutout(map)

        mapDelegate?.selectedLayer?.also { selectedLayer ->
            map.style?.uri?.also { uri ->
                try {
                    // The dialog opens only if a layer is selected and the style has a URI. An
                    // IllegalStateException thrown by show is caught, and the tap then has no
                    // effect.
                    OfflineMapSaveDialogFragment.newInstance(
                        coordinates = viewModel.coordinatesFromPathCutout(zoomPath, map.projection),
                        layer = selectedLayer,
                        styleUrl = uri
                    ).show(supportFragmentManager, "OfflineMapSaveDialogFragment")
                } catch (e: IllegalStateException) {}
            }
        }
    }

    /**
     * Refreshes the boundary boxes for create mode.
     */
    private fun refreshDownloadPath() {
        // The cutout is redrawn only in Create mode, after the map has finished loading and once
        // the map is ready. The camera move listener calls this on every frame, so the guards run
        // often.
        if (viewModel.offlineScreenMode != OfflineScreenMode.Create) return
        if (!viewModel.isMapLoaded) return
        val map = map?.takeIf { viewModel.isMapReady } ?: return

        binding.offlineMapOverlayView.refreshCutout(map)
    }

    /**
     * Shows the download boundary in create mode and zooms in if needed.
     */
    private fun initializeBoundaryLayer() {
        // In View mode the overlay is hidden and nothing else happens.
        if (viewModel.offlineScreenMode != OfflineScreenMode.Create) {
            binding.offlineMapOverlayView.isVisible = false
            return
        }

        binding.offlineMapOverlayView.isVisible = true
        // The cutout is drawn once, right after the map finishes loading.
        refreshDownloadPath()

        val map = map?.takeIf { viewModel.isMapReady } ?: return
        // The camera zooms in only when it is below zoom 9. For example, at zoom 6.5 it eases to
        // 9.0 over 1250 ms around the current target, while at zoom 11 nothing changes.
        if (map.cameraPosition.zoom < 9.0) {
            mapDelegate?.easeTo(
                latLng = map.cameraPosition.target,
                zoom = 9.0,
                duration = 1250
            )
        }
    }

    /**
     * Fetches all available map layers.
     */
    private fun fetchMapSources() {
        // Both requests go through mapNetworkViewModel, and each one reports its state to its own
        // observer.
        mapNetworkViewModel.fetchOverlays()
        mapNetworkViewModel.fetchBaseLayers()
    }

    /**
     * Refreshes the UI.
     */
    private fun refreshUi() {
        // Load the available point overlay.
        if (map != null && viewModel.isMapReady) {
            // The point overlay is added only when a map exists and one is available. The active
            // entity and the offline regions are refreshed in every case.
            OverlayProvider.availablePointOverlay()?.also { overlayModel ->
                mapDelegate?.addVectorPointSource(this, overlayModel)
            }
        }

        // Refresh active entity.
        activeEntityDelegate.refreshActiveEntity()

        // Refresh the offline regions.
        mapDelegate?.refreshOfflineRegions(this)
    }

    /**
     * Fetches the user's location.
     */
    private fun fetchLocationAndZoom() {
        // The one-shot manager delivers a fix to its callback, which zooms the map.
        locationManager.startLocationUpdates()
    }

    /**
     * Handles when "Save Drawing" is tapped by the user.
     */
    private fun saveDrawingTapped() {
        // The download is set up from the cutout as it is now.
        prepareRegionDownload()
    }

    /**
     * Handles when "My Location" is tapped by the user.
     */
    private fun myLocationButtonTapped() {
        // The callback does nothing if the activity is finishing. Otherwise the location component
        // is refreshed whatever the result. Granted permission zooms to the user, and denied
        // permission shows the error, or the Unknown error when there is none.
        activeEntityDelegate.clearActiveEntity(context = this)
        requestLocationPermissions { granted, error ->
            if (isFinishing) return@requestLocationPermissions

            // Refresh the location component.
            locationDelegate.refreshLocationComponent(this)

            if (granted) {
                fetchLocationAndZoom()
            } else {
                // A null error falls back to LocationError.Unknown's message.
                showToast(error?.displayError() ?: LocationError.Unknown.displayError())
            }
        }
    }

    /**
     * Handles when "Select Base Layer" is tapped by the user.
     */
    private fun baseLayerButtonTapped() {
        // Any open entity popup is closed before Map Options opens.
        activeEntityDelegate.clearActiveEntity(context = this)
        launchMapOptions()
    }

    /**
     * Handles when the "help" menu button is tapped.
     */
    private fun helpTapped() {
        try {
            // An IllegalStateException from show is caught, and the tap then has no effect.
            OfflineMapInfoDialogFragment.newInstance().show(supportFragmentManager, "OfflineMapInfoDialogFragment")
        } catch (e: IllegalStateException) {}
    }

    /**
     * Observes the overlay fetch state.
     */
    private val fetchOverlaysObserver = Observer<ApiState<List<TileSourceModel>>> { response ->
        when (response) {
            is ApiState.Dispatch -> {}
            is ApiState.Success -> {}
            is ApiState.Error -> {}
            is ApiState.Complete -> {}
        }
    }

    /**
     * Observes the base layer fetch state.
     */
    private val fetchBaseLayersObserver = Observer<ApiState<List<MapBaseLayerModel>>> { response ->
        when (response) {
            is ApiState.Dispatch -> {}
            is ApiState.Success -> {}
            is ApiState.Error -> {}
            is ApiState.Complete -> {}
        }
    }

    // ----------------------------------------
    // HANDLERS: Mapbox
    // ----------------------------------------

    /**
     * Called when the [MapboxMap] is ready to be used.
     * This callback is triggered when the map view was initialised successfully.
     */
    override fun onMapReady(mapboxMap: MapboxMap) {
        // Setup the map delegate.
        mapDelegate = MapDelegate(mapboxMap).also { delegate ->
            delegate.setup(
                this,
                this,
                this,
                null,
                null,
                null,
                viewModel.mapLayerOverride(),
                true
            )
        }

        // Setup the location delegate.
        locationDelegate.initialize(mapboxMap)

        // Initialize the active entity delegate
        activeEntityDelegate.setMapDelegate(mapDelegate)

        // Enable the various handlers.
        viewModel.isMapReady = true
        // Setting map together with isMapReady enables the guarded paths: onStyleLoaded,
        // refreshUi, mapOptionsResult, prepareRegionDownload and refreshDownloadPath.
        map = mapboxMap

        // Begin handling state.
        if (map != null && viewModel.isMapReady) {
            // The first zoom is set before the listeners are added.
            setupMapZoom()
            // The listeners are added only once here, because onMapReady runs once for each
            // getMapAsync call.
            setupMapListeners(mapboxMap)
        }
    }

    /**
     * Called when the style of the Map has finished loading.
     */
    override fun onStyleLoaded(style: Style) {
        // Style loads that arrive before onMapReady has set its state are ignored.
        if (map == null || !viewModel.isMapReady) return

        // Setup the map UI.
        locationDelegate.refreshLocationComponent(this)
        // The location component and styles are refreshed first, then refreshUi adds overlays and
        // refreshes the entity and regions.
        mapDelegate?.modifyStyles()
        refreshUi()
    }

    /**
     * Adds the initial camera zoom. For when it's an existing offline area, zoom to the
     * supplied coordinates. Otherwise zoom to the saved settings.
     */
    private fun setupMapZoom() {
        // Create mode starts from the saved camera settings.
        if (viewModel.regionId.isEmpty()) {
            mapDelegate?.zoomToSavedSettings(false)
            return
        }

        // The stored regions are listed again here, apart from the lookup in onCreate. The camera
        // then fits the matching region's stored points.
        OfflineManager.getInstance(this).listOfflineRegions(
            object : OfflineManager.ListOfflineRegionsCallback {
                override fun onList(offlineRegions: Array<OfflineRegion>?) {
                    // firstNotNullOfOrNull pairs the first region whose metadata id matches with
                    // that metadata. When there is no match or the list is null, (null to null)
                    // sends the code to the saved-settings branch.
                    val (pack, metadata) = (offlineRegions?.firstNotNullOfOrNull { region ->
                        region.parseOfflineRegionMetaData()
                            ?.takeIf { metadata -> metadata.parseRegionId() == viewModel.regionId }
                            ?.let { metadata ->
                                region to metadata
                            }
                    }) ?: (null to null)

                    if (pack != null && metadata != null) {
                        // The bounds contain every stored point, so the camera fits the whole
                        // saved region.
                        val boundsBuilder = LatLngBounds.Builder()
                        val coordinates = metadata
                            .parseOfflineRegionPoints()
                        boundsBuilder.includes(
                            coordinates.map { point ->
                                point.toLatLng()
                            }
                        )

                        mapDelegate?.zoomToLatLngBounds(boundsBuilder.build())
                    } else {
                        // With no matching region, the camera falls back to the saved settings,
                        // just as in Create mode.
                        mapDelegate?.zoomToSavedSettings(false)
                    }
                }

                override fun onError(error: String?) {
                    // A listing error is logged, with "Unknown Error" when the message is null,
                    // and the camera falls back to the saved settings.
                    LogManager.logError(error ?: "Unknown Error")
                    mapDelegate?.zoomToSavedSettings(false)
                }
            }
        )
    }

    /**
     * Add map listeners.
     */
    private fun setupMapListeners(map: MapboxMap) {
        // Handle clicks on the location component.
        map.locationComponent.addOnLocationClickListener {
            // Tapping the user's location marker closes any entity popup.
            activeEntityDelegate.clearActiveEntity(context = this)
        }

        // Handle map did finish loading.
        binding.offlineMapMap.addOnDidFinishLoadingMapListener {
            // isMapLoaded is set here. refreshDownloadPath checks it, so the cutout is not drawn
            // until this event fires.
            viewModel.isMapLoaded = true
            initializeBoundaryLayer()
        }

        // Handle map click events.
        map.addOnMapClickListener { coordinate ->
            val pointf = map.projection.toScreenLocation(coordinate)
            // The tap point becomes a screen rectangle, and rendered features are queried on the
            // "single_points" and "single_points_labels" layers. The first feature is selected
            // only if it has a non-null "id" property. Any other tap clears the selection.
            val features = map.queryRenderedFeatures(pointf.expandedRect(), "single_points", "single_points_labels")

            // Select the tapped location, or clear the selection.
            features.firstOrNull()?.takeIf { feature ->
                feature.hasNonNullValueForProperty("id")
            }?.also { feature ->
                activeEntityDelegate.setActiveLocation(this, feature.getNumberProperty("id").toLong(), false)
            } ?: run {
                activeEntityDelegate.clearActiveEntity(context = this)
            }

            // Returning false leaves the click unconsumed, so other map click listeners still get
            // it.
            false
        }

        // Handle camera state changes.
        map.addOnCameraIdleListener {
            // The camera position is saved when the camera stops moving. In QA builds the zoom
            // level is also shown.
            mapDelegate?.persistCoordinates()

            if (BuildConfig.QA_MODE) {
                binding.offlineMapZoomText.text = map.cameraPosition.zoom.toString()
            }
        }

        // Handle camera position changes.
        map.addOnCameraMoveListener {
            // The cutout is redrawn on each camera move so it follows the map.
            refreshDownloadPath()
        }

        // Handle camera move reason changes.
        map.addOnCameraMoveStartedListener { reason ->
            if (reason == MapboxMap.OnCameraMoveStartedListener.REASON_API_GESTURE) {
                // Only moves the user makes by gesture reach the entity delegate. Camera moves
                // started by code, such as easeTo, are ignored.
                activeEntityDelegate.handleCameraMove(context = this)
            }
        }
    }

    // ----------------------------------------
    // HANDLERS: Map Listener
    // ----------------------------------------

    override fun mapOverlayDidAnimate(index: Int) {
        // Close active entity popup.
        activeEntityDelegate.clearActiveEntity(context = this)
    }

    override fun mapOverlayNeedsRefresh() {
        // no-op
    }

    // ----------------------------------------
    // HANDLERS: Active Entity
    // ----------------------------------------

    override fun handleActiveEntityNetworkError(error: ApiResult.Error) {
        // Network errors from loading the active entity use the shared API error handling.
        handleApiError(error)
    }

    internal fun handleActiveEntityLocationClick(locationId: Long, forecastIndex: Int) {
        // The detail screen opens at the given forecast index. An item tap passes 0.
        MountainDetailActivity.start(this, locationId, forecastIndex)
    }

    internal fun handleActiveEntityCloseClick() {
        // The close button in the popup clears the selection.
        activeEntityDelegate.clearActiveEntity(context = this)
    }

    /**
     * This runs when a location has loaded. It builds a popup adapter for that location. Item taps
     * open the detail screen at forecast 0. Forecast taps pass the (id, index) pair, and close
     * taps clear the selection.
     */
    private val activeLocationUiHandler: (MountainModel) -> Unit = { location ->
        val forecasts = location.fiveDayForecast()

        val adapter = ExploreMountainAdapter(
            hasContent = true,
            location = location,
            forecasts = forecasts,
            isLoading = activeEntityDelegate.isLoadingActiveEntity,
            currentUser = RepositoryProvider.user.currentUserViewModel()
        )
        adapter.itemClickEvent()
            .subscribe { locationId ->
                handleActiveEntityLocationClick(locationId = locationId, forecastIndex = 0)
            }
        adapter.forecastIndexClickEvent()
            .subscribe { bundle ->
                handleActiveEntityLocationClick(locationId = bundle.first, forecastIndex = bundle.second)
            }
        adapter.closeClickEvent()
            .subscribe {
                // The close button's events go through the same handler as the other close paths.
                handleActiveEntityCloseClick()
            }

        // Add adapter after everything else is all setup.
        activeEntityDelegate.activeEntityAdapter.addAdapter(adapter)
    }

    // ----------------------------------------
    // HANDLERS: Download Listener
    // ----------------------------------------

    override fun offlineMapSaveDidSelectDifferentLayer() {
        // When the save dialog asks for a different layer, Map Options opens. mapOptionsResult
        // applies the choice.
        launchMapOptions()
    }

    override fun offlineMapDidComplete() {
        // After a download completes, the map's offline region display is refreshed.
        mapDelegate?.refreshOfflineRegions(this)
    }

    // ----------------------------------------
    // HANDLERS: Coachmarks
    // ----------------------------------------

    /**
     * Initializes the coach mark instructional popovers.
     */
    private fun initializeCoachMarks() {
        // The flag is set before anything is shown, so the tutorial is not shown again even if it
        // is cancelled in onStop.
        MapSettings.mapOfflineTutorialShown = true
        // The queue is kept in the view model, where initialize() and onStop can reach it.
        viewModel.coachMark = FancyShowCaseQueue()

        // The hint is declared before it is built so the button listener can capture it. The
        // button then hides the hint it sits in.
        var mapHint: FancyShowCaseView? = null
        val mapExitListener = View.OnClickListener { mapHint?.hide() }
        mapHint = FancyShowCaseView.Builder(this)
            .customView(R.layout.view_coachmark, object : OnViewInflateListener {
                override fun onViewInflated(view: View) {
                    // Inflation setup is skipped when the activity is finishing.
                    if (isFinishing) return

                    view.findViewById<AppCompatTextView>(R.id.coach_mark_text)!!.text =
                        "Navigate to the area that you would like to download."
                    view.findViewById<AppCompatButton>(R.id.coach_mark_button)!!.text = "Next"
                    view.findViewById<AppCompatButton>(R.id.coach_mark_button)!!.setOnClickListener(mapExitListener)

                    val params = view.layoutParams as FrameLayout.LayoutParams
                    // The hint text is placed halfway down the map. The focus circle is centred on
                    // the outer container, with a radius of half its width. For example, a
                    // 1080×1920 container gives a circle at (540, 960) with radius 540.
                    params.topMargin = binding.offlineMapMap.height / 2
                    view.layoutParams = params
                }
            })
            .delay(200)
            .focusCircleAtPosition(
                binding.offlineMapOuterContainer.width / 2,
                binding.offlineMapOuterContainer.height / 2,
                binding.offlineMapOuterContainer.width / 2
            )
            .focusShape(FocusShape.CIRCLE)
            .disableFocusAnimation()
            .backgroundColor(getColorX(R.color.CoachMarkBackground))
            .roundRectRadius(5f.dpToPx().toInt())
            .closeOnTouch(true)
            .build()

        // The base-layer hint is set up like the map hint, but it focuses the base-layer button.
        var baseLayerHint: FancyShowCaseView? = null
        val baseLayerListener = View.OnClickListener { baseLayerHint?.hide() }
        baseLayerHint = FancyShowCaseView.Builder(this)
            .customView(R.layout.view_coachmark, object : OnViewInflateListener {
                override fun onViewInflated(view: View) {
                    if (isFinishing) return

                    view.findViewById<AppCompatTextView>(R.id.coach_mark_text)!!.text =
                        "Select the base map to save offline."
                    view.findViewById<AppCompatButton>(R.id.coach_mark_button)!!.text = "Next"
                    view.findViewById<AppCompatButton>(R.id.coach_mark_button)!!.setOnClickListener(baseLayerListener)

                    val params = view.layoutParams as FrameLayout.LayoutParams
                    val location = IntArray(2)
                    binding.offlineMapDrawButtonContainer.getLocationOnScreen(location)

                    // The text sits 110dp above the top of the draw button container on screen,
                    // above the focused button.
                    params.topMargin = location[1] - 110f.dpToPx().toInt()
                    view.layoutParams = params
                    view.invalidate()
                }
            })
            .focusOn(binding.offlineMapSelectBaseLayer)
            .focusShape(FocusShape.ROUNDED_RECTANGLE)
            .disableFocusAnimation()
            .backgroundColor(getColorX(R.color.CoachMarkBackground))
            .roundRectRadius(5f.dpToPx().toInt())
            .closeOnTouch(true)
            .build()

        var saveHint: FancyShowCaseView? = null
        val saveDrawingListener = View.OnClickListener { saveHint?.hide() }
        // The save hint is the last in the queue, so its button reads "Done".
        saveHint = FancyShowCaseView.Builder(this)
            .customView(R.layout.view_coachmark, object : OnViewInflateListener {
                override fun onViewInflated(view: View) {
                    if (isFinishing) return

                    view.findViewById<AppCompatTextView>(R.id.coach_mark_text)!!.text =
                        "Name, save, and download your offline map."
                    view.findViewById<AppCompatButton>(R.id.coach_mark_button)!!.text = "Done"
                    view.findViewById<AppCompatButton>(R.id.coach_mark_button)!!.setOnClickListener(saveDrawingListener)

                    val params = view.layoutParams as FrameLayout.LayoutParams
                    val location = IntArray(2)
                    binding.offlineMapDrawButtonContainer.getLocationOnScreen(location)

                    // This uses the same 110dp offset above the button container as the base-layer
                    // hint.
                    params.topMargin = location[1] - 110f.dpToPx().toInt()
                    view.layoutParams = params
                    view.invalidate()
                }
            })
            .focusOn(binding.offlineMapSaveDrawingButton)
            .focusShape(FocusShape.ROUNDED_RECTANGLE)
            .disableFocusAnimation()
            .backgroundColor(getColorX(R.color.CoachMarkBackground))
            .roundRectRadius(5f.dpToPx().toInt())
            .closeOnTouch(true)
            .build()

        // The hints are shown in this order: map area, base layer, then save.
        viewModel.coachMark?.add(mapHint)
        viewModel.coachMark?.add(baseLayerHint)
        viewModel.coachMark?.add(saveHint)
        viewModel.coachMark?.show()
    }

}

/*
 * Shows one mountain, identified by an id passed in the launching intent, on a Mapbox map with
 * layer, overlay, opacity and location controls. onCreate reads the id, and initialize loads the
 * mountain and wires the views and delegates. The map then loads asynchronously: onMapReady builds
 * the MapDelegate and hands it to the active-entity delegate, and onStyleLoaded applies overlays
 * and refreshes the UI. Map sources are refetched on every resume and whenever the map delegate
 * asks, and each overlay fetch ends in refreshUi. The map view's lifecycle calls are forwarded
 * from the matching activity callbacks.
 */
package com.torlador.ui.feature.mountain

import android.app.Activity
import android.content.Intent
import android.graphics.RectF
import android.os.Bundle
import android.viewbinding.library.activity.ActivityViewBindingDelegate
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.zalrano.android.core.location.extension.requestLocationPermissions
import com.zalrano.android.core.location.model.LocationError
import com.zalrano.android.core.location.observer.OneShotLocationManager
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback
import com.mapbox.mapboxsdk.maps.Style
import com.torlador.model.domain.mountain.MountainModel
import com.torlador.model.provider.RepositoryProvider
import com.torlador.network.client.MapClient
import com.torlador.network.client.MountainClient
import com.torlador.network.model.ApiResult
import com.torlador.ui.R
import com.torlador.ui.databinding.ActivityMountainMapBinding
import com.torlador.ui.extension.finish
import com.torlador.ui.extension.handleApiError
import com.torlador.ui.extension.logScreenEvent
import com.torlador.ui.extension.showToast
import com.torlador.ui.extension.startActivity
import com.torlador.ui.feature.map.MapDelegate
import com.torlador.ui.feature.map.MapViewDelegateListener
import com.torlador.ui.feature.map.activeentity.ActiveEntityDelegate
import com.torlador.ui.feature.map.extensions.toLatLng
import com.torlador.ui.feature.map.layer.MapLayerProvider
import com.torlador.ui.feature.map.location.MapLocationDelegate
import com.torlador.ui.feature.map.offline.OfflineMapIndexActivity
import com.torlador.ui.feature.map.opacity.MapOpacityViewListener
import com.torlador.ui.feature.map.options.MapOptionsActivity
import com.torlador.ui.feature.map.overlay.provider.OverlayProvider
import com.torlador.ui.feature.map.overlay.selection.MapOverlaySelectionViewListener
import com.torlador.ui.model.AnimationOption
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

@AndroidEntryPoint
class MountainMapActivity : Hilt_MountainMapActivity(R.layout.activity_mountain_map),
    OnMapReadyCallback,
    Style.OnStyleLoaded,
    MapViewDelegateListener,
    MapOverlaySelectionViewListener,
    MapOpacityViewListener,
    ActiveEntityDelegate.ActiveEntityDelegateListener {

    /**
     * Public and mutable so the state saver can write it back in restore. Stays 0 when neither the
     * intent nor saved state supplies an id.
     */
    var mountainId: Long = 0

    override val screenIdentifier: String
        get() = "Mountain_Map_Page_View"

    private val binding by ActivityViewBindingDelegate(ActivityMountainMapBinding::class.java)

    /**
     * map and isMapReady are set together only in onMapReady. The options result and onStyleLoaded
     * check them so that neither touches the map before it exists.
     */
    private var map: MapboxMap? = null
    private var isMapReady: Boolean = false
    /**
     * Null until onMapReady, so every use goes through ?. and is silently skipped before then.
     */
    private var mapDelegate: MapDelegate? = null
    private lateinit var locationDelegate: MapLocationDelegate
    /**
     * Created on first use in initialize, where it is added as a lifecycle observer. Each location
     * it reports zooms the map to level 10 with animation.
     */
    private val locationManager by lazy { OneShotLocationManager(this, context = this) {
        mapDelegate?.zoomToLocation(it.toLatLng(), 10.0, true)
    } }
    /**
     * Assigned in initialize during onCreate. onResume reads its name, so initialize must have run
     * first.
     */
    private lateinit var mountain: MountainModel
    private lateinit var activeEntityDelegate: ActiveEntityDelegate

    @Inject
    lateinit var mountainClient: MountainClient

    @Inject
    lateinit var mapClient: MapClient

    /**
     * Handles the return from MapOptionsActivity, acting only on RESULT_OK with a ready map. A
     * changed base layer is applied first. The overlay short name is compared only when the layer
     * short name is unchanged.
     */
    private val mapOptionsResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        map?.let { if (isMapReady) {
            val layer = MapLayerProvider.currentLayer()
            if (layer.shortName != mapDelegate?.selectedLayer?.shortName) {
                mapDelegate?.selectMapLayer(layer, this)
            } else if (OverlayProvider.currentOverlayShortName() != mapDelegate?.selectedOverlay?.shortName) {
                mapDelegate?.selectMapOverlay(this, OverlayProvider.currentOverlay(this))
            }
        } }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBackToolbar(binding.mountainMapToolbar.toolbar)

        // Reads the id only on a fresh start. When the activity is recreated with saved state, the
        // id comes from the state saver instead.
        intent?.extras?.takeIf { savedInstanceState == null }?.let {
            mountainId = it.getLong(PARAM_MOUNTAIN_ID)
        }

        // Must run before the map view is created, because onMapReady uses the location and
        // active-entity delegates that initialize builds.
        initialize()

        // The map view needs its own onCreate with the saved bundle before getMapAsync, which
        // calls onMapReady later.
        binding.mountainMapMap.onCreate(savedInstanceState)
        binding.mountainMapMap.getMapAsync(this)
    }

    override fun onResume() {
        super.onResume()
        logScreenEvent(screenIdentifier, mapOf("point_id" to mountainId.toString(), "point_name" to mountain.name))
        binding.mountainMapMap.onResume()
        // Sources are refetched on every resume, including the return from the options and offline
        // screens.
        fetchMapSources()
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
        // Animation timers stop while paused and restart in onResume.
        mapDelegate?.pauseTimers()
        binding.mountainMapOpacityView.collapse()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.mountainMapMap.onDestroy()
        mapDelegate?.onDestroy()
        // Both delegates are lateinit and set in initialize, so onDestroy relies on onCreate
        // having reached it.
        activeEntityDelegate.onDestroy()
        locationDelegate.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mountainMapMap.onLowMemory()
    }

    override fun onBackPressed() {
        navigateBack()
    }

    fun initialize() {
        lifecycle.addObserver(locationManager)

        // Falls back to an empty MountainModel when the repository has no entry for the id, so the
        // title and the initial zoom still run.
        mountain = RepositoryProvider.mountain.viewModelWithId(mountainId) ?: MountainModel()
        supportActionBar?.title = mountain.displayName()

        binding.mountainMapToggleOpacityButton.setOnClickListener { opacityButtonTapped() }
        binding.mountainMapMyLocationButton.setOnClickListener { myLocationButtonTapped() }
        binding.mountainMapOfflineButton.setOnClickListener { offlineMapTapped() }
        binding.mountainMapOverlaySelectionView.setupView(this)
        binding.mountainMapOpacityView.setupView(this, binding.mountainMapToggleOpacityButton)

        locationDelegate = MapLocationDelegate()
        activeEntityDelegate = ActiveEntityDelegate()
        binding.mountainMapRecycler.let {
            // The recycler hosts the active-entity panel, and the delegate uses mountainClient to
            // load its data.
            activeEntityDelegate.initialize(it, this, null, mountainClient)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mountainMapMap.onSaveInstanceState(outState)
    }

    private fun navigateBack() {
        finish(AnimationOption.UpDown)
    }

    /**
     * Starts two independent IO coroutines in the lifecycle scope, so both are cancelled when the
     * activity is destroyed. Only the first, for overlay sources built from OverlayProvider's
     * params, clears the loading state and calls refreshUi, and it does so for both success and
     * error. The base-layer fetch updates no UI.
     */
    private fun fetchMapSources() {
        binding.mountainMapOverlaySelectionView.setLoading(true)

        lifecycleScope.launch(Dispatchers.IO) {
            val response = mapClient.fetchMapSources(OverlayProvider.mapSourceParams())

            // Switches back to the main thread because the binding views and refreshUi must be
            // touched from the UI thread.
            withContext(Dispatchers.Main) {
                when (response) {
                    is ApiResult.Success -> Unit
                    is ApiResult.Error -> Unit
                }

                binding.mountainMapOverlaySelectionView.setLoading(false)
                refreshUi()
            }
        }

        lifecycleScope.launch(Dispatchers.IO) {
            val response = mapClient.fetchMapBaseLayers()

            withContext(Dispatchers.Main) {
                when (response) {
                    is ApiResult.Success -> Unit
                    is ApiResult.Error -> Unit
                }
            }
        }
    }

    /**
     * Skipped once the activity is finishing, since responses can arrive after the user has left.
     * Adds the point overlay source when one is available, then refreshes the overlay, the offline
     * regions and the active entity panel.
     */
    fun refreshUi() {
        if (isFinishing) return

        OverlayProvider.availablePointOverlay()?.let { mapDelegate?.addVectorPointSource(this, it) }
        mapDelegate?.refreshMapOverlay(this)
        mapDelegate?.refreshOfflineRegions(this)
        activeEntityDelegate.refreshActiveEntity()
    }

    //region Actions

    private fun fetchLocationAndZoom() {
        // The location is delivered to the callback given when locationManager was created, and
        // that callback zooms the map.
        locationManager.startLocationUpdates()
    }

    private fun opacityButtonTapped() {
        // Each control tap first dismisses the active entity panel.
        activeEntityDelegate.clearActiveEntity(this)
        binding.mountainMapOpacityView.toggle()
    }

    private fun myLocationButtonTapped() {
        activeEntityDelegate.clearActiveEntity(this)

        // The callback can arrive after the user leaves, hence the isFinishing check. The location
        // component is refreshed whether or not permission was granted. On denial, a toast shows
        // the given error or, when none is given, the text of LocationError.Unknown.
        requestLocationPermissions { isEnabled, error ->
            if (isFinishing) return@requestLocationPermissions
            locationDelegate.refreshLocationComponent(this)
            if (isEnabled) fetchLocationAndZoom() else showToast(error?.displayError() ?: LocationError.Unknown.displayError())
        }
    }

    private fun offlineMapTapped() {
        OfflineMapIndexActivity.start(this)
    }

    //endregion

    //region OnMapReadyCallback

    override fun onMapReady(mapboxMap: MapboxMap) {
        // The activity acts as the context and as three listeners, and the selection, legend and
        // opacity views are handed to the delegate to drive.
        mapDelegate = MapDelegate(mapboxMap).apply { setup(this@MountainMapActivity, this@MountainMapActivity, this@MountainMapActivity, binding.mountainMapOverlaySelectionView, binding.mountainMapLegend, binding.mountainMapOpacityView) }
        locationDelegate.initialize(mapboxMap)
        // Until this call the active-entity delegate has no map delegate to move the camera with.
        activeEntityDelegate.setMapDelegate(mapDelegate)

        // Set before the initial zoom so that later callbacks see the map as ready.
        isMapReady = true
        map = mapboxMap

        if (map != null && mapboxMap != null) {
            // Fits the whole mountain without animation. The mountain is set as active without
            // centering, so that fit is kept.
            setupMapZoom()
            setupMapListeners(mapboxMap)
        }
    }

    //endregion

    //region Style.OnStyleLoaded

    override fun onStyleLoaded(style: Style) {
        // Style loads before onMapReady are ignored. Once the map is ready, the location
        // component, style tweaks, current overlay and offline regions are applied in that order,
        // followed by refreshUi.
        if (map != null && isMapReady && map != null) {
            locationDelegate.refreshLocationComponent(this)
            mapDelegate?.modifyStyles()
            mapDelegate?.selectMapOverlay(this, OverlayProvider.currentOverlay(this))
            mapDelegate?.refreshOfflineRegions(this)
            refreshUi()
        }
    }

    //endregion

    //region Map setup and MapViewDelegateListener

    private fun setupMapZoom() {
        activeEntityDelegate.setActiveMountain(this, mountainId, centerMap = false)
        mapDelegate?.zoomToFitMountain(mountain, animated = false)
    }

    private fun setupMapListeners(map: MapboxMap) {
        // Tapping the user's location dot dismisses the panel and the opacity view.
        map.locationComponent.addOnLocationClickListener {
            activeEntityDelegate.clearActiveEntity(this)
            binding.mountainMapOpacityView.collapse()
        }

        map.addOnMapClickListener { latLng ->
            binding.mountainMapOpacityView.collapse()
            // The tap is turned into a screen point and widened by expandedRect, so taps near a
            // point or its label still hit. An empty RectF is used if the delegate is not set.
            val screenPoint = map.projection.toScreenLocation(latLng)
            val pixels = mapDelegate?.expandedRect(screenPoint) ?: RectF()
            val features = map.queryRenderedFeatures(pixels, "single_points", "single_points_labels")

            // Only the first feature found is used. A feature with an id property becomes the
            // active mountain, and a tap on empty map or on a feature without an id clears the
            // panel. For example, a tap on a label whose id is 42 shows mountain 42 without moving
            // the camera.
            if (features.isNotEmpty()) features[0].let { feature ->
                if (feature.hasNonNullValueForProperty("id")) {
                    val featureId = feature.getNumberProperty("id").toLong()
                    activeEntityDelegate.setActiveMountain(context = this, mountainId = featureId, centerMap = false)
                } else activeEntityDelegate.clearActiveEntity(this)
            } else activeEntityDelegate.clearActiveEntity(this)

            // Returning false leaves the click unconsumed for any other map click listeners.
            return@addOnMapClickListener false
        }

        map.addOnCameraMoveStartedListener {
            when (it) {
                // Only user gestures count. Camera moves made by animations, such as the initial
                // fit, leave the panel and opacity view alone.
                MapboxMap.OnCameraMoveStartedListener.REASON_API_GESTURE -> {
                    activeEntityDelegate.handleCameraMove(this)
                    binding.mountainMapOpacityView.collapse()
                }
            }
        }
    }

    /**
     * Called by the map delegate and answered with a full refetch, which ends in refreshUi.
     */
    override fun mapOverlayNeedsRefresh() {
        fetchMapSources()
    }

    override fun mapOverlayDidAnimate(index: Int) {}

    //endregion

    //region ActiveEntityDelegateListener

    override fun handleActiveEntityMountainClick(mountainId: Long, forecastIndex: Int) {
        MountainDetailActivity.start(this, mountainId, forecastIndex)
    }

    override fun handleActiveEntityCloseClick() {
        activeEntityDelegate.clearActiveEntity(this)
    }

    override fun handleActiveEntityNetworkError(error: ApiResult.Error) {
        handleApiError(error)
    }

    //endregion

    //region MapOverlaySelectionViewListener

    override fun mapOverlaySelectionViewDidTapLayer() {
        // Opens the options screen for both layers and overlays. mapOptionsResult handles the
        // result.
        mapOptionsResult.launch(
            MapOptionsActivity.intent(this, layerOptions = true, overlayOptions = true),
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
        mapDelegate?.animate(index, this)
    }

    //endregion

    //region MapOpacityViewListener

    override fun mapOpacityViewDidChangeValue(value: Float) {
        mapDelegate?.adjustOpacity(value)
    }

    //endregion

    companion object {
        /**
         * Bundle key shared by start and onCreate.
         */
        private const val PARAM_MOUNTAIN_ID = "PARAM_MOUNTAIN_ID"

        /**
         * Opens the screen with the up-down animation, which navigateBack also uses when it
         * closes.
         */
        internal fun start(activity: Activity, mountainId: Long) {
            val params = bundleOf(PARAM_MOUNTAIN_ID to mountainId)
            val intent = Intent(activity, MountainMapActivity::class.java).putExtras(params)
            activity.startActivity(intent, AnimationOption.UpDown)
        }
    }
}

package com.torlador.ui.feature.map

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.zalrano.android.core.log.LogManager
import com.zalrano.android.core.unit.UnitType
import com.mapbox.geojson.Feature
import com.mapbox.mapboxsdk.log.Logger
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.expressions.Expression.concat
import com.mapbox.mapboxsdk.style.expressions.Expression.division
import com.mapbox.mapboxsdk.style.expressions.Expression.get
import com.mapbox.mapboxsdk.style.expressions.Expression.literal
import com.mapbox.mapboxsdk.style.expressions.Expression.product
import com.mapbox.mapboxsdk.style.expressions.Expression.round
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.VectorSource
import com.torlador.model.provider.RepositoryProvider
import com.torlador.ui.BuildConfig
import com.torlador.ui.feature.map.activeentity.ActiveEntity
import com.torlador.ui.feature.map.activeentity.ActiveEntityType
import com.torlador.ui.feature.map.config.MapSettings
import com.torlador.ui.feature.map.extensions.addLayerBelowSafely
import com.torlador.ui.feature.map.extensions.addLayerSafely
import com.torlador.ui.feature.map.extensions.addSourceSafely
import com.torlador.ui.feature.map.extensions.clearLayers
import com.torlador.ui.feature.map.extensions.clearSources
import com.torlador.ui.feature.map.extensions.removeLayerSafely
import com.torlador.ui.feature.map.extensions.removeSourceSafely
import com.torlador.ui.feature.map.layer.MapLayer
import com.torlador.ui.feature.map.layer.MapLayerProvider
import com.torlador.ui.feature.map.legend.MapLegendView
import com.torlador.ui.feature.map.opacity.MapOpacityView
import com.torlador.ui.feature.map.overlay.overlays.base.AnimatedOverlay
import com.torlador.ui.feature.map.overlay.overlays.base.Overlay
import com.torlador.ui.feature.map.overlay.overlays.base.OverlayHelper
import com.torlador.ui.feature.map.overlay.overlays.base.StaticOverlay
import com.torlador.ui.feature.map.overlay.overlays.base.SupplementalOverlay
import com.torlador.ui.feature.map.overlay.overlays.standard.NoneOverlay
import com.torlador.ui.feature.map.overlay.provider.OverlayProvider
import com.torlador.ui.feature.map.overlay.selection.MapOverlaySelectionView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable

class MapDelegate(internal var map: MapboxMap?) {

    companion object {
        const val PointLabelLayerId = "single_points_labels"
        const val PointLayerId = "single_points"
        const val PointSourceLayerId = "point_source"
        const val MarkerLayerId = "marker_symbol_layer"
        const val MarkerValueLayerId = "marker_value_layer"
        const val MarkerLabelLayerId = "marker_label_layer"
        const val MarkerSourceLayerId = "marker_source_layer"

        /**
         * Point and marker ids are grouped so selectMapLayer can hand them to the layer and source
         * clearing helpers as one list each.
         */
        val pointSourceIds = listOf(PointSourceLayerId)
        val pointLayerIds = listOf(PointLayerId, PointLabelLayerId)
        val markerSourceIds = listOf(MarkerSourceLayerId)
        val markerLayerIds = listOf(MarkerLayerId, MarkerValueLayerId, MarkerLabelLayerId)

        val persistentSources = listOf(pointSourceIds, markerSourceIds).flatten()
        val persistentLayers = listOf(pointLayerIds, markerLayerIds).flatten()
    }

    // Attributes.
    internal var mapViewDelegate: MapViewDelegateListener? = null
    /**
     * The setter keeps the opacity view in sync. The opacity button is hidden when there is no
     * overlay or the overlay is a NoneOverlay.
     */
    var selectedOverlay: Overlay? = null
        set(value) {
            field = value
            mapOpacityView?.refreshView(value?.currentOpacity())
            mapOpacityView?.refreshButton(isHidden = value == null || value is NoneOverlay)
        }
    internal var selectedEntity: ActiveEntity? = null
        set(value) {
            field = value
        }
    /**
     * Returns 0 both when nothing is selected and when the selected entity is not a Location, so 0
     * means "no location".
     */
    internal val selectedEntityLocationId: Long
        get() {
            val entity = selectedEntity
            return if (entity != null) {
                (if (entity.type == ActiveEntityType.Location) entity else null)?.id ?: 0
            } else {
                0
            }
        }
    /**
     * Holds the provider's default until setup or selectMapLayer assigns a layer.
     */
    var selectedLayer: MapLayer = MapLayerProvider.defaultLayer
    internal var alwaysShowOfflineRegions = false
    internal var markerMap = mutableMapOf<Long, Feature>()

    // Observers.
    internal var observers = CompositeDisposable()

    // Views.
    private var mapLegendView: MapLegendView? = null
    private var mapOpacityView: MapOpacityView? = null
    internal var mapOverlaySelectionView: MapOverlaySelectionView? = null

    // Animation.
    internal var totalAnimationLoops = 0
    /**
     * Passed to the selection view as the animation time index when controls refresh or the
     * overlay is cleared.
     */
    internal var currentAnimationIndex = 0

    // Offline.
    internal val offlineLayers = mutableListOf<String>()
    internal val offlineSources = mutableListOf<String>()

    // Refresh timer.
    internal var refreshHandler = Handler(Looper.getMainLooper())
    /**
     * Starts as a no-op runnable so the handler always has a non-null runnable before a timer is
     * scheduled.
     */
    internal var refreshRunnable = Runnable { }
    internal var animationHandler = Handler(Looper.getMainLooper())
    internal var animationRunnable = Runnable { }

    // region Setup, Destroy

    /**
     * Setup the MapDelegate.
     * @param context The map context.
     * @param listener An instance of the MapViewDelegateListener.
     * @param styleListener The style listener.
     */
    internal fun setup(
        context: Context,
        listener: MapViewDelegateListener?,
        styleListener: Style.OnStyleLoaded,
        mapOverlaySelectionView: MapOverlaySelectionView?,
        mapLegendView: MapLegendView?,
        mapOpacityView: MapOpacityView?,
        mapLayerOverride: MapLayer? = null,
        alwaysShowOfflineRegions: Boolean = false,
    ) {
        // Enable verbose logging if needed.
        if (BuildConfig.QA_MODE) {
            // Map SDK verbose logging is enabled only in QA builds.
            Logger.setVerbosity(Logger.VERBOSE)
        }

        // Assign the vars.
        this.mapViewDelegate = listener
        this.mapOverlaySelectionView = mapOverlaySelectionView
        this.mapLegendView = mapLegendView
        this.mapOpacityView = mapOpacityView
        this.alwaysShowOfflineRegions = alwaysShowOfflineRegions

        // Zoom.
        map?.setMinZoomPreference(0.0)
        // Zoom is limited to the range 0 to 18.
        map?.setMaxZoomPreference(18.0)

        // Get UISettings.
        map?.uiSettings?.let { uiSettings ->

            // Gestures.
            uiSettings.isTiltGesturesEnabled = false
            // Tilt and rotation gestures are off, so the map stays flat and north-up.
            uiSettings.isRotateGesturesEnabled = false

            // Attribution.
            setupAttribution(context, uiSettings)
        }

        // Refresh timer.
        if (this.mapOverlaySelectionView != null) {
            // The periodic refresh starts only when an overlay selection view is attached, so maps
            // without one never poll for overlay updates.
            startRefreshTimer()
        }

        // Assign the map layer.
        selectedLayer = mapLayerOverride ?: MapLayerProvider.currentLayer()

        // Select map layer.
        map?.setStyle(selectedLayer.styleUrl, styleListener)
    }

    /**
     * Clean up when the map view is destroyed.
     */
    fun onDestroy() {
        // Views and timers are released and map is nulled, so any later call through map?. does
        // nothing.
        mapLegendView = null
        mapOverlaySelectionView = null
        mapOpacityView = null
        clearRefreshTimer()
        clearAnimationTimer()
        observers.clear()
        map = null
    }

    // endregion

    // region Map Layers

    /**
     * Select a map layer type.  Removes the previous style then specifies a new one.
     * @param layer The map layer to select.
     */
    fun selectMapLayer(layer: MapLayer, styleListener: Style.OnStyleLoaded) {
        // Non-pro users selecting an all-access layer get no change at all: the style, the
        // persisted setting and selectedLayer all stay as they were.
        if (layer.isAllAccess && !RepositoryProvider.user.isProMember) {
            return
        }

        // Clear all layers and sources.
        map?.clearLayers(true, persistentLayers)
        // Clearing runs before setStyle, passing the point and marker ids from persistentLayers
        // and persistentSources.
        map?.clearSources(true, persistentSources)

        // Set style.
        map?.setStyle(layer.styleUrl, styleListener)

        // Persist the map layer shortName.
        MapSettings.mapLayer = layer.shortName

        // Store the current layer.
        selectedLayer = layer
    }

    // endregion

    // region Map Overlays + Legends

    /**
     * Remove the current overlay and legend.  Also hides the opacity view.
     */
    private fun clearCurrentOverlay() {
        // Setting selectedOverlay to null below also runs its setter, which refreshes the opacity
        // view and hides the opacity button.
        selectedOverlay?.let { overlay ->
            // Clear static layers.
            (overlay as? StaticOverlay)?.let { clearStaticLayers(it) }

            // Clear animation layers.
            (overlay as? AnimatedOverlay)?.let { clearAnimationLayers(it) }

            // Null out the selectedOverlay.
            selectedOverlay = null
        }

        // Hide overlay + opacity and legend views.
        mapOverlaySelectionView?.refreshView(null, index = currentAnimationIndex)
        // The legend is cleared with the current base layer's dark flag, so the view keeps
        // matching the base map's theme.
        mapLegendView?.refreshView(legend = null, isDark = selectedLayer.isDark)
        mapOpacityView?.refreshView(opacity = null)
    }

    /**
     * Clear the static layers.
     * @param overlay The overlay with layers to remove.
     */
    private fun clearStaticLayers(overlay: StaticOverlay) {
        // Map.
        val map = this.map

        // Remove each supplemental overlay.
        for (supplementalOverlay in overlay.supplementalOverlays) {
            // Remove the supplemental layer.
            map?.removeLayerSafely(supplementalOverlay.shortName)

            // Remove the supplemental source.
            map?.removeSourceSafely(supplementalOverlay.shortName)
        }

        // Remove the overlay layer.
        map?.removeLayerSafely(overlay.shortName)

        // Remove the overlay source.
        map?.removeSourceSafely(overlay.shortName)
    }

    /**
     * Clear the animation layers.
     * @param overlay The overlay with layers to remove.
     */
    private fun clearAnimationLayers(overlay: AnimatedOverlay) {
        // Clear existing updater and reset animation loops.
        clearAnimationTimer()

        // Remove the layers.
        for (segment in overlay.segments) {
            // Get the map.
            val map = this.map

            // Remove each supplemental overlay.
            for (supplementalOverlay in segment.supplementalOverlays) {
                // Remove the supplemental layer.
                map?.removeLayerSafely(supplementalOverlay.shortName)

                // Remove the supplemental source.
                map?.removeSourceSafely(supplementalOverlay.shortName)
            }

            // Remove the overlay layer.
            map?.removeLayerSafely(segment.layer.id)

            // Remove the overlay source.
            map?.removeSourceSafely(segment.source.id)
        }
    }

    /**
     * Apply style modifications to the map.
     * Map Style: Contours Measurement System (Imperial vs Metric).
     */
    fun modifyStyles() {
        // Rewrites the contour label text for the current unit system. Runs when the style is
        // available; if there is no "contour-label" symbol layer, nothing changes.
        map?.getStyle { style ->
            (style.getLayer("contour-label") as? SymbolLayer)?.let { labelLayer ->
                when (UnitType.current()) {
                    // Treats "ele" as metres and rounds feet to the nearest 10, e.g. ele 100 gives
                    // 328.084 / 10 = 32.8084, which rounds to 33, so the label reads "330 ft".
                    UnitType.Imperial -> {
                        // (round(ele * 3.28084 / 10) * 10)
                        labelLayer.setProperties(
                            PropertyFactory.textField(
                                concat(
                                    Expression.toString(
                                        product(
                                            round(
                                                division(
                                                    product(
                                                        get("ele"),
                                                        literal(3.28084)
                                                    ),
                                                    literal(10.0)
                                                )
                                            ),
                                            literal(10.0)
                                        )
                                    ),
                                    literal(" ft")
                                )
                            )
                        )
                    }

                    // Rounds metres to the nearest 5, e.g. ele 123 gives 123 / 5 = 24.6, which
                    // rounds to 25, so the label reads "125 m". Any other unit type leaves the
                    // style's own label unchanged.
                    UnitType.Metric -> {
                        // (round(ele / 5) * 5)
                        labelLayer.setProperties(
                            PropertyFactory.textField(
                                concat(
                                    Expression.toString(
                                        product(
                                            round(
                                                division(
                                                    get("ele"),
                                                    literal(5.0)
                                                )
                                            ),
                                            literal(5.0)
                                        )
                                    ),
                                    literal(" m")
                                )
                            )
                        )
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Refresh the map overlay.
     * @param context The map context.
     * @param force Boolean overriding the update timestamp.
     */
    fun refreshMapOverlay(context: Context, force: Boolean = false) {
        // Log refresh start.
        LogManager.logDebug("refreshMapOverlay")

        // Get overlay.
        val overlay = OverlayProvider.currentOverlay(context)
        // Only the controls are reset here; any overlay layers already on the map are left in
        // place.
        if (overlay == null) {
            // Refresh map overlay controls.
            refreshMapOverlayControls(null)

            // Return early if nothing (or none) was loaded.
            return
        }

        // Refresh overlay.
        if (overlay.isAllAccess && !RepositoryProvider.user.isProMember) {
            // Clear the current overlay.
            clearCurrentOverlay()
        } else {
            when (overlay) {
                is StaticOverlay -> {
                    // Static overlays are rebuilt only when forced or when their layer timestamp
                    // calls for a refresh; otherwise the existing layers stay and only the
                    // controls are refreshed.
                    if (force || needsOverlayRefresh(overlay.layerTimeStamp)) {
                        // Log overlay refresh timestamp debugging.
                        LogManager.logDebug("refreshMapOverlay: StaticOverlay has newer version.")

                        // Re-selecting the overlay causes it to update.
                        selectMapOverlay(context, overlay)
                    }
                }

                is AnimatedOverlay -> {
                    // Last segment.
                    overlay.segments.lastOrNull()?.let { segment ->
                        if (force || needsOverlayRefresh(segment.timeStamp)) {
                            // Log overlay refresh timestamp debugging.
                            LogManager.logDebug("refreshMapOverlay: AnimatedOverlay has newer version.")

                            // Re-selecting the overlay causes it to update.
                            selectMapOverlay(context, overlay)
                        }
                    }
                }
            }

            // Refresh map overlay controls.
            refreshMapOverlayControls(overlay)
        }
    }

    /**
     * Refresh the map overlay controls.
     * @param overlay The currently present Overlay instance.
     */
    private fun refreshMapOverlayControls(overlay: Overlay?) {
        // Overlay selection.
        mapOverlaySelectionView?.refreshView(
            overlay,
            index = currentAnimationIndex
        )

        // Legend.
        mapLegendView?.refreshView(
            legend = overlay?.legend,
            isDark = selectedLayer.isDark
        )
    }

    /**
     * Select a map overlay layer.
     * @param context The map context.
     * @param mapOverlay The Overlay repesenting the desired overlay.  Remove all overlays if null.
     */
    fun selectMapOverlay(context: Context, mapOverlay: Overlay?) {
        // Runs on the main thread as a Completable held in observers, so onDestroy's
        // observers.clear() also disposes a pending selection. Any exception in the block is
        // swallowed by the empty error handler.
        observers.add(
            Completable.fromRunnable {
                // Clear an opacity override when an overlay is changed or removed.
                if (mapOverlay == null || mapOverlay.shortName != selectedOverlay?.shortName) {
                    OverlayHelper.clearOpacityOverride()
                }

                // Remove all sublayers + sources from the map.
                clearCurrentOverlay()

                // Collapse the opacity view (if open) upon style selection.
                mapOpacityView?.collapse()

                // Pro check.
                if (mapOverlay == null) {
                    // Persist the overlay style.
                    MapSettings.mapOverlay = ""

                    // Store the overlay.
                    selectedOverlay = null

                    // Return early, no style to select for non-existent style.  User probably opted for "None".
                    return@fromRunnable
                } else if (mapOverlay.isAllAccess && !RepositoryProvider.user.isProMember) {
                    // All-access overlays are for pro members only.
                    return@fromRunnable
                }

                // Opacity override.
                val opacity = OverlayHelper.opacityOverride()
                // The stored override is applied before the validity check, so it is set on the
                // overlay even when that overlay is then rejected.
                if (opacity != null) {
                    mapOverlay.refreshOpacityOverride(opacity)
                }

                // Ensure that this is a valid overlay.
                if (!mapOverlay.isValid()) {
                    // clearCurrentOverlay has already run, so an invalid overlay leaves the map
                    // with no overlay, selectedOverlay null, and the persisted setting unchanged.
                    return@fromRunnable
                }

                // Persist the overlay style.
                MapSettings.mapOverlay = mapOverlay.shortName

                // Store the overlay.
                selectedOverlay = mapOverlay

                // Refresh the legend.
                mapLegendView?.refreshView(
                    legend = mapOverlay.legend,
                    isDark = selectedLayer.isDark,
                )

                // Refresh the opacity.
                mapOpacityView?.refreshView(
                    opacity = mapOverlay.currentOpacity(),
                )

                // Select the overlay.
                when (mapOverlay) {
                    is StaticOverlay -> selectStaticOverlay(context, mapOverlay)
                    is AnimatedOverlay -> selectAnimatedOverlay(context, mapOverlay)
                }
            }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Successful; does nothing for this action.
                }, {
                    // Errors are ignored.
                })
        )
    }

    /**
     * Select a static style on the map.
     *
     * @param context The map context.
     * @param overlay The Overlay instance to select.
     */
    private fun selectStaticOverlay(context: Context, overlay: StaticOverlay) {
        // Overlay + supplemental overlays (if present).
        addStaticOverlay(context, overlay)
        // Supplemental overlays are added after the main overlay and go through addStaticOverlay,
        // so they get the same duplicate checks and cap-layer placement.
        for (supplementalOverlay in overlay.supplementalOverlays) {
            addSupplementalOverlay(context, supplementalOverlay)
        }

        // Refresh the overlay selection ui.
        mapOverlaySelectionView?.refreshView(
            overlay,
            index = currentAnimationIndex,
        )
    }

    /**
     * Add a static overlay (and sublayers if needed) to the map.
     *
     * @param context The map context.
     * @param overlay The Overlay instance to add.
     */
    private fun addStaticOverlay(context: Context, overlay: StaticOverlay) {
        // Sources and layers are added only once the style is available, inside the getStyle
        // callback.
        map?.getStyle { style ->
            // Prevents duplicate source ids and reuses a previously instantiated source.
            val sourceId = overlay.shortName
            // Looks up an existing source with this id first, so re-adding an overlay that is
            // already on the style reuses its source instead of building a second VectorSource for
            // the same url.
            val source = (style.getSource(sourceId) as? VectorSource)
                ?: VectorSource(sourceId, Uri.parse(overlay.layerUrl))

            // Prevents duplicate source ids.
            if (style.getSource(sourceId) == null) {
                // Only added when no source with this id is on the style; adding a duplicate
                // source id would fail, and the reused source is already attached.
                style.addSource(source)
            }

            // Prevents duplicate layer ids and reuses a previously instantiated layer.
            var layer = style.getLayer(sourceId) ?: overlay.layer(
                context,
                source,
                style,
                selectedLayer
            )

            // Grab the layer cap so that we can insert the new layer beneath it.
            val capableLayer = style.getLayer(overlay.layerCap(style, selectedLayer))
            // When the cap layer is on the style, the overlay goes directly beneath it so the cap
            // and everything above it stay drawn over the overlay; otherwise the overlay is added
            // on top of the stack.
            if (capableLayer != null) {
                map?.addLayerBelowSafely(layer, capableLayer.id)
            } else {
                map?.addLayerSafely(layer)
            }
        }
    }

    /**
     * Add a supplemental overlay (and sublayers if needed) to the map.
     *
     * @param context The map context.
     * @param overlay The Overlay instance to add.
     */
    internal fun addSupplementalOverlay(context: Context, overlay: SupplementalOverlay) {
        // Supplemental overlays are added exactly like static overlays, keyed by their own
        // shortName.
        addStaticOverlay(context, overlay)
    }

    /**
     * Animate the overlay.
     *
     * @param context The map context.
     * @param overlay The Overlay instance to add.
     */
    private fun selectAnimatedOverlay(context: Context, overlay: AnimatedOverlay) {
        // Every segment's source and layer is added up front so frames can be switched during
        // animation; totalAnimationLoops is then set to the segment count.
        for (segment in overlay.segments) {
            // Each segment registers its own style callback, so segments are added in list order
            // once the style is available.
            map?.getStyle { style ->
                // Add the source to the map.
                map?.addSourceSafely(segment.source)

                // Add the layer to the map; below the layer cap if present.
                style.getLayer(overlay.layerCap(style, selectedLayer))?.let { layer ->
                    map?.addLayerBelowSafely(segment.layer, layer.id)
                } ?: kotlin.run {
                    // No cap layer on the style, so the segment layer is added on top.
                    map?.addLayerSafely(segment.layer)
                }
            }

            // Add the supplemental layers.
            for (supplementalOverlay in segment.supplementalOverlays) {
                // Supplemental overlays are added per segment; if segments share a shortName, the
                // existing source and layer are reused rather than duplicated.
                addSupplementalOverlay(context, supplementalOverlay)
            }
        }

        // Get total animation loops.
        totalAnimationLoops = overlay.segments.size

        // Refresh the overlay selection ui.
        mapOverlaySelectionView?.refreshView(
            overlay,
            index = overlay.startIndex(),
        )

        // Animate the map overlay.
        animate(overlay.startIndex(), context)
    }

    // endregion
}

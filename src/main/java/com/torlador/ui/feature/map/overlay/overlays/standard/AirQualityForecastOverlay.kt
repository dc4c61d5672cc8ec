/*
 * Builds an animated air-quality forecast overlay from a tile source model. The companion factory
 * copies standard properties and legend colors onto a new instance, then turns up to 40 contour
 * tiles, ordered by timestamp, into one vector source and fill layer each. Each layer colors
 * polygons by interpolating the "DN" feature value across light or dark color stops. Frames are
 * shown or hidden only by changing fill opacity, so animation never rebuilds layers. The color
 * stops and vectorTileLayerId must be set before layer() runs, and fromSource assigns them before
 * building any segment.
 */
package com.torlador.ui.feature.map.overlay.overlays.standard

import android.content.Context
import android.graphics.Color
import android.net.Uri
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.expressions.Expression.color
import com.mapbox.mapboxsdk.style.expressions.Expression.interpolate
import com.mapbox.mapboxsdk.style.expressions.Expression.linear
import com.mapbox.mapboxsdk.style.expressions.Expression.stop
import com.mapbox.mapboxsdk.style.layers.FillLayer
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillAntialias
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillColor
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillOpacity
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillOutlineColor
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillSortKey
import com.mapbox.mapboxsdk.style.layers.TransitionOptions
import com.mapbox.mapboxsdk.style.sources.Source
import com.mapbox.mapboxsdk.style.sources.VectorSource
import com.torlador.model.domain.map.TileSourceModel
import com.torlador.model.domain.map.TileType
import com.torlador.ui.R
import com.torlador.ui.feature.map.layer.MapLayer
import com.torlador.ui.feature.map.layer.MapLayerProvider
import com.torlador.ui.feature.map.legend.OverlayLegend
import com.torlador.ui.feature.map.legend.OverlayStepStyle
import com.torlador.ui.feature.map.legend.OverlayUnitStyle
import com.torlador.ui.feature.map.legend.toOverlayLegend
import com.torlador.ui.feature.map.overlay.overlays.base.AnimatedCompanion
import com.torlador.ui.feature.map.overlay.overlays.base.AnimatedOverlay
import com.torlador.ui.feature.map.overlay.overlays.base.AnimatedSegment
import com.torlador.ui.feature.map.overlay.overlays.base.OverlayCategory
import com.torlador.ui.feature.map.overlay.overlays.base.OverlayCompanion
import com.torlador.ui.feature.map.overlay.overlays.base.OverlayFrameRange
import com.torlador.ui.feature.map.overlay.overlays.base.OverlayNetworkConfig
import com.torlador.ui.feature.map.overlay.overlays.base.OverlayNetworkConfigurable
import com.torlador.ui.feature.map.overlay.overlays.base.SupplementalOverlay
import com.torlador.ui.feature.map.overlay.overlays.base.mapStandardProperties

class AirQualityForecastOverlay: AnimatedOverlay {

    companion object: OverlayCompanion, AnimatedCompanion, OverlayNetworkConfigurable {
        override var shortName: String = "airqualf"
        /**
         * frameCount caps how many tiles fromSource keeps. The shortName argument reads the
         * companion's shortName at the moment this property is initialized.
         */
        override var networkConfig: OverlayNetworkConfig = OverlayNetworkConfig(
            shortName = shortName,
            hasLegend = true,
            hasIndex = false,
            isForecast = true,
            sort = "asc",
            tileTypes = listOf(TileType.Contours.serverParam),
            frameCount = 40,
            frameRange = listOf(
                OverlayFrameRange(0,40, 1)
            )
        )

        /**
         * Factory constructor
         * @param source the data source model
         * @return AnimatedOverlay
         */
        override fun fromSource(context: Context, source: TileSourceModel): AnimatedOverlay {
            val instance = AirQualityForecastOverlay()
            instance.mapStandardProperties(source)
            // Both step and unit styles are None, so legend entries carry no step or unit
            // decoration; a null source legend leaves the instance legend null.
            instance.legend = source.legend?.toOverlayLegend(
                stepStyle = OverlayStepStyle.None,
                unitStyle = OverlayUnitStyle.None
            )
            
            // Replaces the built-in default stops. A missing legend yields an empty list, which
            // makes isValid() return false.
            instance.vectorFillStepsLight = source.legend?.toFillStopArray() ?: emptyList()
            // An empty dark list is allowed, because layer() falls back to the light stops
            // whenever the dark stops are null or empty.
            instance.vectorFillStepsDark = source.legend?.toDarkFillStopArray() ?: emptyList()

            // Sorting comes before filtering and take(), so the earliest contour tiles are kept.
            // For example, 50 contour tiles yield the first 40 by sourceTimeStamp, with indexes 0
            // to 39.
            val tileList = source.tiles
                .sortedBy { it.sourceTimeStamp }
                .filter { it.type == TileType.Contours }
                .take(networkConfig.frameCount)

            if (tileList.isNotEmpty()) {
                // Must run before the loop, because layer() reads vectorTileLayerId for every
                // frame. Every frame uses the first tile's source layer id, and an empty result
                // fails isValid().
                instance.vectorTileLayerId = tileList.firstOrNull()?.sourceLayerId ?: ""

                tileList.forEachIndexed { index, tile ->
                    val sourceId = "${instance.shortName}-$index"
                    val source = VectorSource(sourceId, Uri.parse(tile.url))
                    // The layer is built with the map layer current at this moment, so the choice
                    // between light and dark stops is fixed when the segment is created.
                    instance.segments.add(AnimatedSegment(
                        index = index,
                        identifier = sourceId,
                        source = source,
                        layer = instance.layer(context, source, sourceId, MapLayerProvider.currentLayer()),
                        url = tile.url,
                        timeStamp = tile.sourceTimeStamp,
                        supplementalOverlays = mutableListOf()
                    ))
                }
            }
            return  instance
        }
    }

    //region ANIMATED OVERLAY PROPERTIES
    override var segments: MutableList<AnimatedSegment> = arrayListOf()
    override var opacityDefault: Float = 0.35f
    override var vectorTileLayerId: String = "airqualf"

    /**
     * Stops ascend by value, as linear interpolation requires. The last two share one color, so
     * every value from 250.5 upward draws the same color.
     */
    private val airQualityLightFillColorStops = listOf(
        12.0 to Color.parseColor("#FFFF00"),
        35.5 to Color.parseColor("#FF7E00"),
        55.5 to Color.parseColor("#FF0000"),
        150.5 to Color.parseColor("#99004D"),
        250.5 to Color.parseColor("#7E0122"),
        350.5 to Color.parseColor("#7E0122")
    )

    /**
     * Used only until fromSource replaces it with the legend's stops.
     */
    override var vectorFillStepsLight: List<Pair<Double, Int>> = airQualityLightFillColorStops
    /**
     * Null means layer() uses the light stops for dark maps too.
     */
    override var vectorFillStepsDark: List<Pair<Double, Int>>? = null
    //endregion

    // region OVERLAY PROPERTIES
    override var shortName: String = Companion.shortName
    override var slug = ""
    override var title: String = ""
    override var description: String = ""
    override var isActive: Boolean = true
    override var timeStampTextColor: Int = R.color.MapTextDark
    override var isAllAccess: Boolean = true
    override var imageUrl: String = ""
    override var credit: String = ""
    override var legend: OverlayLegend? = null
    override var isStale: Boolean = false
    override var isEstimated: Boolean = false
    override var category: OverlayCategory? = null
    override var sortWeight: Int = 0
    override var opacityOverride: Float? = null
    override val logEventName: String = "Toggle_Map_Overlay_Type"
    /**
     * Built once at construction from shortName, so a later change to shortName does not change
     * these parameters.
     */
    override val logParams: Map<String, String> = mapOf("map_overlay_type" to shortName)
    //endregion

    // region HELPER FUNCTIONS
    /**
     * Returns the id of the layer this overlay is placed under: hillshade if the style has it, road-primary otherwise
     */
    override fun layerCap(style: Style, layer: MapLayer): String {
        // The layer argument plays no part; only the style's layers decide the result.
        if(style.getLayer("hillshade") == null) {
            return  "road-primary"
        }
        return "hillshade"
    }

    /**
     * Returns a valid state of an overlay
     * @return true if the top level properties exist, false otherwise
     */
    override fun isValid(): Boolean =
        isActive && vectorTileLayerId.isNotEmpty()
                && vectorFillStepsLight.isNotEmpty() && segments.isNotEmpty()

    /**
     * Sets layer visible = to none via alpha 0
     * @param index the index of the segment to hide
     */
    override fun hideSegment(index: Int) {
        // An out-of-range index or a layer that is not a FillLayer is silently ignored. The layer
        // stays in the style and only becomes transparent.
        val segment = segments.getOrNull(index) ?: return
        (segment.layer as? FillLayer)?.setProperties(fillOpacity(0f)) ?: return
    }

    /**
     * Sets layer visible = to current value of opacity
     * @param index the index of the segment to show
     */
    override fun showSegment(index: Int) {
        // Uses currentOpacity() as it is at call time, so a changed opacity applies the next time
        // a frame is shown.
        val segment = segments.getOrNull(index) ?: return
        (segment.layer as? FillLayer)?.setProperties(fillOpacity(currentOpacity())) ?: return
    }

    /**
     * Returns the default segment start index for this overlay
     */
    override fun startIndex(): Int = segments.firstOrNull()?.index ?: 0

    /**
     * Builds base layer of overlay
     * @param context the android context
     * @param source the data source
     * @param identifier the id of the layer
     * @return Layer
     */
    override fun layer(context: Context, source: Source, identifier: String, layer: MapLayer): Layer {
        // The dark stops apply only when the map layer is dark and the dark list has entries;
        // every other case uses the light stops.
        val colorStops: List<Expression.Stop> = if (layer.isDark) {
            val stops = vectorFillStepsDark
            if (!stops.isNullOrEmpty()) {
                stops.map { stop(it.first, color(it.second)) }
            } else {
                vectorFillStepsLight.map { stop(it.first, color(it.second)) }
            }
        } else {
            vectorFillStepsLight.map { stop(it.first, color(it.second)) }
        }

        val fillFrameLayer = FillLayer(identifier, source.id)
        // Color is interpolated from DN. For example, DN 23.75 lies halfway between 12 and 35.5,
        // so it gets a color halfway between the first two stops, and values below 12 take the
        // first color. The sort key also orders features within the layer by DN.
        val air = fillFrameLayer.withProperties(
                    fillColor(interpolate(linear(), Expression.get("DN"),*colorStops.toTypedArray())),
                    fillAntialias(true),
                    fillOutlineColor(Expression.rgba(0,0,0,0)),
                    fillOpacity(currentOpacity()),
                    fillSortKey(Expression.get("DN"))
            )
        // Keeps only features with DN strictly above 1, so a DN of exactly 1.0 is not drawn.
        air.setFilter(Expression.gt(Expression.get("DN"), 1.0))

        // Must match the layer name inside the vector tiles, or the layer draws nothing.
        air.sourceLayer = vectorTileLayerId
        // Zero-length transitions make the opacity and color changes from hideSegment and
        // showSegment take effect at once, with no fade between frames.
        air.fillColorTransition = TransitionOptions(0, 0)
        air.fillOpacityTransition = TransitionOptions(0, 0)
        air.fillOutlineColorTransition = TransitionOptions(0, 0)
        return air
    }

    /**
     * Will refresh the frame opacity of this layer
     * @param index the index of the frame to update
     */
    override fun refreshLayerOpacity(style: Style, index: Int) {
        val segment = segments.getOrNull(index) ?: return
        val frameLayer = segment.layer as? FillLayer ?: return
        // Gives the frame whatever opacity is current, even if the frame was hidden, and then
        // refreshes each supplemental overlay attached to it.
        frameLayer.setProperties(fillOpacity(currentOpacity()))
        segment.supplementalOverlays.forEach {
            it.refreshLayerOpacity(style)
        }
    }

    //endregion
}

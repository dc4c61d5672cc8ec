/*
 * Builds an animated air-quality map overlay from a tile source. The companion's fromSource keeps
 * the newest point tiles and turns each one into a vector source, a circle layer and optional
 * label overlays, stored as segments ordered oldest to newest. Playback then moves through
 * segments by index: hideSegment and showSegment switch circle and stroke opacity between zero and
 * currentOpacity(). Each circle is colored by interpolating its "DN" property over the light fill
 * stops, and its radius and stroke grow with zoom.
 */
package com.torlador.ui.feature.map.overlay.overlays.standard

import android.content.Context
import android.graphics.Color
import android.net.Uri

import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.CircleLayer
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.layers.Property
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.circleColor
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.circleOpacity
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.circleRadius
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.circleSortKey
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.circleStrokeColor
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.circleStrokeOpacity
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.circleStrokeWidth
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.visibility
import com.mapbox.mapboxsdk.style.layers.TransitionOptions
import com.mapbox.mapboxsdk.style.sources.Source
import com.mapbox.mapboxsdk.style.sources.VectorSource
import com.torlador.model.domain.map.TileSourceModel
import com.torlador.model.domain.map.TileType
import com.torlador.ui.R
import com.torlador.ui.extension.getColorX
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
import com.torlador.ui.feature.map.overlay.overlays.supplemental.AirQualityLabelOverlay

class AirQualityOverlay: AnimatedOverlay {
    /**
     * Shared settings for every instance; frameCount limits how many tiles fromSource keeps as
     * segments.
     */
    companion object: OverlayCompanion, AnimatedCompanion, OverlayNetworkConfigurable {
        override var shortName: String = "airqual"
        override var networkConfig: OverlayNetworkConfig = OverlayNetworkConfig(
            shortName = shortName,
            hasLegend = true,
            hasIndex = false,
            isForecast = false,
            sort = "desc",
            tileTypes = listOf(TileType.Points.serverParam),
            frameCount = 24,
            frameRange = listOf(
                OverlayFrameRange(start = -144, stop = 0, step = 6)
            )
        )
        /**
         * The legend and fill stops are assigned before the tile loop because layer() reads
         * vectorFillStepsLight and vectorTileLayerId when each segment's layer is built.
         */
        override fun fromSource(context: Context, source: TileSourceModel): AnimatedOverlay {
            val overlay = AirQualityOverlay()
            overlay.mapStandardProperties(source = source)
            overlay.legend = source.legend?.toOverlayLegend(stepStyle = OverlayStepStyle.None, unitStyle = OverlayUnitStyle.None)
            // With no legend, the light stops become empty and replace the
            // airQualityFillColorStops default, so isValid() returns false.
            overlay.vectorFillStepsLight = source.legend?.toFillStopArray() ?: emptyList()
            overlay.vectorFillStepsDark = source.legend?.toDarkFillStopArray() ?: emptyList()
            // Newest point tiles first, keep the configured frame count, then order oldest to newest
            val tiles = source.tiles
                .sortedByDescending { it.sourceTimeStamp }
                .filter { it.type == TileType.Points }
                .take(networkConfig.frameCount)
                .reversed()
            // If no point tiles exist, segments stays empty and isValid() fails, even though
            // vectorTileLayerId keeps its default.
            if( tiles.isNotEmpty() ) {
                // One source-layer id, taken from the oldest kept tile, is applied to every
                // segment. A null sourceLayerId gives "", which also fails isValid().
                overlay.vectorTileLayerId = tiles.firstOrNull()?.sourceLayerId ?: ""
                tiles.forEachIndexed { index, it ->
                    val sourceId = overlay.shortName + "-" + index
                    val vectorSource = VectorSource(sourceId, Uri.parse(it.url))
                    // A label overlay is attached only if it reports itself valid, so the list may
                    // be empty.
                    val supplementalOverlays = mutableListOf<SupplementalOverlay>().apply {
                        AirQualityLabelOverlay.fromTile(
                            tile = it,
                            tileSource = source,
                            tileIndex = index
                        ).takeIf { it.isValid() }?.let { add(it) }
                    }
                    // Layers are created once here with the map layer current at load time; later
                    // opacity changes edit these layer objects in place.
                    overlay.segments.add(
                        AnimatedSegment(
                            index = index,
                            identifier = sourceId,
                            source = vectorSource,
                            layer = overlay.layer(context, vectorSource, sourceId, MapLayerProvider.currentLayer()),
                            url = it.url,
                            timeStamp = it.sourceTimeStamp,
                            supplementalOverlays = supplementalOverlays
                        )
                    )
                }
            }
            return overlay
        }
    }

    override var category: OverlayCategory? = null
    /**
     * Taken from the companion at construction, before logParams below reads it.
     */
    override var shortName: String = Companion.shortName
    override var slug: String = ""
    override var title: String = ""
    override var description: String = ""
    override var isActive: Boolean = true
    override var timeStampTextColor: Int = R.color.MapTextDark
    override var isAllAccess: Boolean = true
    override var imageUrl: String = ""
    override var credit: String = ""
    override var segments: MutableList<AnimatedSegment> = ArrayList()

    override val logEventName: String = "Toggle_Map_Overlay_Type"
    /**
     * Evaluated once when the instance is created, so later assignments to shortName do not change
     * these params.
     */
    override val logParams: Map<String, String> = mapOf("map_overlay_type" to shortName)

    override var legend: OverlayLegend? = null
    override var opacityOverride: Float? = null
    override var opacityDefault: Float = 0.95f
    override var isEstimated: Boolean = false
    override var isStale: Boolean = false
    override var sortWeight: Int = 0
    /**
     * All four checks must pass, so an inactive overlay or one with no stops or segments is
     * treated as unusable.
     */
    override fun isValid(): Boolean =
        isActive && vectorTileLayerId.isNotEmpty() && vectorFillStepsLight.isNotEmpty() && segments.isNotEmpty()

    /**
     * An out-of-range index or a non-circle layer makes this a no-op. Hiding by zero opacity keeps
     * the layer in the style, so showing it again needs no reload.
     */
    override fun hideSegment(index: Int) {
        val segment = segments.getOrNull(index)
        val layer = segment?.layer as? CircleLayer
        layer?.setProperties(
            PropertyFactory.circleOpacity(0.0f),
            PropertyFactory.circleStrokeOpacity(0.0f)
        )
    }

    /**
     * Restores the overlay's current opacity, which may come from opacityOverride or
     * opacityDefault through currentOpacity().
     */
    override fun showSegment(index: Int) {
        val segment = segments.getOrNull(index)
        val layer = segment?.layer as? CircleLayer
        layer?.setProperties(
            PropertyFactory.circleOpacity(currentOpacity()),
            PropertyFactory.circleStrokeOpacity(currentOpacity())
        )
    }

    /**
     * Segments run oldest to newest, so playback starts on the newest frame: 24 segments give 23.
     * An empty list gives 0.
     */
    override fun startIndex(): Int {
        return segments.lastOrNull()?.index ?: 0
    }

    /**
     * Filled by fromSource, but layer() only reads the light stops.
     */
    override var vectorFillStepsDark: List<Pair<Double, Int>>? = null
    /**
     * Used with linear interpolation on "DN": a value of 75 blends halfway between the 50 and 100
     * colors. Values below 0 or above 300 take the end colors.
     */
    internal val airQualityFillColorStops: List<Pair<Double, Int>> = listOf(
        0.0 to Color.parseColor("#00E400"),
        50.0 to Color.parseColor("#FFFF00"),
        100.0 to Color.parseColor("#FF7E00"),
        150.0 to Color.parseColor("#FF0000"),
        200.0 to Color.parseColor("#99004D"),
        300.0 to Color.parseColor("#7E0122"),
    )
    override var vectorFillStepsLight: List<Pair<Double, Int>> = airQualityFillColorStops
    override var vectorTileLayerId: String = "airqual"

    /**
     * Each stop becomes a DN-to-color pair, so the stop values must be in ascending order for the
     * interpolate expression to be accepted.
     */
    override fun layer(context: Context, source: Source, identifier: String, layer: MapLayer) : Layer {
        val fillStops = vectorFillStepsLight.map {
            Expression.stop(it.first, Expression.color(it.second))
        }
        // End zoom for the stroke ramps. Stroke width goes from 0 at zoom 8 to 1.25 at zoom 10, so
        // zoom 9 gives 0.625. The stroke color goes over the same range from MapNone to MapWhite.
        var max = 10
        // Radius grows linearly from 13 at zoom 6 to 20 at zoom 15, so zoom 10.5 gives 16.5.
        // circleSortKey uses DN so that higher readings draw above lower ones.
        val circleLayer = CircleLayer(identifier, source.id)
            .withProperties(
                visibility(Property.VISIBLE),
                circleOpacity(currentOpacity()),
                circleRadius(Expression.interpolate(
                    Expression.linear(),
                    Expression.zoom(),
                    Expression.stop(6, 13.0),
                    Expression.stop(15, 20.0)
                )),
                circleColor(Expression.interpolate(
                    Expression.linear(),
                    Expression.get("DN"),
                    *fillStops.toTypedArray())
                ),
                circleStrokeWidth(Expression.interpolate(
                    Expression.linear(),
                    Expression.zoom(),
                    Expression.stop(8, 0.0),
                    Expression.stop(max, 1.25))
                ),
                circleStrokeColor(Expression.interpolate(
                    Expression.linear(),
                    Expression.zoom(),
                    Expression.stop(8, Expression.color(context.getColorX(R.color.MapNone))),
                    Expression.stop(max, Expression.color(context.getColorX(R.color.MapWhite))),
                )),
                circleStrokeOpacity(currentOpacity()),
                circleSortKey( Expression.toNumber(Expression.get("DN"))),
            )
        // Each transition is 50 ms with no delay, so color and stroke changes take effect almost
        // at once.
        circleLayer.circleStrokeColorTransition = TransitionOptions(50, 0)
        circleLayer.circleStrokeOpacityTransition = TransitionOptions(50, 0)
        circleLayer.circleColorTransition = TransitionOptions(50, 0)
        // Must match the layer name inside the vector tiles, otherwise no circles render. It uses
        // the id that fromSource sets before building layers.
        circleLayer.sourceLayer = vectorTileLayerId
        return circleLayer
    }
    /**
     * Sets the segment's opacity even if it was hidden, so calling this on a hidden segment makes
     * it visible. Its label overlays are refreshed too. A missing segment or a non-circle layer
     * returns early.
     */
    override fun refreshLayerOpacity(style: Style, index: Int) {
        val segment = segments.getOrNull(index) ?: return
        val layer = segment.layer as? CircleLayer ?: return
        layer.setProperties(
            PropertyFactory.circleOpacity(currentOpacity()),
            PropertyFactory.circleStrokeOpacity(currentOpacity()),
        )
        segment.supplementalOverlays.forEach {
            it.refreshLayerOpacity(style)
        }
    }
    /**
     * Returns an empty string for any style and layer.
     */
    override fun layerCap(style: Style, layer: MapLayer): String {
        return ""
    }
}

/*
 * Builds an animated smoke contour overlay: the companion's fromSource sorts a tile source's tiles
 * by timestamp, keeps the contour tiles up to the frame count, and wraps each one in a vector
 * source and fill layer as an AnimatedSegment. Each fill layer colours polygons by linearly
 * interpolating their "DN" property across light or dark colour stops. Animation switches frames
 * by setting a segment's fill opacity to zero or to the current opacity. fromSource must set the
 * stop lists and vectorTileLayerId before it builds any layer, because layer() reads both when
 * each segment is created.
 */
package com.torlador.ui.feature.map.overlay.overlays.standard

import android.content.Context
import android.graphics.Color
import android.net.Uri

import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.expressions.Expression.color
import com.mapbox.mapboxsdk.style.expressions.Expression.get
import com.mapbox.mapboxsdk.style.expressions.Expression.gt
import com.mapbox.mapboxsdk.style.expressions.Expression.interpolate
import com.mapbox.mapboxsdk.style.expressions.Expression.linear
import com.mapbox.mapboxsdk.style.expressions.Expression.rgba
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
import com.torlador.model.domain.map.TileModel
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

class SmokeAtmosphereContourOverlay: AnimatedOverlay {
    override var category: OverlayCategory? = null
    override var isEstimated: Boolean = false
    override var isStale: Boolean = false
    override var legend: OverlayLegend? = null
    override var opacityOverride: Float? = null
    override var sortWeight: Int = 0

    /**
     * Replaced in fromSource by the first kept tile's sourceLayerId, or by "" when that is null,
     * and an empty value makes isValid false.
     */
    override var vectorTileLayerId: String = "smoke-high"
    override var shortName: String = Companion.shortName
    override var slug: String = ""
    override var title: String = ""
    override var description: String = ""
    override var isActive: Boolean = true
    override var timeStampTextColor: Int = R.color.MapTextDark
    override var isAllAccess: Boolean = true
    override var imageUrl: String = ""
    override var credit: String = ""
    override var segments: MutableList<AnimatedSegment> = mutableListOf()

    override var opacityDefault: Float = 0.35f

    override val logEventName: String = "Toggle_Map_Overlay_Type"
    /**
     * Evaluated once at construction, so it keeps the shortName held at that moment; reassigning
     * shortName later does not update it.
     */
    override val logParams: Map<String, String> = mapOf(
        "map_overlay_type" to shortName
    )

    companion object: OverlayCompanion, AnimatedCompanion, OverlayNetworkConfigurable {
        override var shortName: String = "smoke-high"

        // frameCount caps how many contour tiles fromSource turns into segments.
        override var networkConfig: OverlayNetworkConfig = OverlayNetworkConfig(
            shortName = this.shortName,
            hasLegend = true,
            hasIndex = false,
            isForecast = true,
            sort = "asc",
            tileTypes = listOf(TileType.Contours.serverParam),
            frameCount = 48,
            frameRange = listOf(
                OverlayFrameRange(0, 48, 1)
            )
        )

        override fun fromSource(context: Context, source: TileSourceModel): AnimatedOverlay {
            val overlay = SmokeAtmosphereContourOverlay()
            overlay.mapStandardProperties(source)
            // A null source legend leaves legend null and both stop lists empty; an empty light
            // list then makes isValid false.
            overlay.legend =  source.legend?.toOverlayLegend(stepStyle = OverlayStepStyle.None, unitStyle = OverlayUnitStyle.None)
            overlay.vectorFillStepsLight = source.legend?.toFillStopArray() ?: listOf()
            overlay.vectorFillStepsDark = source.legend?.toDarkFillStopArray() ?: listOf()
            // Sorting happens before take, so the earliest frames are kept: with 60 contour tiles,
            // the 48 oldest by sourceTimeStamp become segments and the newest 12 are dropped.
            val sourceTiles = source
                .tiles
                .sortedBy { tile ->
                    tile.sourceTimeStamp
                }
                .filter { tile ->
                    tile.type == TileType.Contours
                }
                .take(networkConfig.frameCount)

            if (sourceTiles.isNotEmpty()) {
                // This must run before the loop below, because each layer() call copies
                // vectorTileLayerId into the layer's sourceLayer.
                overlay.vectorTileLayerId = sourceTiles.firstOrNull()?.sourceLayerId ?: ""
                sourceTiles.forEachIndexed { index: Int, item: TileModel ->
                    val sourceId = "${overlay.shortName}-${index}"
                    val mapSource = VectorSource(sourceId, Uri.parse(item.url))
                    overlay.segments.add(
                        AnimatedSegment(
                            index = index,
                            identifier = sourceId,
                            source = mapSource,
                            layer = overlay.layer(
                                context = context,
                                source = mapSource,
                                identifier = sourceId,
                                layer = MapLayerProvider.currentLayer()
                            ),
                            url = item.url,
                            timeStamp = item.sourceTimeStamp,
                            supplementalOverlays = mutableListOf()
                        )
                    )
                }
            }
            return overlay
        }
    }

    /**
     * Default light palette, used only until fromSource replaces it; the keys are DN values in
     * ascending order, as the interpolate expression in layer() requires.
     */
    private val smokeAtmosphereLightFillColorStops = listOf(
        Pair(10.0, Color.parseColor("#9370DB")), // DN < 10: Medium Purple
        Pair(20.0, Color.parseColor("#FAD4A7")), // Light Orange
        Pair(30.0, Color.parseColor("#F8DC5C")), // Light Yellow
        Pair(40.0, Color.parseColor("#F9CD42")), // Dark Yellow
        Pair(60.0, Color.parseColor("#FBA632")), // Dark Yellow
        Pair(80.0, Color.parseColor("#FC8F28")), // Dark Orange
        Pair(100.0, Color.parseColor("#FC8123")), // Dark Orange
        Pair(140.0, Color.parseColor("#FD5116")), // Dark Red
        Pair(180.0, Color.parseColor("#FE2309")), // Dark Red
        Pair(220.0, Color.parseColor("#EB0202")), // Dark Red
        Pair(300.0, Color.parseColor("#B30505")), // Dark Red
        Pair(400.0, Color.parseColor("#850808")), // Dark Red
        Pair(500.0, Color.parseColor("#333333")) // Very Dark Grey
    )

    /**
     * Default dark palette; it differs from the light one only in the first three stops and the
     * last stop.
     */
    private val smokeAtmosphereDarkFillColorStops = listOf(
        Pair(10.0, Color.parseColor("#CCCCCC")), // DN < 10: Very Light Grey
        Pair(20.0, Color.parseColor("#FFFFFF")), // White
        Pair(30.0, Color.parseColor("#F8F25C")), // Light Yellow
        Pair(40.0, Color.parseColor("#F9CD42")), // Dark Yellow
        Pair(60.0, Color.parseColor("#FBA632")), // Dark Yellow
        Pair(80.0, Color.parseColor("#FC8F28")), // Dark Orange
        Pair(100.0, Color.parseColor("#FC8123")), // Dark Orange
        Pair(140.0, Color.parseColor("#FD5116")), // Dark Red
        Pair(180.0, Color.parseColor("#FE2309")), // Dark Red
        Pair(220.0, Color.parseColor("#EB0202")), // Dark Red
        Pair(300.0, Color.parseColor("#B30505")), // Dark Red
        Pair(400.0, Color.parseColor("#850808")), // Dark Red
        Pair(500.0, Color.parseColor("#5D2974")) // Dark Magenta
    )

    /**
     * The dark stops are not checked, because layer() falls back to the light stops when the dark
     * list is null or empty.
     */
    override fun isValid(): Boolean {
        return isActive
                && vectorTileLayerId.isNotEmpty()
                && vectorFillStepsLight.isNotEmpty()
                && segments.isNotEmpty()
    }

    /**
     * An out-of-range index or a layer that is not a FillLayer is ignored; the layer stays in the
     * style and only becomes fully transparent.
     */
    override fun hideSegment(index: Int) {
        val fillLayer = segments.getOrNull(index)?.layer as? FillLayer ?: return
        fillLayer.setProperties(fillOpacity(0.0f))
    }

    override fun showSegment(index: Int) {
        val fillLayer = segments.getOrNull(index)?.layer as? FillLayer ?: return
        fillLayer.setProperties(fillOpacity(currentOpacity()))
    }

    /**
     * fromSource numbers segments from 0, so this gives 0 whether or not segments exist.
     */
    override fun startIndex(): Int {
        return segments.firstOrNull()?.index ?: 0
    }

    /**
     * These initialisers run after the two stop lists because Kotlin initialises properties in
     * declaration order; moving them above the lists would read null.
     */
    override var vectorFillStepsLight: List<Pair<Double, Int>> = smokeAtmosphereLightFillColorStops
    override var vectorFillStepsDark: List<Pair<Double, Int>>? = smokeAtmosphereDarkFillColorStops

    override fun layer(
        context: Context,
        source: Source,
        identifier: String,
        layer: MapLayer

    ): Layer {
        // isDark is nullable, so null counts as light; a dark map with an empty dark list also
        // uses the light stops.
        val vectorFillStops = if (layer.isDark == true && !vectorFillStepsDark.isNullOrEmpty()) {
            vectorFillStepsDark!!
        } else {
            vectorFillStepsLight
        }.map {
            // Under linear interpolation, with the default light stops DN 15 gets the colour
            // halfway between the 10 and 20 stops, and DN values below 10 or above 500 take the
            // end colours.
            stop(it.first, color(it.second))
        }

        // fillSortKey orders features by DN, so higher concentrations are placed above lower ones
        // where contours overlap.
        val vectorLayer = FillLayer(identifier, source.id)
            .withProperties(
                fillColor(
                    interpolate(
                        linear(),
                        get("DN"),
                        *vectorFillStops.toTypedArray()
                    )
                ),
                fillAntialias(true),
                fillOutlineColor(rgba(0, 0, 0, 0)),
                fillOpacity(currentOpacity()),
                fillSortKey(get("DN"))
            )

        // Features with DN at or below 1 are not drawn at all, rather than getting the lowest
        // colour.
        vectorLayer.setFilter(gt(get("DN"), 1.0))
        vectorLayer.sourceLayer = vectorTileLayerId
        // Zero-duration transitions make the opacity changes in showSegment and hideSegment take
        // effect at once, so frames swap without fading into each other.
        vectorLayer.setFillColorTransition(TransitionOptions(0, 0))
        vectorLayer.setFillOpacityTransition(TransitionOptions(0, 0))
        vectorLayer.setFillOutlineColorTransition(TransitionOptions(0, 0))
        return vectorLayer
    }

    /**
     * Reapplies currentOpacity to one segment and its supplemental overlays, for example after the
     * user changes opacity; an invalid index or a layer that is not a FillLayer does nothing.
     */
    override fun refreshLayerOpacity(style: Style, index: Int) {
        val segment = segments.getOrNull(index) ?: return
        val fillLayer = segment.layer as? FillLayer ?: return
        fillLayer.setProperties(fillOpacity(currentOpacity()))
        segment.supplementalOverlays.forEach { overlay: SupplementalOverlay ->
            overlay.refreshLayerOpacity(style)
        }
    }

    override fun layerCap(style: Style, layer: MapLayer): String {
        // Returns "hillshade" only when the style contains a layer with that id; otherwise it
        // returns "road-primary" without checking that it exists.
        return if (style.getLayer("hillshade") != null) "hillshade" else "road-primary"
    }

}

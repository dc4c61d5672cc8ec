/*
 * Builds and animates a smoke contour overlay on a Mapbox map. The companion's fromSource sorts
 * the source's tiles by timestamp, keeps up to frameCount contour tiles, and turns each one into
 * an AnimatedSegment with its own VectorSource and FillLayer. Each FillLayer colors polygons by
 * their "DN" property using a light or dark stop list. The segments list is the shared state:
 * hideSegment, showSegment and refreshLayerOpacity look a segment up by list position and change
 * only its fill opacity. fromSource sets vectorTileLayerId and the step lists before it calls
 * layer, because layer reads them.
 */
package com.torlador.ui.feature.map.overlay.overlays.standard

import android.content.Context
import android.graphics.Color
import android.net.Uri

import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.FillLayer
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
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
import com.torlador.ui.feature.map.overlay.overlays.base.mapStandardProperties

class SmokeSurfaceContourOverlay : AnimatedOverlay {
    override var category: OverlayCategory? = null
    override var isEstimated: Boolean = false
    override var isStale: Boolean = false
    override var legend: OverlayLegend? = null
    override var opacityOverride: Float? = null
    override var sortWeight: Int = 0

    /**
     * Default light-theme stops, each pairing a DN threshold with an ARGB color int; fromSource
     * overwrites them with stops taken from the source legend.
     */
    private val smokeSurfaceLightFillColorStops = listOf(
        5.0 to Color.parseColor("#9370DB"),
        10.0 to Color.parseColor("#FAD4A7"),
        15.0 to Color.parseColor("#F8DC5C"),
        20.0 to Color.parseColor("#F9CD42"),
        30.0 to Color.parseColor("#FBA632"),
        40.0 to Color.parseColor("#FC8F28"),
        50.0 to Color.parseColor("#FC8123"),
        60.0 to Color.parseColor("#FD5116"),
        80.0 to Color.parseColor("#FE2309"),
        100.0 to Color.parseColor("#EB0202"),
        130.0 to Color.parseColor("#B30505"),
        160.0 to Color.parseColor("#850808"),
        200.0 to Color.parseColor("#333333")
    )

    /**
     * Uses the same DN thresholds as the light list, with different colors at the 5, 10, 15 and
     * 200 stops.
     */
    private val smokeSurfaceDarkFillColorStops = listOf(
        5.0 to Color.parseColor("#CCCCCC"),
        10.0 to Color.parseColor("#FFFFFF"),
        15.0 to Color.parseColor("#F8F25C"),
        20.0 to Color.parseColor("#F9CD42"),
        30.0 to Color.parseColor("#FBA632"),
        40.0 to Color.parseColor("#FC8F28"),
        50.0 to Color.parseColor("#FC8123"),
        60.0 to Color.parseColor("#FD5116"),
        80.0 to Color.parseColor("#FE2309"),
        100.0 to Color.parseColor("#EB0202"),
        130.0 to Color.parseColor("#B30505"),
        160.0 to Color.parseColor("#850808"),
        200.0 to Color.parseColor("#5D2974")
    )

    override var vectorFillStepsLight: List<Pair<Double, Int>> = smokeSurfaceLightFillColorStops
    override var vectorFillStepsDark: List<Pair<Double, Int>>? = smokeSurfaceDarkFillColorStops
    override var vectorTileLayerId: String = "smoke-low"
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
     * Evaluated once, at construction, so it keeps the value shortName had then and does not
     * follow later changes to shortName.
     */
    override val logParams: Map<String, String> = mapOf("map_overlay_type" to shortName)

    /**
     * An overlay built from a source with no contour tiles, or with no legend stops, ends up with
     * empty segments or empty light steps, so it is reported invalid.
     */
    override fun isValid(): Boolean =
        isActive && vectorTileLayerId.isNotEmpty() && vectorFillStepsLight.isNotEmpty() && segments.isNotEmpty()

    /**
     * An out-of-range index or a non-fill layer is ignored. A hidden frame stays in the style at
     * zero opacity instead of being removed.
     */
    override fun hideSegment(index: Int) {
        (segments.getOrNull(index)?.layer as? FillLayer)?.setProperties(PropertyFactory.fillOpacity(0f))
    }

    /**
     * Uses the same currentOpacity() value as layer and refreshLayerOpacity, so a shown frame
     * matches a freshly built one.
     */
    override fun showSegment(index: Int) {
        (segments.getOrNull(index)?.layer as? FillLayer)?.setProperties(
            PropertyFactory.fillOpacity(currentOpacity())
        )
    }

    /**
     * fromSource numbers segments from 0, so this is 0 whether the list is filled or empty.
     */
    override fun startIndex(): Int = segments.firstOrNull()?.index ?: 0

    override fun layer(
        context: Context,
        source: Source,
        identifier: String,
        layer: MapLayer
    ): Layer {
        // Dark steps are used only when the map layer is dark and the list is non-empty.
        // fromSource stores an empty dark list when the legend has none, so those overlays fall
        // back to the light stops.
        val steps = vectorFillStepsDark?.takeIf { layer.isDark && it.isNotEmpty() } ?: vectorFillStepsLight
        val stops = steps.map { Expression.stop(it.first, Expression.color(it.second)) }

        // Linear interpolation blends neighbouring stops, so DN 25 with the default stops gets the
        // color midway between the 20 and 30 entries. The sort key is DN, so higher-DN polygons
        // are drawn above lower ones.
        return FillLayer(identifier, source.id).withProperties(
            PropertyFactory.fillColor(
                Expression.interpolate(Expression.linear(), Expression.get("DN"), *stops.toTypedArray())
            ),
            PropertyFactory.fillAntialias(true),
            PropertyFactory.fillOutlineColor(Expression.rgba(0, 0, 0, 0)),
            PropertyFactory.fillOpacity(currentOpacity()),
            PropertyFactory.fillSortKey(Expression.get("DN"))
        ).apply {
            // The comparison is strict, so a feature with DN exactly 1.0 is dropped along with
            // anything lower.
            setFilter(Expression.gt(Expression.get("DN"), 1.0))
            // Read at build time, so changing vectorTileLayerId later does not retarget layers
            // that already exist.
            setSourceLayer(vectorTileLayerId)
            // Zero-length transitions make show and hide opacity changes take effect at once, so
            // frames swap without fading.
            fillColorTransition = TransitionOptions(0, 0)
            fillOpacityTransition = TransitionOptions(0, 0)
            fillOutlineColorTransition = TransitionOptions(0, 0)
        }
    }

    /**
     * Returns quietly for a missing index or a non-fill layer. Otherwise it also refreshes that
     * segment's supplemental overlays against the same style.
     */
    override fun refreshLayerOpacity(style: Style, index: Int) {
        val segment = segments.getOrNull(index) ?: return
        val fillLayer = segment.layer as? FillLayer ?: return
        fillLayer.setProperties(PropertyFactory.fillOpacity(currentOpacity()))
        segment.supplementalOverlays.forEach { it.refreshLayerOpacity(style) }
    }

    /**
     * The MapLayer argument is not used; the result depends only on whether the style contains a
     * "hillshade" layer.
     */
    override fun layerCap(style: Style, layer: MapLayer): String =
        if (style.getLayer("hillshade") != null) "hillshade" else "road-primary"

    companion object : OverlayCompanion, AnimatedCompanion, OverlayNetworkConfigurable {
        override var shortName = "smoke-low"
        /**
         * The 48 here is read back as frameCount in fromSource, which caps how many contour tiles
         * become segments.
         */
        override var networkConfig = OverlayNetworkConfig(
            shortName,
            true,
            false,
            true,
            "asc",
            listOf(TileType.Contours.serverParam),
            48,
            listOf(OverlayFrameRange(0, 48, 1))
        )

        override fun fromSource(context: Context, source: TileSourceModel): AnimatedOverlay {
            val item = SmokeSurfaceContourOverlay()
            item.mapStandardProperties(source)
            item.legend = source.legend?.toOverlayLegend(
                stepStyle = OverlayStepStyle.None,
                unitStyle = OverlayUnitStyle.None
            )
            // A missing legend leaves both lists empty; isValid then fails because the light list
            // is empty.
            item.vectorFillStepsLight = source.legend?.toFillStopArray() ?: emptyList()
            item.vectorFillStepsDark = source.legend?.toDarkFillStopArray() ?: emptyList()

            // The sort is ascending and stable, so take keeps the earliest tiles. For example, 60
            // contour tiles yield the 48 oldest, and index 0 is the oldest frame.
            val imagery = source.tiles.sortedBy { it.sourceTimeStamp }
            val sourcesValue = imagery.filter { it.type == TileType.Contours }
                .take(networkConfig.frameCount)

            if (sourcesValue.isNotEmpty()) {
                // The source-layer id of the first kept tile is applied to every segment's layer.
                item.vectorTileLayerId = sourcesValue.firstOrNull()?.sourceLayerId.orEmpty()
                sourcesValue.forEachIndexed { index, model ->
                    val uniqueId = "${item.shortName}-$index"
                    val sourceInstance = VectorSource(uniqueId, Uri.parse(model.url))
                    val segment = AnimatedSegment(
                        index,
                        uniqueId,
                        sourceInstance,
                        item.layer(context, sourceInstance, uniqueId, MapLayerProvider.currentLayer()),
                        model.url,
                        model.sourceTimeStamp,
                        mutableListOf()
                    )
                    // Segments are appended in time order, so list position equals segment.index,
                    // which the index-based show, hide and refresh methods rely on.
                    item.segments.add(segment)
                }
            }
            // Returned even when no contour tiles were found; isValid reports that case.
            return item
        }
    }
}

/*
 * Builds an animated map overlay from a tile source's contour frames and drives its playback.
 * withFrames sets the fill stops and source-layer id first, because the per-frame layers it then
 * builds read both. Each frame becomes a segment pairing a vector source and a hidden fill layer,
 * and the segments' list index matches each segment's own index. showSegment, hideSegment and
 * refreshLayerOpacity then act on one segment by index, and startIndex picks where playback
 * begins.
 */
package com.torlador.ui.feature.map.overlay.overlays.standard

import android.content.Context
import android.net.Uri
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.FillLayer
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.layers.Property
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillAntialias
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillColor
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillOpacity
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillSortKey
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.visibility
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
import com.torlador.ui.feature.map.overlay.overlays.base.OverlayNetworkConfig
import com.torlador.ui.feature.map.overlay.overlays.base.OverlayNetworkConfigurable
import com.torlador.ui.feature.map.overlay.overlays.base.SupplementalOverlay
import com.torlador.ui.feature.map.overlay.overlays.base.mapStandardProperties

/**
 * Observed radar (`radar`): the latest contour frames, drawn as fill polygons colored by DN and
 * played oldest to newest. The other frame overlays (forecast radar, lightning, daily snowfall, wind
 * gusts, temperature) are built the same way and differ only where they override it.
 */
open class RadarContourOverlay : AnimatedOverlay {

    /**
     * The companion builds instances; only the sort and frameCount of networkConfig are read here,
     * by withFrames.
     */
    companion object : OverlayCompanion, AnimatedCompanion, OverlayNetworkConfigurable {
        override var shortName: String = "radar"

        override var networkConfig = OverlayNetworkConfig(
            shortName, true, false, false, "desc", listOf(TileType.Contours.serverParam), 12
        )

        /**
         * Each call makes a new instance, so segments starts empty before withFrames appends to
         * it.
         */
        override fun fromSource(context: Context, source: TileSourceModel): AnimatedOverlay =
            RadarContourOverlay().withFrames(context, source, networkConfig)
    }

    override var category: OverlayCategory? = null
    override var shortName: String = Companion.shortName
    override var slug: String = ""
    override var title: String = ""
    override var description: String = ""
    override var credit: String = ""
    override var imageUrl: String = ""
    override var sortWeight: Int = 0
    override var isActive: Boolean = true
    override var isAllAccess: Boolean = false
    override var isStale: Boolean = false
    override var isEstimated: Boolean = false
    override var legend: OverlayLegend? = null
    override var timeStampTextColor: Int = R.color.MapTextDark
    /**
     * This default is replaced in withFrames by the first frame's source layer, or by "" when
     * there are no frames.
     */
    override var vectorTileLayerId: String = "radar"
    override var vectorFillStepsLight: List<Pair<Double, Int>> = emptyList()
    override var vectorFillStepsDark: List<Pair<Double, Int>>? = null
    /**
     * Filled by withFrames with one segment per chosen frame, in playback order.
     */
    override var segments: MutableList<AnimatedSegment> = mutableListOf()
    override var opacityDefault: Float = 0.7f
    override var opacityOverride: Float? = null

    override val logEventName: String = "Toggle_Map_Overlay_Type"
    /**
     * A getter, so it reads shortName on each access and picks up the value a subclass's init
     * sets.
     */
    override val logParams: Map<String, String>
        get() = mapOf("map_overlay_type" to shortName)

    /**
     * The frames' tile type.
     */
    protected open val frameType: TileType = TileType.Contours

    /**
     * Fills the overlay from [source]: its legend and fill stops, then up to frameCount frames of
     * frameType, newest first and then oldest to newest when [networkConfig] sorts "desc", soonest
     * first otherwise. [labels] gives a frame its supplemental overlay, when it has one.
     */
    internal fun withFrames(
        context: Context,
        source: TileSourceModel,
        networkConfig: OverlayNetworkConfig,
        legend: OverlayLegend? = source.legend?.toOverlayLegend(stepStyle = OverlayStepStyle.None, unitStyle = OverlayUnitStyle.None),
        labels: (TileModel, Int) -> SupplementalOverlay? = { _, _ -> null }
    ): AnimatedOverlay {
        mapStandardProperties(source)
        this.legend = legend
        // Without a legend the steps are empty and isValid() is false.
        vectorFillStepsLight = source.legend?.toFillStopArray() ?: emptyList()
        // With no legend this is an empty list rather than null; layer() then falls back to the
        // light stops.
        vectorFillStepsDark = source.legend?.toDarkFillStopArray() ?: emptyList()

        // Only tiles of frameType become frames; tiles of other types in the same source are
        // ignored.
        val tiles = source.tiles.filter { it.type == frameType }
        // With "desc" and 12 frames, tiles at t1..t20 sort to t20..t1, the take keeps t20..t9, and
        // reversing gives t9..t20, so index 0 is the oldest kept frame.
        val frames = if (networkConfig.sort == "desc") {
            tiles.sortedByDescending { it.sourceTimeStamp }.take(networkConfig.frameCount).reversed()
        } else {
            // Ascending order keeps the earliest frameCount tiles, e.g. t1..t24 out of t1..t30.
            tiles.sortedBy { it.sourceTimeStamp }.take(networkConfig.frameCount)
        }

        // Set before the loop because layer() uses it as each fill layer's source layer.
        vectorTileLayerId = frames.firstOrNull()?.sourceLayerId ?: ""
        frames.forEachIndexed { index, tile ->
            val id = "$shortName-$index"
            // The id comes from the instance's shortName, so a lightning instance makes
            // "lightning-0", "lightning-1", and so on.
            val frameSource = frameSource(id, tile.url)
            // A supplemental overlay is kept only if it reports itself valid; otherwise the
            // segment has none.
            segments.add(
                AnimatedSegment(
                    index = index,
                    identifier = id,
                    source = frameSource,
                    layer = layer(context, frameSource, id, MapLayerProvider.currentLayer()),
                    url = tile.url,
                    timeStamp = tile.sourceTimeStamp,
                    supplementalOverlays = listOfNotNull(labels(tile, index)?.takeIf { it.isValid() })
                )
            )
        }
        return this
    }

    /**
     * The frame id doubles as the source id, which layer() passes to the FillLayer, tying each
     * layer to its own frame's source.
     */
    protected open fun frameSource(id: String, url: String): Source = VectorSource(id, Uri.parse(url))

    // Draw below the hillshade when the style has one, otherwise below primary roads.
    override fun layerCap(style: Style, layer: MapLayer): String =
        if (style.getLayer("hillshade") == null) "road-primary" else "hillshade"

    /**
     * An overlay whose source had no legend, or no tiles of frameType, fails here through its
     * empty steps or empty segments.
     */
    override fun isValid(): Boolean =
        isActive && vectorTileLayerId.isNotEmpty() && vectorFillStepsLight.isNotEmpty() && segments.isNotEmpty()

    /**
     * Each polygon's color is interpolated linearly from its DN between stops: with stops (10,
     * red) and (40, blue), DN 25 gets the halfway blend.
     */
    override fun layer(context: Context, source: Source, identifier: String, layer: MapLayer): Layer {
        // The dark stops apply on a dark base layer when there are any.
        val steps = vectorFillStepsDark?.takeIf { layer.isDark && it.isNotEmpty() } ?: vectorFillStepsLight
        val stops = steps.map { Expression.stop(it.first, Expression.color(it.second)) }.toTypedArray()
        // Layers start hidden, so a frame becomes visible only through showSegment; fillSortKey on
        // DN draws higher-DN polygons above lower ones.
        return FillLayer(identifier, source.id)
            .withProperties(
                visibility(Property.NONE),
                fillColor(Expression.interpolate(Expression.linear(), Expression.get("DN"), *stops)),
                fillOpacity(currentOpacity()),
                fillAntialias(true),
                fillSortKey(Expression.get("DN"))
            ).apply {
                sourceLayer = vectorTileLayerId
                // A zero-length transition makes opacity changes apply at once rather than fading
                // in.
                fillOpacityTransition = TransitionOptions(0, 0)
            }
    }

    /**
     * An out-of-range index is a no-op; opacity is set again here so a change made while the frame
     * was hidden shows up.
     */
    override fun showSegment(index: Int) {
        (segments.getOrNull(index)?.layer as? FillLayer)?.setProperties(
            visibility(Property.VISIBLE),
            fillOpacity(currentOpacity())
        )
    }

    override fun hideSegment(index: Int) {
        (segments.getOrNull(index)?.layer as? FillLayer)?.setProperties(visibility(Property.NONE))
    }

    override fun refreshLayerOpacity(style: Style, index: Int) {
        // An index with no segment returns without touching any layer.
        val segment = segments.getOrNull(index) ?: return
        (segment.layer as? FillLayer)?.setProperties(fillOpacity(currentOpacity()))
        // The segment's supplemental overlays are refreshed too, so an outline keeps step with its
        // fill.
        segment.supplementalOverlays.forEach { it.refreshLayerOpacity(style) }
    }

    /**
     * Playback starts on the newest frame.
     */
    override fun startIndex(): Int = segments.lastOrNull()?.index ?: 0
}

/**
 * A frame's labels come from the points tile of the same time, when there is one.
 */
internal fun TileSourceModel.pointTileAt(tile: TileModel): TileModel? =
    tiles.firstOrNull { it.type == TileType.Points && it.sourceTimeStamp == tile.sourceTimeStamp }

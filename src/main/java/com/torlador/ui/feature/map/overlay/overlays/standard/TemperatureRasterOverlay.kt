/*
 * Plays forecast temperature as raster frames on the RadarContourOverlay base. frameType and
 * frameSource switch frames to 256-pixel raster sources, and layer builds a hidden RasterLayer for
 * each frame. Playback reveals and hides segments through showSegment and hideSegment, which set
 * visibility and reapply the current opacity. refreshLayerOpacity updates a segment's raster
 * together with its label overlays. fromSource adds a gradient legend when the source has one, and
 * adds labels from matching point tiles.
 */
package com.torlador.ui.feature.map.overlay.overlays.standard

import android.content.Context
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.layers.Property
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.rasterOpacity
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.visibility
import com.mapbox.mapboxsdk.style.layers.RasterLayer
import com.mapbox.mapboxsdk.style.layers.TransitionOptions
import com.mapbox.mapboxsdk.style.sources.RasterSource
import com.mapbox.mapboxsdk.style.sources.Source
import com.torlador.model.domain.map.TileSourceModel
import com.torlador.model.domain.map.TileType
import com.torlador.ui.feature.map.layer.MapLayer
import com.torlador.ui.feature.map.legend.OverlayLegendType
import com.torlador.ui.feature.map.legend.OverlayStepStyle
import com.torlador.ui.feature.map.legend.OverlayUnitStyle
import com.torlador.ui.feature.map.legend.toOverlayLegend
import com.torlador.ui.feature.map.overlay.overlays.base.AnimatedCompanion
import com.torlador.ui.feature.map.overlay.overlays.base.AnimatedOverlay
import com.torlador.ui.feature.map.overlay.overlays.base.OverlayCompanion
import com.torlador.ui.feature.map.overlay.overlays.base.OverlayNetworkConfig
import com.torlador.ui.feature.map.overlay.overlays.base.OverlayNetworkConfigurable
import com.torlador.ui.feature.map.overlay.overlays.supplemental.TemperatureLabelOverlay

/**
 * Forecast temperature (`temperature`): the coming raster frames, already colored by the server,
 * with value labels (TemperatureLabelOverlay), played from the nearest forecast hour.
 */
class TemperatureRasterOverlay : RadarContourOverlay() {

    companion object : OverlayCompanion, AnimatedCompanion, OverlayNetworkConfigurable {
        override var shortName: String = "temperature"

        /**
         * Requests raster and point tiles, which matches frameType. shortName is read once here,
         * when the companion initializes.
         */
        override var networkConfig = OverlayNetworkConfig(
            shortName, true, false, true, "asc", listOf(TileType.Rasters.serverParam, TileType.Points.serverParam), 24
        )

        /**
         * Raster tiles are 256 pixels wide.
         */
        private const val RasterTileSize = 256

        /**
         * A source without a legend leaves the legend null, and a frame whose tile has no matching
         * point tile gets no labels.
         */
        override fun fromSource(context: Context, source: TileSourceModel): AnimatedOverlay =
            TemperatureRasterOverlay().withFrames(context, source, networkConfig,
                legend = source.legend?.toOverlayLegend(OverlayLegendType.Gradient, stepStyle = OverlayStepStyle.Temp, unitStyle = OverlayUnitStyle.Temp),
                labels = { tile, index -> source.pointTileAt(tile)?.let { TemperatureLabelOverlay.fromTile(it, source, index) } })
    }

    init {
        shortName = Companion.shortName
        // Raster tiles have no source layer; the name only identifies the overlay's tiles.
        vectorTileLayerId = Companion.shortName
        isAllAccess = true
        opacityDefault = 0.6f
    }

    override val frameType: TileType = TileType.Rasters

    /**
     * The third argument is the tile size in pixels, which must match the size of the served
     * tiles.
     */
    override fun frameSource(id: String, url: String): Source = RasterSource(id, url, RasterTileSize)

    /**
     * The rasters carry their own colors, so only frames are needed.
     */
    override fun isValid(): Boolean = isActive && segments.isNotEmpty()

    /**
     * Each layer starts hidden, so no frame shows until showSegment picks it.
     */
    override fun layer(context: Context, source: Source, identifier: String, layer: MapLayer): Layer =
        RasterLayer(identifier, source.id)
            .withProperties(
                visibility(Property.NONE),
                rasterOpacity(currentOpacity())
            ).apply {
                // A zero duration and delay make opacity changes apply at once instead of fading.
                rasterOpacityTransition = TransitionOptions(0, 0)
            }

    /**
     * An index without a segment, or a segment whose layer is not a RasterLayer, is ignored.
     * Opacity is reapplied here because refreshLayerOpacity only updates the one segment it is
     * given.
     */
    override fun showSegment(index: Int) {
        (segments.getOrNull(index)?.layer as? RasterLayer)?.setProperties(
            visibility(Property.VISIBLE),
            rasterOpacity(currentOpacity())
        )
    }

    override fun hideSegment(index: Int) {
        (segments.getOrNull(index)?.layer as? RasterLayer)?.setProperties(visibility(Property.NONE))
    }

    override fun refreshLayerOpacity(style: Style, index: Int) {
        // An index past the end of the segment list returns before any layer is touched.
        val segment = segments.getOrNull(index) ?: return
        (segment.layer as? RasterLayer)?.setProperties(rasterOpacity(currentOpacity()))
        // The segment's label overlays follow the raster's opacity.
        segment.supplementalOverlays.forEach { it.refreshLayerOpacity(style) }
    }

    /**
     * Playback starts on the first forecast frame.
     */
    override fun startIndex(): Int = segments.firstOrNull()?.index ?: 0
}

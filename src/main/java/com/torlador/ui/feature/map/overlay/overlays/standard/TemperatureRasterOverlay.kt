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
import com.torlador.ui.R
import com.torlador.ui.feature.map.layer.MapLayer
import com.torlador.ui.feature.map.layer.MapLayerProvider
import com.torlador.ui.feature.map.legend.OverlayLegend
import com.torlador.ui.feature.map.legend.OverlayLegendType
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
import com.torlador.ui.feature.map.overlay.overlays.supplemental.TemperatureLabelOverlay

/**
 * Forecast temperature (`temperature`): the coming raster frames, already colored by the server,
 * with value labels (TemperatureLabelOverlay), played from the nearest forecast hour.
 */
class TemperatureRasterOverlay : AnimatedOverlay {

    companion object : OverlayCompanion, AnimatedCompanion, OverlayNetworkConfigurable {
        override var shortName: String = "temperature"

        override var networkConfig = OverlayNetworkConfig(
            shortName, true, false, true, "asc", listOf(TileType.Rasters.serverParam, TileType.Points.serverParam), 24
        )

        /**
         * Raster tiles are 256 pixels wide.
         */
        private const val RasterTileSize = 256

        override fun fromSource(context: Context, source: TileSourceModel): AnimatedOverlay {
            val overlay = TemperatureRasterOverlay()
            overlay.mapStandardProperties(source)
            overlay.legend = source.legend?.toOverlayLegend(OverlayLegendType.Gradient, stepStyle = OverlayStepStyle.Temp, unitStyle = OverlayUnitStyle.Temp)
            overlay.vectorFillStepsLight = source.legend?.toFillStopArray() ?: emptyList()
            overlay.vectorFillStepsDark = source.legend?.toDarkFillStopArray() ?: emptyList()

            // Soonest raster frames first, capped at frameCount.
            val frames = source.tiles.sortedBy { it.sourceTimeStamp }
                .filter { it.type == TileType.Rasters }
                .take(networkConfig.frameCount)

            frames.forEachIndexed { index, tile ->
                val id = "${overlay.shortName}-$index"
                val rasterSource = RasterSource(id, tile.url, RasterTileSize)
                // Labels come from the points tile of the same frame, when there is one.
                val supplementalOverlays = mutableListOf<SupplementalOverlay>()
                source.tiles.firstOrNull { it.type == TileType.Points && it.sourceTimeStamp == tile.sourceTimeStamp }?.let { pointTile ->
                    TemperatureLabelOverlay.fromTile(pointTile, source, index).takeIf { it.isValid() }?.let { supplementalOverlays.add(it) }
                }
                overlay.segments.add(
                    AnimatedSegment(
                        index = index,
                        identifier = id,
                        source = rasterSource,
                        layer = overlay.layer(context, rasterSource, id, MapLayerProvider.currentLayer()),
                        url = tile.url,
                        timeStamp = tile.sourceTimeStamp,
                        supplementalOverlays = supplementalOverlays
                    )
                )
            }
            return overlay
        }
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
    override var isAllAccess: Boolean = true
    override var isStale: Boolean = false
    override var isEstimated: Boolean = false
    override var legend: OverlayLegend? = null
    override var timeStampTextColor: Int = R.color.MapTextDark
    // Raster tiles have no source layer; the name only identifies the overlay's tiles.
    override var vectorTileLayerId: String = "temperature"
    override var vectorFillStepsLight: List<Pair<Double, Int>> = emptyList()
    override var vectorFillStepsDark: List<Pair<Double, Int>>? = null
    override var segments: MutableList<AnimatedSegment> = mutableListOf()
    override var opacityDefault: Float = 0.6f
    override var opacityOverride: Float? = null

    override val logEventName: String = "Toggle_Map_Overlay_Type"
    override val logParams: Map<String, String> = mapOf("map_overlay_type" to shortName)

    // Draw below the hillshade when the style has one, otherwise below primary roads.
    override fun layerCap(style: Style, layer: MapLayer): String =
        if (style.getLayer("hillshade") == null) "road-primary" else "hillshade"

    /**
     * The rasters carry their own colors, so only frames are needed.
     */
    override fun isValid(): Boolean = isActive && segments.isNotEmpty()

    override fun layer(context: Context, source: Source, identifier: String, layer: MapLayer): Layer =
        RasterLayer(identifier, source.id)
            .withProperties(
                visibility(Property.NONE),
                rasterOpacity(currentOpacity())
            ).apply {
                rasterOpacityTransition = TransitionOptions(0, 0)
            }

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
        val segment = segments.getOrNull(index) ?: return
        (segment.layer as? RasterLayer)?.setProperties(rasterOpacity(currentOpacity()))
        segment.supplementalOverlays.forEach { it.refreshLayerOpacity(style) }
    }

    /**
     * Playback starts on the first forecast frame.
     */
    override fun startIndex(): Int = segments.firstOrNull()?.index ?: 0
}

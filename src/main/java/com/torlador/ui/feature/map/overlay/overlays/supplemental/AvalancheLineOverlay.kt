/*
 * Outlines avalanche zones from one vector tile as lines colored by each feature's danger_level.
 * fromTile copies the tile's URL, timestamp and source layer, and gives each tile index its own
 * layer id. It takes color stops from the source legend, or from AvalancheOverlay's defaults when
 * there is no legend. fromSource and both logging properties throw. layer turns the stops into a
 * 1.5-wide LineLayer with round joins. refreshLayerOpacity later finds that layer by shortName to
 * reset its line opacity, so shortName must stay fixed once the layer is added.
 */
package com.torlador.ui.feature.map.overlay.overlays.supplemental

import android.content.Context
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.expressions.Expression.color
import com.mapbox.mapboxsdk.style.expressions.Expression.get
import com.mapbox.mapboxsdk.style.expressions.Expression.interpolate
import com.mapbox.mapboxsdk.style.expressions.Expression.linear
import com.mapbox.mapboxsdk.style.expressions.Expression.stop
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.layers.LineLayer
import com.mapbox.mapboxsdk.style.layers.Property
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineColor
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineJoin
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineOpacity
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineWidth
import com.mapbox.mapboxsdk.style.layers.TransitionOptions
import com.mapbox.mapboxsdk.style.sources.Source
import com.torlador.model.domain.map.TileModel
import com.torlador.model.domain.map.TileSourceModel
import com.torlador.ui.R
import com.torlador.ui.feature.map.layer.MapLayer
import com.torlador.ui.feature.map.legend.OverlayLegend
import com.torlador.ui.feature.map.overlay.overlays.base.OverlayCategory
import com.torlador.ui.feature.map.overlay.overlays.base.OverlayCompanion
import com.torlador.ui.feature.map.overlay.overlays.base.StaticCompanion
import com.torlador.ui.feature.map.overlay.overlays.base.SupplementalCompanion
import com.torlador.ui.feature.map.overlay.overlays.base.SupplementalOverlay
import com.torlador.ui.feature.map.overlay.overlays.standard.AvalancheOverlay
import java.util.Date

/**
 * A supplemental overlay that outlines each avalanche zone in its danger color.
 */
class AvalancheLineOverlay : SupplementalOverlay {

    companion object : OverlayCompanion, SupplementalCompanion, StaticCompanion {
        /**
         * Read once at companion initialization. fromTile appends the tile index, so index 2 gives
         * an id ending in "-line-2".
         */
        override var shortName = AvalancheOverlay.shortName + "-line"

        /**
         * Inside apply, bare names resolve to the new instance, so this@Companion reads the
         * companion's name rather than the instance's name, which is still empty.
         */
        override fun fromTile(tile: TileModel, source: TileSourceModel, index: Int): SupplementalOverlay =
            AvalancheLineOverlay().apply {
                isActive = true
                // The index keeps each tile's layer id distinct.
                shortName = "${this@Companion.shortName}-$index"
                layerUrl = tile.url
                layerTimeStamp = tile.sourceTimeStamp
                // Replaces the "avalanche" default, and layer() sets it as the line layer's source
                // layer.
                vectorTileLayerId = tile.sourceLayerId
                // Without a legend the outline uses the overlay's own danger colors.
                vectorFillStepsLight = source.legend?.toFillStopArray() ?: AvalancheOverlay.avalancheColorStops
            }

        /**
         * Always throws; build instances with fromTile.
         */
        override fun fromSource(source: TileSourceModel): SupplementalOverlay =
            throw IllegalStateException("Supplemental overlays are created from source.")
    }

    /**
     * Pairs of (danger level, color int). The list stays empty until fromTile fills it, and while
     * it is empty isValid returns false.
     */
    override var vectorFillStepsLight: List<Pair<Double, Int>> = emptyList()
    override var vectorFillStepsDark: List<Pair<Double, Int>>? = null
    override var vectorTileLayerId = "avalanche"
    override var shortName = ""
    override var slug = ""
    override var title = ""
    override var description = ""
    override var isActive = true
    override var isAllAccess = true
    override var isStale = false
    override var isEstimated = false
    override var imageUrl = ""
    override var credit = ""
    override var category: OverlayCategory? = null
    override var sortWeight = 0
    override var timeStampTextColor = R.color.MapNone
    override var legend: OverlayLegend? = null
    override var layerUrl = ""
    override var layerTimeStamp = Date()
    override var supplementalOverlays: MutableList<SupplementalOverlay> = mutableListOf()
    override var opacityDefault = 1f
    override var opacityOverride: Float? = null

    // Outlines sit with the zone fills.
    override fun layerCap(style: Style, layer: MapLayer): String =
        if (style.getLayer("hillshade") == null) "road-primary" else "hillshade"

    /**
     * shortName and layerUrl start empty, so an instance is valid only once fromTile filled them.
     */
    override fun isValid(): Boolean =
        isActive && shortName.isNotEmpty() && vectorTileLayerId.isNotEmpty() &&
            vectorFillStepsLight.isNotEmpty() && layerUrl.isNotEmpty()

    override fun layer(context: Context, source: Source, style: Style, layer: MapLayer): Layer {
        // Each pair becomes one stop, in list order. Linear interpolation blends between
        // neighboring stops, so with stops at levels 1 and 2, a feature at 1.5 gets the color
        // halfway between them. Mapbox needs stop inputs in ascending order. isValid rejects an
        // empty list, which would leave the expression with no stops.
        val stops = vectorFillStepsLight.map { stop(it.first, color(it.second)) }.toTypedArray()
        // The layer id is shortName, which refreshLayerOpacity uses to find this layer again.
        return LineLayer(shortName, source.id).withProperties(
            lineColor(interpolate(linear(), get("danger_level"), *stops)),
            lineWidth(1.5f),
            lineJoin(Property.LINE_JOIN_ROUND),
            lineOpacity(currentOpacity())
        ).apply {
            // The color expression reads danger_level from the features in this source layer.
            setSourceLayer(vectorTileLayerId)
            // Opacity changes show at once.
            lineOpacityTransition = TransitionOptions(0, 0)
        }
    }

    /**
     * Does nothing when style is null or when no LineLayer with this id exists yet.
     */
    override fun refreshLayerOpacity(style: Style?) {
        (style?.getLayer(shortName) as? LineLayer)?.setProperties(lineOpacity(currentOpacity()))
    }

    /**
     * Reading either logging property always throws.
     */
    override val logEventName: String
        get() = throw IllegalStateException("Supplemental overlays are not for logging.")

    override val logParams: Map<String, String>
        get() = throw IllegalStateException("Supplemental overlays are not for logging.")
}

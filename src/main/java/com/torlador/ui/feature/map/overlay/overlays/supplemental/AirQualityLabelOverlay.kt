/*
 * Draws air quality index values from one vector tile as text labels, as a supplemental overlay.
 * The companion's fromTile builds instances: it copies the tile's URL, timestamp and source layer,
 * and gives each instance a layer id that includes the tile index. fromSource and both logging
 * properties throw. layer builds a SymbolLayer that reads the DN feature property.
 * refreshLayerOpacity later finds that layer by shortName to change its text opacity, so shortName
 * must stay fixed once the layer is added.
 */
package com.torlador.ui.feature.map.overlay.overlays.supplemental

import android.content.Context
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.layers.TransitionOptions
import com.mapbox.mapboxsdk.style.sources.Source
import com.torlador.model.domain.map.TileModel
import com.torlador.model.domain.map.TileSourceModel
import com.torlador.ui.R
import com.torlador.ui.feature.map.extensions.applyStandardTextProperties
import com.torlador.ui.feature.map.extensions.topLayer
import com.torlador.ui.feature.map.layer.MapLayer
import com.torlador.ui.feature.map.legend.OverlayLegend
import com.torlador.ui.feature.map.overlay.overlays.base.OverlayCategory
import com.torlador.ui.feature.map.overlay.overlays.base.OverlayCompanion
import com.torlador.ui.feature.map.overlay.overlays.base.StaticCompanion
import com.torlador.ui.feature.map.overlay.overlays.base.SupplementalCompanion
import com.torlador.ui.feature.map.overlay.overlays.base.SupplementalOverlay
import com.torlador.ui.feature.map.overlay.overlays.standard.AirQualityOverlay
import java.util.Date

/**
 * A supplemental overlay that draws the air quality index (DN) as labels.
 */
class AirQualityLabelOverlay : SupplementalOverlay {

    companion object : OverlayCompanion, SupplementalCompanion, StaticCompanion {
        /**
         * Built once from AirQualityOverlay.shortName. fromTile appends the tile index, so index 3
         * gives an id ending in "-label-3".
         */
        override var shortName = "${AirQualityOverlay.shortName}-label"

        /**
         * Inside apply, bare names resolve to the new instance, so this@Companion is needed to
         * read the companion's name; the instance's own shortName is still empty at that point.
         */
        override fun fromTile(tile: TileModel, tileSource: TileSourceModel, tileIndex: Int): SupplementalOverlay =
            AirQualityLabelOverlay().apply {
                isActive = true
                // The index keeps each tile's layer id distinct.
                shortName = "${this@Companion.shortName}-$tileIndex"
                layerUrl = tile.url
                layerTimeStamp = tile.sourceTimeStamp
                // Replaces the "airqual-labels" default, and layer() uses it as the symbol layer's
                // sourceLayer.
                vectorTileLayerId = tile.sourceLayerId
            }

        /**
         * Always throws; build instances with fromTile.
         */
        override fun fromSource(source: TileSourceModel): SupplementalOverlay =
            throw IllegalStateException("Supplemental overlays are created from source.")
    }

    override var legend: OverlayLegend? = null
    override var vectorFillStepsLight: List<Pair<Double, Int>> = emptyList()
    override var vectorFillStepsDark: List<Pair<Double, Int>>? = null
    override var vectorTileLayerId: String = "airqual-labels"
    override var shortName: String = ""
    override var slug: String = ""
    override var title: String = ""
    override var description: String = ""
    override var isStale: Boolean = false
    override var isEstimated: Boolean = false
    override var isActive: Boolean = true
    override var timeStampTextColor: Int = R.color.MapNone
    override var category: OverlayCategory? = null
    override var isAllAccess: Boolean = false
    override var imageUrl: String = ""
    override var credit: String = ""
    override var sortWeight: Int = 0
    override var layerUrl: String = ""
    /**
     * Holds the creation time until fromTile copies in the tile's timestamp.
     */
    override var layerTimeStamp: Date = Date()
    override var supplementalOverlays: MutableList<SupplementalOverlay> = mutableListOf()
    override var opacityDefault: Float = 1.0f
    override var opacityOverride: Float? = null

    /**
     * Every instance gets the style's top layer, whichever MapLayer is passed.
     */
    override fun layerCap(style: Style, layer: MapLayer): String = style.topLayer()

    /**
     * layerUrl starts empty, so an instance is valid only once fromTile set it.
     */
    override fun isValid(): Boolean =
        isActive && shortName.isNotEmpty() && vectorTileLayerId.isNotEmpty() && layerUrl.isNotEmpty()

    /**
     * The layer id is shortName, so there is one layer per tile index. The text is DN rounded to a
     * whole number, so 42.6 shows as "43". The sort key uses the raw DN, and symbols with lower
     * keys are placed first.
     */
    override fun layer(context: Context, source: Source, style: Style, layer: MapLayer): Layer =
        SymbolLayer(shortName, source.id).apply {
            withProperties(
                PropertyFactory.symbolSortKey(Expression.get("DN")),
                PropertyFactory.textField(Expression.toString(Expression.round(Expression.get("DN")))),
                PropertyFactory.textOpacity(currentOpacity())
            )
            sourceLayer = vectorTileLayerId
            // Runs after withProperties, so any text property it also sets replaces the value set
            // above.
            applyStandardTextProperties(context)
            // A zero duration and delay make opacity changes show at once.
            textOpacityTransition = TransitionOptions(0, 0)
        }

    /**
     * Does nothing when style is null or when no SymbolLayer with this shortName exists yet.
     */
    override fun refreshLayerOpacity(style: Style?) {
        (style?.getLayer(shortName) as? SymbolLayer)?.setProperties(PropertyFactory.textOpacity(currentOpacity()))
    }

    /**
     * Reading either logging property always throws.
     */
    override val logEventName: String
        get() = throw IllegalStateException("Supplemental overlays are not for logging.")

    override val logParams: Map<String, String>
        get() = throw IllegalStateException("Supplemental overlays are not for logging.")
}

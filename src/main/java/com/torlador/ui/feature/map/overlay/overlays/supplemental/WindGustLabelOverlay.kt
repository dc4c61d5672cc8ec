/*
 * Builds a map symbol layer that labels wind gust values from a vector tile source layer, showing
 * rounded km/h or the raw value depending on the current unit setting. The companion makes one
 * instance per tile through fromTile, copying the tile's url, timestamp and source layer id and
 * naming it from the gust overlay's short name plus an index. The layer id is shortName, and
 * refreshLayerOpacity finds the layer again in the style by that same id, so shortName must stay
 * unchanged once the layer exists. Reading the logging properties throws.
 */
package com.torlador.ui.feature.map.overlay.overlays.supplemental

import android.content.Context

import com.zalrano.android.core.unit.UnitType
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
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
import com.torlador.ui.feature.map.overlay.overlays.standard.WindGustOverlay

import java.util.ArrayList
import java.util.Date

/**
 * A supplemental overlay that draws wind gust value labels.
 */
class WindGustLabelOverlay : SupplementalOverlay {

    companion object : OverlayCompanion, SupplementalCompanion, StaticCompanion {
        /**
         * Base name that each instance extends with its index, so index 2 gives "<gust short
         * name>-label-2".
         */
        override var shortName = "${WindGustOverlay.shortName}-label"

        override fun fromTile(tile: TileModel, source: TileSourceModel, index: Int): SupplementalOverlay =
                WindGustLabelOverlay().apply {
                    isActive = true
                    // this@Companion is needed because inside apply a bare shortName would mean
                    // the new instance's own empty field.
                    shortName = "${this@Companion.shortName}-${index}"
                    layerUrl = tile.url
                    layerTimeStamp = tile.sourceTimeStamp
                    vectorTileLayerId = tile.sourceLayerId
                }

        /**
         * Always throws, so instances can only come from fromTile.
         */
        override fun fromSource(source: TileSourceModel) =
                throw IllegalStateException("Supplemental overlays are created from source.")
    }

    override var legend: OverlayLegend? = null
    override var vectorFillStepsLight: List<Pair<Double, Int>> = emptyList()
    override var vectorFillStepsDark: List<Pair<Double, Int>>? = null
    override var vectorTileLayerId: String = "wind-labels"
    override var shortName: String = ""
    override var slug: String = ""
    override var title: String = ""
    override var description: String = ""
    override var isStale: Boolean = false
    override var isEstimated: Boolean = false
    override var isActive: Boolean = true
    override var timeStampTextColor: Int = R.color.MapNone
    override var category: OverlayCategory? = null
    override var isAllAccess: Boolean = true
    override var imageUrl: String = ""
    override var credit: String = ""
    override var sortWeight: Int = 0

    override fun layerCap(style: Style, layer: MapLayer): String = style.topLayer()

    /**
     * The default vectorTileLayerId is non-empty, so a fresh instance fails here only because
     * shortName and layerUrl start empty.
     */
    override fun isValid() = isActive &&
            shortName.isNotEmpty() &&
            vectorTileLayerId.isNotEmpty() &&
            layerUrl.isNotEmpty()

    override var layerUrl: String = ""
    override var layerTimeStamp: Date = Date()
    override var supplementalOverlays: MutableList<SupplementalOverlay> = ArrayList()

    override fun layer(context: Context, source: Source, style: Style, layer: MapLayer): Layer =
            SymbolLayer(shortName, source.id).apply {
                // Metric multiplies DN by 1.609, divides by 5, rounds and multiplies by 5 again;
                // for example DN 23 gives 37.007, then 7.4014, then 7, then the label "35".
                // Imperial shows DN unchanged.
                val textField = when (UnitType.current()) {
                    // Convert to km/h, rounded to the nearest 5
                    UnitType.Metric -> Expression.toString(
                            Expression.product(
                                    Expression.round(
                                            Expression.division(
                                                    Expression.product(Expression.get("DN"), Expression.literal(1.609)),
                                                    Expression.literal(5.0))),
                                    Expression.literal(5.0)))
                    UnitType.Imperial -> Expression.get("DN")
                }

                // The sort key orders symbol placement by the DN value, and the opacity comes from
                // currentOpacity so it matches what refreshLayerOpacity sets later.
                withProperties(
                        PropertyFactory.symbolSortKey(Expression.get("DN")),
                        PropertyFactory.textField(textField),
                        PropertyFactory.textOpacity(currentOpacity()))
                // Selects the layer inside the vector tile; fromTile sets it from the tile's
                // sourceLayerId.
                sourceLayer = vectorTileLayerId
                applyStandardTextProperties(context)
            }

    /**
     * Looks the layer up by shortName and does nothing if the style is null or no SymbolLayer has
     * that id.
     */
    override fun refreshLayerOpacity(style: Style?) {
        (style?.getLayer(shortName) as? SymbolLayer)?.apply {
            setProperties(PropertyFactory.textOpacity(currentOpacity()))
        }
    }

    override var opacityDefault: Float = 1.0f
    override var opacityOverride: Float? = null

    /**
     * Throws on any read, so callers must not ask a supplemental overlay for log data.
     */
    override val logEventName: String
        get() = throw IllegalStateException("Supplemental overlays are not for logging.")

    override val logParams: Map<String, String>
        get() = throw IllegalStateException("Supplemental overlays are not for logging.")
}

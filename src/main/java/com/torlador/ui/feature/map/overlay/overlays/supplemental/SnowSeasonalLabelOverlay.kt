/*
 * Builds a Mapbox symbol layer that labels features of a vector tile layer with their "DN" value,
 * in inches or centimeters depending on the current unit setting. Instances come from the
 * companion's fromTile, which copies the tile's URL, timestamp and source layer id and gives each
 * one an indexed shortName. The layer() method creates the SymbolLayer under that shortName, and
 * refreshLayerOpacity later finds it again by the same id. Because of this, shortName must stay
 * unchanged between those calls.
 */
package com.torlador.ui.feature.map.overlay.overlays.supplemental

import android.content.Context
import androidx.annotation.ColorRes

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
import com.torlador.ui.feature.map.overlay.overlays.standard.SnowSeasonalOverlay

import java.util.Date

class SnowSeasonalLabelOverlay : SupplementalOverlay {

    companion object : OverlayCompanion, SupplementalCompanion, StaticCompanion {
        /**
         * The companion's name is derived from SnowSeasonalOverlay.shortName with "-label"
         * appended, and fromTile adds an index to it for each instance.
         */
        override var shortName: String = SnowSeasonalOverlay.shortName + "-label"

        override fun fromTile(
            tile: TileModel, source: TileSourceModel, index: Int
        ): SupplementalOverlay {
            val overlay = SnowSeasonalLabelOverlay()
            overlay.isActive = true
            // For index 2 this gives "<base>-label-2". Different indexes therefore yield distinct
            // layer ids, so several tiles can be added to one style.
            overlay.shortName = "$shortName-$index"
            overlay.layerUrl = tile.url
            overlay.layerTimeStamp = tile.sourceTimeStamp
            overlay.vectorTileLayerId = tile.sourceLayerId
            return overlay
        }

        override fun fromSource(
            source: TileSourceModel
        ): SupplementalOverlay {
            // fromSource always throws, so fromTile is the only path in the companion that builds
            // this overlay.
            throw IllegalStateException("Supplemental overlays are created from source.")
        }
    }

    override var legend: OverlayLegend? = null

    override var vectorFillStepsLight: List<Pair<Double, Int>> = emptyList()

    override var vectorFillStepsDark: List<Pair<Double, Int>>? = null

    /**
     * fromTile replaces this default with tile.sourceLayerId. layer() then uses the value as the
     * symbol layer's sourceLayer.
     */
    override var vectorTileLayerId: String = "snow-season"

    override var shortName: String = ""

    override var slug: String = ""

    override var title: String = ""

    override var description: String = ""

    override var isStale: Boolean = false

    override var isEstimated: Boolean = false

    override var isActive: Boolean = true

    @ColorRes
    override var timeStampTextColor: Int = R.color.MapNone

    override var category: OverlayCategory? = null

    override var isAllAccess: Boolean = true

    override var imageUrl: String = ""

    override var credit: String = ""

    override var sortWeight: Int = 0

    override var layerUrl: String = ""

    override var layerTimeStamp: Date = Date()

    override var supplementalOverlays: MutableList<SupplementalOverlay> = ArrayList()

    override var opacityDefault: Float = 1.0f

    override var opacityOverride: Float? = null

    /**
     * A freshly constructed instance fails this check because shortName and layerUrl start empty.
     * It passes once fromTile has filled them from a tile with a non-empty URL.
     */
    override fun isValid(): Boolean =
        isActive && shortName.isNotEmpty() && vectorTileLayerId.isNotEmpty() && layerUrl.isNotEmpty()

    /**
     * Both logging getters throw whenever they are read, so callers must not request log data from
     * this overlay.
     */
    override val logEventName: String
        get() = throw IllegalStateException("Supplemental overlays are not for logging.")

    override val logParams: Map<String, String>
        get() = throw IllegalStateException("Supplemental overlays are not for logging.")

    /**
     * The cap comes only from style.topLayer(); the layer argument is ignored.
     */
    override fun layerCap(style: Style, layer: MapLayer): String {
        return style.topLayer()
    }

    override fun layer(context: Context, source: Source, style: Style, layer: MapLayer): Layer {
        // Using DN as the symbol sort key orders label placement by value. In Mapbox, lower keys
        // are placed first when labels collide.
        val symbolLayer = SymbolLayer(shortName, source.id).withProperties(
            PropertyFactory.symbolSortKey(Expression.get("DN")),
            when (UnitType.current()) {
                // Imperial shows DN unchanged with an inch mark, for example 12 becomes 12". In
                // the metric branch, DN 10 gives 25.4, then 5.08 after dividing by 5, then 5 after
                // rounding, then 25, shown as "25cm". DN 0 yields 0, which max raises to 1, shown
                // as "1cm".
                UnitType.Imperial -> PropertyFactory.textField(Expression.concat(Expression.toString(Expression.get("DN")), Expression.literal("\"")))
                // Inches converted to centimeters, rounded to the nearest 5 and never below 1
                UnitType.Metric -> PropertyFactory.textField(
                    Expression.concat(
                        Expression.toString(
                            Expression.max(
                                Expression.literal(1.0),
                                Expression.product(
                                    Expression.round(
                                        Expression.division(
                                            Expression.product(
                                                Expression.get("DN"),
                                                Expression.literal(2.54)
                                            ),
                                            Expression.literal(5.0)
                                        )
                                    ),
                                    Expression.literal(5.0)
                                )
                            )
                        ),
                        Expression.literal("cm")
                    )
                )
            },
            PropertyFactory.textOpacity(currentOpacity())
        )
        // Without this, the layer would not know which named layer inside the vector tile source
        // to read features from.
        symbolLayer.sourceLayer = vectorTileLayerId
        symbolLayer.applyStandardTextProperties(context)
        return symbolLayer
    }

    /**
     * Nothing happens if style is null, if no layer has this shortName, or if the layer found is
     * not a SymbolLayer.
     */
    override fun refreshLayerOpacity(style: Style?) {
        (style?.getLayer(shortName) as? SymbolLayer)?.setProperties(PropertyFactory.textOpacity(currentOpacity()))
    }

}

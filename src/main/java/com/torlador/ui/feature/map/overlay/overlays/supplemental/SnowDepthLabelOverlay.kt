/*
 * Builds a Mapbox symbol layer that labels snow-depth contour features with their depth, read from
 * the numeric "DN" property of a vector-tile source layer. The companion creates one instance per
 * tile and copies the tile's URL, timestamp and source-layer id into it. `layer()` then chooses
 * inches or centimetres from `UnitType.current()` and registers the layer under `shortName`.
 * `refreshLayerOpacity` later finds that same layer by `shortName`, so the id used at creation and
 * at refresh must stay equal.
 */
package com.torlador.ui.feature.map.overlay.overlays.supplemental

import android.content.Context

import com.zalrano.android.core.unit.UnitType
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.expressions.Expression.concat
import com.mapbox.mapboxsdk.style.expressions.Expression.division
import com.mapbox.mapboxsdk.style.expressions.Expression.get
import com.mapbox.mapboxsdk.style.expressions.Expression.literal
import com.mapbox.mapboxsdk.style.expressions.Expression.max
import com.mapbox.mapboxsdk.style.expressions.Expression.product
import com.mapbox.mapboxsdk.style.expressions.Expression.round
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.symbolSortKey
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.textField
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.textOpacity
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
import com.torlador.ui.feature.map.overlay.overlays.standard.SnowDepthContourOverlay

import java.util.Date

class SnowDepthLabelOverlay: SupplementalOverlay {

    /**
     * Acts as the factory for this overlay; instances come only from `fromTile`, because
     * `fromSource` throws.
     */
    companion object: OverlayCompanion, SupplementalCompanion, StaticCompanion {
        override var shortName: String = "${SnowDepthContourOverlay.shortName}-label"

        override fun fromSource(source: TileSourceModel): SupplementalOverlay { error("Supplemental overlays are created from source.") }

        /**
         * Each call returns a new active instance bound to one tile, so every tile gets its own
         * label layer.
         */
        override fun fromTile(tile: TileModel, source: TileSourceModel, index: Int): SupplementalOverlay {
            val model = SnowDepthLabelOverlay()

            model.isActive = true
            // Appending the index keeps layer ids distinct across tiles, e.g. index 2 gives
            // "<contour shortName>-label-2"; a duplicate index would give two layers the same id.
            model.shortName = "${shortName}-$index"

            model.layerUrl = tile.url
            model.layerTimeStamp = tile.sourceTimeStamp

            // Replaces the "snowdepth-contours" default, so the labels read whatever source layer
            // the tile names.
            model.vectorTileLayerId = tile.sourceLayerId

            return model
        }
    }

    override var vectorTileLayerId: String = "snowdepth-contours"

    /**
     * Reading either logging property throws, so logging code must not touch instances of this
     * class.
     */
    override val logEventName: String get() = error("Supplemental overlays are not for logging.")
    override val logParams: Map<String, String> get() = error("Supplemental overlays are not for logging.")

    override var legend: OverlayLegend? = null
    override var vectorFillStepsLight: List<Pair<Double, Int>> = listOf()
    override var vectorFillStepsDark: List<Pair<Double, Int>>? = null

    override fun layerCap(style: Style, layer: MapLayer): String = style.topLayer()

    /**
     * An instance built by `fromTile` passes only if the tile supplied a non-empty URL and
     * source-layer id; a default-constructed one fails because `shortName` and `layerUrl` start
     * empty.
     */
    override fun isValid(): Boolean = isActive && shortName.isNotEmpty() && vectorTileLayerId.isNotEmpty() && layerUrl.isNotEmpty()

    override fun layer(context: Context, source: Source, style: Style, layer: MapLayer): Layer {
        // The label format is fixed when the layer is built, so a later unit change shows only
        // after `layer()` is called again.
        val textFieldProperty = when(UnitType.current()) {
            // Shows the raw "DN" value followed by a double-quote mark, e.g. DN 12 gives 12".
            UnitType.Imperial -> {
                textField(
                        concat(
                                Expression.toString(get("DN")),
                                Expression.literal("\"")
                        )
                )
            }
            // Worked example: DN 3 gives 7.62 / 5 = 1.524, which rounds to 2, and 2 × 5 = 10 cm;
            // DN 0.5 gives 1.27 / 5 = 0.254, which rounds to 0, so the max raises it to 1 cm.
            UnitType.Metric -> {
                // Depths are converted from inches to centimetres and rounded to the nearest
                //  5 cm, with a floor of 1 cm so that any depth that is shown keeps a value.
                textField(
                        concat(

                                Expression.toString(
                                        max(
                                                literal(1.0),
                                                product(
                                                        round(
                                                                division(
                                                                        product(
                                                                                get("DN"),
                                                                                literal(2.54)
                                                                        ),
                                                                        literal(5.0)
                                                                )
                                                        ),
                                                        literal(5.0)
                                                )
                                        )
                                ),
                                literal("cm")
                        )
                )
            }
        }

        // The layer id is `shortName`, which both `refreshLayerOpacity` and `getLayer` depend on.
        val symbolLayer = SymbolLayer(shortName, source.id).apply {
            // Using "DN" as the sort key orders label placement by depth, which matters where
            // labels collide.
            withProperties(
                    symbolSortKey(get("DN")),
                    textFieldProperty,
                    textOpacity(currentOpacity())
            )
        }

            .apply {
                // Without the source layer the symbol layer would not select the contour features
                // inside the vector tiles.
                setSourceLayer(vectorTileLayerId)
            }
            .apply { applyStandardTextProperties(context) }

        return symbolLayer
    }

    override var shortName: String = ""
    override var slug: String = ""
    override var title: String = ""
    override var description: String = ""

    override var isActive: Boolean = true
    override var isAllAccess: Boolean = true

    override var timeStampTextColor: Int = R.color.MapNone
    override var category: OverlayCategory? = null

    override var imageUrl: String = ""
    override var credit: String = ""

    override var sortWeight: Int = 0

    override var layerUrl: String = ""
    override var layerTimeStamp: Date = Date()

    override var isStale: Boolean = false
    override var isEstimated: Boolean = false

    /**
     * Starts empty; nothing in this class adds to it.
     */
    override var supplementalOverlays: MutableList<SupplementalOverlay> = mutableListOf()
    override var opacityDefault: Float = 1f
    /**
     * `currentOpacity()` is read both when the layer is built and on refresh.
     */
    override var opacityOverride: Float? = null

    /**
     * Does nothing when the style is null or no symbol layer with id `shortName` exists yet.
     */
    override fun refreshLayerOpacity(style: Style?) {
        (style?.getLayer(shortName) as? SymbolLayer)?.setProperties(textOpacity(currentOpacity()))
                ?: return
    }
}

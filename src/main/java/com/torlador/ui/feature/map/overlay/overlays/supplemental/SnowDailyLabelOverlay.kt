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
import com.torlador.ui.feature.map.overlay.overlays.standard.SnowDailyOverlay
import java.util.Date

/**
 * Map Overlay class.
 */
class SnowDailyLabelOverlay : SupplementalOverlay {

    //region Supplemental methods

    /**
     * Determine layer z-index.
     */
    override fun layerCap(
        style: Style, layer: MapLayer
    ): String = style.topLayer()

    //endregion

    //region Validity methods

    /**
     * Determine if overlay is valid.
     */
    override fun isValid(): Boolean = true
        && isActive
        && shortName.isNotEmpty()
        && vectorTileLayerId.isNotEmpty()
        && layerUrl.isNotEmpty()

    //endregion

    //region Layer methods

    /**
     * Build the label layer.
     */
    override fun layer(
        context: Context, source: Source, style: Style, layer: MapLayer
    ): Layer = SymbolLayer(shortName, source.id).apply {
        // Orders label placement by DN ascending. The text is only a formatted form of DN, so
        // labels and sort keys both depend on that one property.
        withProperties(
            PropertyFactory.symbolSortKey(
                Expression.get("DN")
            ),
            when(UnitType.current()) {
                // Shows DN as inches with an inch mark appended, so DN 6 displays as 6". The unit
                // is read once, when the layer is built. refreshLayerOpacity updates opacity only,
                // so a unit change needs the layer rebuilt.
                UnitType.Imperial -> PropertyFactory.textField(
                    Expression.concat(
                        Expression.toString(
                            Expression.get("DN")
                        ),
                        Expression.literal("\"")
                    )
                )
                // Converts DN from inches to centimetres, rounds to the nearest 5 and never shows
                // less than 1. For example, DN 3 gives 7.62 cm, 1.524 fifths, rounds to 2, so 10
                // cm. DN 0.5 gives 1.27 cm, rounds to 0, then max lifts it to 1.
                UnitType.Metric -> PropertyFactory.textField(
                    Expression.concat(
                        Expression.toString(Expression.max(
                            Expression.literal(1.0),
                            Expression.product(
                                Expression.round(
                                    Expression.division(
                                        Expression.product(
                                            // DN in inches to centimeters, rounded to the nearest 5.
                                            Expression.get("DN"),
                                            Expression.literal(2.54)
                                        ),
                                        Expression.literal(5.0)
                                    )
                                ),
                                Expression.literal(5.0)
                            ))
                        ),
                        Expression.literal("cm")
                    )
                )
            },
            PropertyFactory.textOpacity(currentOpacity())
        )
        // Must name the layer inside the vector tiles that carries DN. fromTile replaces the
        // "snow-24h" default with the tile's sourceLayerId.
        setSourceLayer(vectorTileLayerId)
        applyStandardTextProperties(context)
    }

    /**
     * Refresh the opacity of the layer.
     */
    override fun refreshLayerOpacity(
        style: Style?
    ) {
        // Does nothing if the style is null, no layer has this id, or the layer is not a
        // SymbolLayer.
        val currentLayer = style?.getLayer(shortName) as? SymbolLayer ?: return

        // Reuses currentOpacity(), so a refresh gives the same value a freshly built layer would
        // get.
        currentLayer.setProperties(
            PropertyFactory.textOpacity(currentOpacity())
        )
    }

    //endregion

    //region Logic/data methods

    /**
     * Log event name.
     * NOTE: Not used for supplemental overlays.
     */
    override val logEventName: String
        get() = throw IllegalStateException(
            "Supplemental overlays are not for logging."
        )

    /**
     * Log parameters.
     * NOTE: Not used for supplemental overlays.
     */
    override val logParams: Map<String, String>
        get() = throw IllegalStateException(
            "Supplemental overlays are not for logging."
        )

    //endregion

    //region Companion object (static methods)

    companion object : OverlayCompanion, SupplementalCompanion, StaticCompanion {
        /**
         * Access json short name (override to value).
         */
        override var shortName: String = SnowDailyOverlay.shortName + "-label"

        /**
         * Create overlay object from configuration data.
         */
        override fun fromTile(
            tile: TileModel,
            source: TileSourceModel,
            index: Int
        ): SupplementalOverlay =
            SnowDailyLabelOverlay().apply {
                // isValid requires isActive, so instances built here pass that check.
                isActive = true
                // The index suffix gives every instance its own layer id, so several tiles can add
                // label layers to one style. This id differs from the companion's shortName and is
                // the id refreshLayerOpacity looks up.
                shortName = "${Companion.shortName}-$index"
                // isValid rejects an empty url, so a tile without one yields an invalid overlay.
                layerUrl = tile.url
                layerTimeStamp = tile.sourceTimeStamp
                vectorTileLayerId = tile.sourceLayerId
            }

        /**
         * Create overlay object from source data.
         * NOTE: Not used for supplemental overlays.
         */
        override fun fromSource(source: TileSourceModel): SupplementalOverlay =
            throw IllegalStateException("Supplemental overlays are created from source.")
    }

    //endregion

    //region Variables

    /**
     * Access category.
     */
    override var category: OverlayCategory? = null

    /**
     * Estimated data indicator.
     */
    override var isEstimated: Boolean = false

    /**
     * Stale data indicator.
     */
    override var isStale: Boolean = false

    /**
     * Access the legend.
     */
    override var legend: OverlayLegend? = null

    /**
     * Override opacity.
     */
    override var opacityOverride: Float? = null

    /**
     * Access sortWeight.
     */
    override var sortWeight: Int = 0

    /**
     * Access vector fill steps dark.
     */
    override var vectorFillStepsDark: List<Pair<Double, Int>>? = null

    /**
     * Access vector fill steps light.
     */
    override var vectorFillStepsLight: List<Pair<Double, Int>> = listOf()

    /**
     * Access the vector layer id.
     */
    override var vectorTileLayerId: String = "snow-24h"

    /**
     * Access the layer url.
     */
    override var layerUrl: String = ""

    /**
     * Access short name.
     */
    override var shortName: String = ""

    /**
     * Access slug.
     */
    override var slug: String = ""

    /**
     * Access title.
     */
    override var title: String = ""

    /**
     * Access description.
     */
    override var description: String = ""

    /**
     * Access active indicator.
     */
    override var isActive: Boolean = true

    /**
     * Access timestamp text color.
     */
    override var timeStampTextColor: Int = R.color.MapNone

    /**
     * Access all access indicator.
     */
    override var isAllAccess: Boolean = true

    /**
     * Access imageUrl image file name.
     */
    override var imageUrl: String = ""

    /**
     * Access credit.
     */
    override var credit: String = ""

    /**
     * Access opacity default.
     */
    override var opacityDefault: Float = 1f

    /**
     * Access current timeStamp.
     */
    override var layerTimeStamp: Date = Date()

    /**
     * Access the supplemental overlays.
     */
    override var supplementalOverlays: MutableList<SupplementalOverlay> = ArrayList()

    //endregion
}

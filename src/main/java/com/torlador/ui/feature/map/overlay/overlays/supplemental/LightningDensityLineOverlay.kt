/*
 * Builds a Mapbox line layer that draws lightning density lines from a vector tile source, colored
 * by each feature's "DN" value. The companion's fromTile creates one instance per tile, copying
 * the tile's URL, timestamp and source layer id, plus the legend's light and dark color stops when
 * the source has a legend. layer() then builds a LineLayer whose id is shortName, and
 * refreshLayerOpacity later finds that layer by the same shortName, so shortName must not change
 * between the two calls.
 */
package com.torlador.ui.feature.map.overlay.overlays.supplemental

import android.content.Context
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.expressions.Expression.color
import com.mapbox.mapboxsdk.style.expressions.Expression.get
import com.mapbox.mapboxsdk.style.expressions.Expression.gt
import com.mapbox.mapboxsdk.style.expressions.Expression.interpolate
import com.mapbox.mapboxsdk.style.expressions.Expression.linear
import com.mapbox.mapboxsdk.style.expressions.Expression.stop
import com.mapbox.mapboxsdk.style.expressions.Expression.zoom
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.layers.LineLayer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineBlur
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineColor
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineOpacity
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineSortKey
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
import com.torlador.ui.feature.map.overlay.overlays.standard.LightningDensityOverlay
import java.util.Date

class LightningDensityLineOverlay : SupplementalOverlay {

    // Color stops keyed by the "DN" value of each feature.
    override var vectorFillStepsLight: List<Pair<Double, Int>> = listOf()

    // Used instead of the light stops on dark map layers when not empty.
    override var vectorFillStepsDark: List<Pair<Double, Int>>? = null

    override var vectorTileLayerId = "ltng-flash"

    override var shortName = ""

    override var slug = ""

    override var title = ""

    override var description = ""

    override var isActive = true

    override var timeStampTextColor = R.color.MapNone

    override var isAllAccess = true

    override var imageUrl = ""

    override var credit = ""

    override var layerUrl = ""

    override var layerTimeStamp: Date = Date()

    override var supplementalOverlays: MutableList<SupplementalOverlay> = mutableListOf()

    override var opacityDefault = 0.95f

    override var opacityOverride: Float? = null

    override var category: OverlayCategory? = null

    override var legend: OverlayLegend? = null

    override var isStale = false

    override var isEstimated = false

    override var sortWeight = 0


    /**
     * A bare constructed instance fails this check because shortName, layerUrl and the light stops
     * start empty; fromTile fills them in.
     */
    override fun isValid(): Boolean {
        return isActive &&
               shortName.isNotEmpty() &&
               !vectorTileLayerId.isNullOrEmpty() &&
               vectorFillStepsLight.isNotEmpty() &&
               layerUrl.isNotEmpty()
    }


    /**
     * Returns "hillshade" when the style has a layer with that id, and otherwise "road-primary".
     */
    override fun layerCap(style: Style, layer: MapLayer): String {
        return if (style.getLayer("hillshade") != null) {
            "hillshade"
        } else {
            "road-primary"
        }
    }


    override fun layer(context: Context, source: Source, style: Style, layer: MapLayer): Layer {
        // Dark stops are used only when the map layer is dark and the dark list is non-null and
        // non-empty; a null or empty dark list falls back to the light stops.
        val fillSteps = if ((layer.isDark) && !vectorFillStepsDark.isNullOrEmpty()) {
            vectorFillStepsDark!!
        } else {
            vectorFillStepsLight
        }.map { stop(it.first, color(it.second)) }

        // Line width and blur by zoom level.
        val lineWidthSteps = listOf(
            4.0 to 3.0,
            5.0 to 7.0,
            10.0 to 30.0,
            10.1 to 0.0
        ).map { stop(it.first, it.second) }


        // The layer id is shortName. Color is interpolated linearly between the DN stops, and DN
        // also serves as the sort key. Width and blur share the same zoom stops, so they are
        // always equal: at zoom 7.5 both are 7 + (2.5 / 5) × 23 = 18.5. Between zoom 10 and 10.1
        // they drop from 30 to 0.
        val layer = LineLayer(shortName, source.id).withProperties(
            lineColor(interpolate(linear(), get("DN"), *fillSteps.toTypedArray())),
            lineOpacity(currentOpacity()),
            lineSortKey(get("DN")),
            lineWidth(interpolate(linear(), zoom(), *lineWidthSteps.toTypedArray())),
            lineBlur(interpolate(linear(), zoom(), *lineWidthSteps.toTypedArray()))
        )

        // Selects the layer inside the vector tiles. fromTile replaces the default "ltng-flash"
        // with the tile's source layer id.
        layer.setSourceLayer(vectorTileLayerId)

        // Opacity changes made by refreshLayerOpacity fade over 150 ms with no delay.
        layer.setLineOpacityTransition(TransitionOptions(150L, 0L))

        // Features with DN of 0.01 or less, including exactly 0.01, are not drawn.
        layer.setFilter(
            gt(get("DN"), 0.01)
        )

        return layer
    }


    /**
     * Does nothing when the style is null, when it has no layer with this shortName, or when that
     * layer is not a LineLayer.
     */
    override fun refreshLayerOpacity(style: Style?) {
        style?.getLayer(shortName)?.let {
            val line = it as? LineLayer ?: return@let
            line.setProperties(lineOpacity(currentOpacity()))
        }
    }


    override val logEventName: String
        get() = throw IllegalStateException("Supplemental overlays are not for logging.")


    override val logParams: Map<String, String>
        get() = throw IllegalStateException("Supplemental overlays are not for logging.")


    companion object : OverlayCompanion, SupplementalCompanion, StaticCompanion {

        // Instances append an index to this base name to get their own layer ids.
        override var shortName = "${LightningDensityOverlay.shortName}-line"

        override fun fromTile(tile: TileModel, source: TileSourceModel, index: Int): SupplementalOverlay {
            return LightningDensityLineOverlay().also {
                it.isActive = true
                // The index keeps layer ids distinct across tiles: index 2 gives "<base>-line-2".
                it.shortName = "${Companion.shortName}-$index"
                it.layerUrl = tile.url
                it.layerTimeStamp = tile.sourceTimeStamp
                it.vectorTileLayerId = tile.sourceLayerId
                // Without a legend the light stops stay empty, so isValid returns false.
                source.legend?.let { legend ->
                    it.vectorFillStepsLight = legend.toFillStopArray()
                    it.vectorFillStepsDark = legend.toDarkFillStopArray()
                }
            }
        }

        // Always throws, so instances can only be created through fromTile.
        override fun fromSource(source: TileSourceModel): SupplementalOverlay {
            throw IllegalStateException("Supplemental overlays are created from source.")
        }
    }
}

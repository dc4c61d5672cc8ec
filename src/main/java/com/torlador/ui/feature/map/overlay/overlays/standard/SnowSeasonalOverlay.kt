/*
 * Models a map overlay for seasonal snowfall totals, drawn as filled polygons from vector contour
 * tiles. The companion's fromSource builds an instance from a TileSourceModel, filling in the
 * legend, the light and dark colour stops, and the newest contour tile's URL, timestamp and source
 * layer, plus an optional label overlay. isValid decides whether the result is usable. layer()
 * then builds a Mapbox FillLayer with the id shortName, and refreshLayerOpacity later finds that
 * layer by the same id to change its opacity.
 */
package com.torlador.ui.feature.map.overlay.overlays.standard

import android.content.Context
import android.graphics.Color
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.FillLayer
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.layers.Property
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.TransitionOptions
import com.mapbox.mapboxsdk.style.sources.Source
import com.torlador.model.domain.map.TileSourceModel
import com.torlador.model.domain.map.TileType
import com.torlador.ui.R
import com.torlador.ui.feature.map.layer.MapLayer
import com.torlador.ui.feature.map.legend.OverlayLegend
import com.torlador.ui.feature.map.legend.OverlayStepStyle
import com.torlador.ui.feature.map.legend.OverlayUnitStyle
import com.torlador.ui.feature.map.legend.toOverlayLegend
import com.torlador.ui.feature.map.overlay.overlays.base.OverlayCategory
import com.torlador.ui.feature.map.overlay.overlays.base.OverlayCompanion
import com.torlador.ui.feature.map.overlay.overlays.base.OverlayNetworkConfig
import com.torlador.ui.feature.map.overlay.overlays.base.OverlayNetworkConfigurable
import com.torlador.ui.feature.map.overlay.overlays.base.StaticCompanion
import com.torlador.ui.feature.map.overlay.overlays.base.StaticOverlay
import com.torlador.ui.feature.map.overlay.overlays.base.SupplementalOverlay
import com.torlador.ui.feature.map.overlay.overlays.base.mapStandardProperties
import com.torlador.ui.feature.map.overlay.overlays.supplemental.SnowSeasonalLabelOverlay
import java.util.Date

/**
 * Snow season total data
 */
class SnowSeasonalOverlay : StaticOverlay {

    override var category: OverlayCategory? = null
    override var isStale: Boolean = false
    override var legend: OverlayLegend? = null
    override var opacityOverride: Float? = null
    override var sortWeight: Int = 0
    override var vectorFillStepsDark: List<Pair<Double, Int>>? = null

    /**
     * Default colour stops keyed by the "DN" feature value, in ascending order, as linear
     * interpolation requires. A DN of 4 lies between 2.0 and 6.0, so it gets a colour halfway
     * between those two. Values below 1.0 take the first colour and values above 600.0 take the
     * last.
     */
    private val snowTotalSeasonalFillColorStops = listOf(
        1.0 to Color.parseColor("#BDD7E7"), // blue
        2.0 to Color.parseColor("#6BAED6"), // blue
        6.0 to Color.parseColor("#2F80BC"), // blue darker
        12.0 to Color.parseColor("#08519C"), // blue dark
        24.0 to Color.parseColor("#082694"), // blue darkest
        36.0 to Color.parseColor("#FFFF96"), // yellow
        48.0 to Color.parseColor("#FFC400"), // yellow-orange
        60.0 to Color.parseColor("#FF8700"), // orange
        80.0 to Color.parseColor("#DB1400"), // red
        100.0 to Color.parseColor("#9E0000"), // red dark
        150.0 to Color.parseColor("#6A0000"), // red darkest
        200.0 to Color.parseColor("#CCCCFF"),
        250.0 to Color.parseColor("#9F8CD8"), // violet light
        300.0 to Color.parseColor("#7C52A5"), // violet
        350.0 to Color.parseColor("#561C72"), // violet dark
        450.0 to Color.parseColor("#2E0033"), // near black
        600.0 to Color.parseColor("#41DEFF"),
    )

    override var vectorFillStepsLight: List<Pair<Double, Int>> = snowTotalSeasonalFillColorStops
    /**
     * Default source layer name, used in layer() by setSourceLayer; fromSource replaces it with
     * the tile's sourceLayerId.
     */
    override var vectorTileLayerId = "snow-season"

    /**
     * Copies the companion value; it becomes the FillLayer id and the logged overlay type.
     */
    override var shortName = SnowSeasonalOverlay.shortName

    override var slug = ""
    override var title = ""
    override var description = ""
    override var isEstimated = true
    override var isActive = true
    override var timeStampTextColor = R.color.MapTextDark
    override var isAllAccess = true
    override var imageUrl = ""
    override var credit = ""
    override var layerUrl = ""
    override var layerTimeStamp = Date()
    override var supplementalOverlays: MutableList<SupplementalOverlay> = ArrayList()

    companion object : OverlayCompanion, StaticCompanion, OverlayNetworkConfigurable {
        override var shortName = "snowfall-season"
        // Requests the Contours tile type from the server under this overlay's shortName.
        override var networkConfig = OverlayNetworkConfig(
            shortName,
            true,
            false,
            false,
            "desc",
            listOf(TileType.Contours.serverParam),
            1
        )

        override fun fromSource(source: TileSourceModel): StaticOverlay {
            val result = SnowSeasonalOverlay()
            result.mapStandardProperties(source)
            result.legend = source.legend?.toOverlayLegend(
                stepStyle = OverlayStepStyle.Snow,
                unitStyle = OverlayUnitStyle.Snow
            )
            // Replaces the default stops with the legend's; with no legend the list becomes empty,
            // and isValid then returns false.
            result.vectorFillStepsLight = source.legend?.toFillStopArray() ?: emptyList()
            result.vectorFillStepsDark = source.legend?.toDarkFillStopArray() ?: emptyList()

            // When no Contours tile exists, layerUrl stays empty and the overlay fails isValid.
            source.newestTile(TileType.Contours)?.also { tile ->
                result.layerUrl = tile.url
                result.layerTimeStamp = tile.sourceTimeStamp
                result.vectorTileLayerId = tile.sourceLayerId
                // The label overlay comes from the same tile, and it is attached only if it passes
                // its own isValid check.
                SnowSeasonalLabelOverlay.fromTile(tile, source, 0).takeIf { it.isValid() }?.also { labelOverlay ->
                    result.supplementalOverlays.add(labelOverlay)
                }
            }

            return result
        }
    }

    override val logEventName = "Toggle_Map_Overlay_Type"
    /**
     * Built once when the instance is created, so later assignments to shortName do not change the
     * logged value.
     */
    override val logParams = mapOf("map_overlay_type" to shortName)

    /**
     * Requires the overlay to be active and to have a source layer, at least one colour stop and a
     * tile URL, which are all the inputs layer() depends on.
     */
    override fun isValid(): Boolean {
        return isActive &&
                vectorTileLayerId.isNotEmpty() &&
                vectorFillStepsLight.isNotEmpty() &&
                layerUrl.isNotEmpty()
    }

    override fun layerCap(
        style: Style,
        layer: MapLayer
    ): String {
        // Returns "hillshade" when the current style contains that layer, and "road-primary"
        // otherwise.
        if (style.getLayer("hillshade") == null) {
            return "road-primary"
        }
        return "hillshade"
    }

    //region Layer setup

    override var opacityDefault: Float = 0.8f

    override fun layer(
        context: Context,
        source: Source,
        style: Style,
        layer: MapLayer
    ): Layer {
        // Turns each (threshold, colour int) pair into an interpolation stop, in the same order as
        // the list.
        var stops = vectorFillStepsLight.map {
            Expression.stop(
                it.first,
                Expression.color(it.second)
            )
        }
        // The layer id must match the lookup in refreshLayerOpacity. DN also serves as the sort
        // key, so polygons with higher values are drawn above lower ones.
        return FillLayer(shortName, source.id).withProperties(
            PropertyFactory.visibility(Property.VISIBLE),
            PropertyFactory.fillColor(
                Expression.interpolate(
                    Expression.linear(),
                    Expression.get("DN"),
                    *stops.toTypedArray()
                )
            ),
            PropertyFactory.fillOpacity(this.currentOpacity()),
            PropertyFactory.fillAntialias(true),
            PropertyFactory.fillSortKey(Expression.get("DN"))
            // Higher numbered stops always render on top
        ).also {
            // A zero-length transition makes opacity changes apply at once instead of fading.
            it.fillOpacityTransition = TransitionOptions(0, 0)
            it.setSourceLayer(vectorTileLayerId)
        }
    }

    /**
     * Does nothing when style is null or when no FillLayer has the id shortName.
     */
    override fun refreshLayerOpacity(style: Style?) {
        // Just reset the value rather than firing an animation
        (style?.getLayer(shortName) as? FillLayer)?.setProperties(
            PropertyFactory.fillOpacity(this.currentOpacity()))
    }

    //endregion Layer setup

}

/*
 * Turns snow-depth contour tiles into a Mapbox fill layer whose polygons are colored by their
 * numeric "DN" property. The companion builds an instance from a TileSourceModel: it copies the
 * standard fields, the legend and the light and dark fill stops, then takes the URL, timestamp and
 * source-layer id from the newest contour tile and attaches a label overlay for that tile when the
 * label overlay is valid. The layer is created under the id shortName, and refreshLayerOpacity
 * looks it up again by that same id, so the two must stay in step.
 */
package com.torlador.ui.feature.map.overlay.overlays.standard

import android.content.Context
import android.graphics.Color
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.FillLayer
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.layers.Property
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillAntialias
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillColor
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillOpacity
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillSortKey
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.visibility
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
import com.torlador.ui.feature.map.overlay.overlays.supplemental.SnowDepthLabelOverlay
import java.util.Date

class SnowDepthContourOverlay : StaticOverlay {

    companion object Companion : OverlayCompanion, StaticCompanion, OverlayNetworkConfigurable {
        override var shortName: String = "snowdepth"
        /**
         * Built once from the companion's shortName when the companion is initialized, so
         * reassigning shortName later leaves this config unchanged.
         */
        override var networkConfig: OverlayNetworkConfig =
            OverlayNetworkConfig(shortName, true, false, false, "desc", listOf(TileType.Contours.serverParam), 1)

        override fun fromSource(
            source: TileSourceModel
        ) = SnowDepthContourOverlay().apply {
            // Standard fields
            mapStandardProperties(source)
            // Legend and style fields
            legend = source.legend?.toOverlayLegend(stepStyle = OverlayStepStyle.Snow, unitStyle = OverlayUnitStyle.Snow)
            // With no legend this becomes an empty list, which makes isValid() return false. The
            // built-in default stops are never used on this path.
            vectorFillStepsLight = source.legend?.toFillStopArray() ?: emptyList()
            vectorFillStepsDark = source.legend?.toDarkFillStopArray() ?: emptyList()
            // Set layer source
            source.newestTile(TileType.Contours)?.also { contourTile ->
                layerUrl = contourTile.url
                layerTimeStamp = contourTile.sourceTimeStamp
                // If the source has no contour tile, layerUrl stays empty and the overlay fails
                // isValid().
                vectorTileLayerId = contourTile.sourceLayerId
                // And create a supplemental overlay for labels
                SnowDepthLabelOverlay.fromTile(contourTile, source, 0).takeIf { it.isValid() }?.also {
                    supplementalOverlays.add(it)
                }
            }
        }
    }

    /**
     * Copied from the companion when the instance is constructed. It also serves as the fill layer
     * id and as the analytics parameter.
     */
    override var shortName: String = SnowDepthContourOverlay.shortName
    override var slug: String = ""
    override var title: String = ""
    override var description: String = ""
    override var credit: String = ""
    override var isAllAccess: Boolean = true
    override var isActive: Boolean = true
    override var category: OverlayCategory? = null
    override var legend: OverlayLegend? = null
    override var imageUrl: String = ""
    override var layerUrl: String = ""
    override var layerTimeStamp: Date = Date()
    /**
     * Default used only until fromSource replaces it with the contour tile's source-layer id.
     */
    override var vectorTileLayerId: String = "snowdepth-contours"
    override var isEstimated = true
    override var isStale = false
    override var supplementalOverlays = mutableListOf<SupplementalOverlay>()
    override var opacityOverride: Float? = null
    override var sortWeight: Int = 0

    /**
     * The stops are in ascending DN order, which linear interpolation requires. A DN of 6 falls
     * halfway between the 4.0 and 8.0 stops, so it gets the midpoint of their colors. Values below
     * 0 or above 150 take the end colors.
     */
    internal val snowDepthFillColorStops = listOf(
        Pair(0.0, Color.parseColor("#DCDCDC")),
        Pair(2.0, Color.parseColor("#DCFFFF")),
        Pair(4.0, Color.parseColor("#99FFFF")),
        Pair(8.0, Color.parseColor("#8ED2FF")),
        Pair(12.0, Color.parseColor("#84B5FF")),
        Pair(16.0, Color.parseColor("#6A78FF")),
        Pair(20.0, Color.parseColor("#6C47FF")),
        Pair(30.0, Color.parseColor("#8D19FF")),
        Pair(40.0, Color.parseColor("#BB00EA")),
        Pair(50.0, Color.parseColor("#D600BF")),
        Pair(75.0, Color.parseColor("#C10074")),
        Pair(100.0, Color.parseColor("#AD0032")),
        Pair(150.0, Color.parseColor("#800000"))
    )

    /**
     * Instances made through fromSource replace this with the legend's stops, or with an empty
     * list when there is no legend.
     */
    override var vectorFillStepsLight = snowDepthFillColorStops
    override var vectorFillStepsDark: List<Pair<Double, Int>>? = null

    override fun layerCap(style: Style, layer: MapLayer): String {
        // Use these overrides to have the overlay layer be under other features in mapbox rather than just under labels
        return if (style.getLayer("hillshade") == null) {
            "road-primary"
        } else {
            "hillshade"
        }
    }

    /**
     * For example, an active overlay with one fill stop but no contour tile, and so an empty
     * layerUrl, is invalid.
     */
    override fun isValid(): Boolean =
        isActive && vectorTileLayerId.isNotEmpty() && vectorFillStepsLight.isNotEmpty() && layerUrl.isNotEmpty()

    override val logEventName = "Toggle_Map_Overlay_Type"
    /**
     * Evaluated once at construction, so it records whatever shortName was at that moment.
     */
    override val logParams: Map<String, String> = mapOf("map_overlay_type" to shortName)
    override var opacityDefault: Float = 0.8f

    override fun layer(context: Context, source: Source, style: Style, layer: MapLayer): Layer {
        // The layer id is shortName; refreshLayerOpacity finds the layer again through that id.
        return FillLayer(shortName, source.id)
            .withProperties(
                visibility(Property.VISIBLE),
                // Color: interpolate over pairs of input values and output colors
                // [ interpolate, [ linear ], [ get, DN ], [value1, color1, value 2, color 2, value n, color n] ]
                fillColor(Expression.interpolate(
                    Expression.linear(),
                    Expression.get("DN"),
                    *vectorFillStepsLight.map { Expression.stop(it.first, Expression.color(it.second)) }.toTypedArray()
                )),
                fillOpacity(currentOpacity()),
                fillAntialias(true),
                fillSortKey(Expression.get("DN"))
            ).apply {
                // Apply opacity changes instantly
                fillOpacityTransition = TransitionOptions(0, 0)
                // Selects which layer inside the vector tile supplies the polygons whose DN values
                // drive the color expression.
                sourceLayer = vectorTileLayerId
            }
    }

    /**
     * Does nothing when the style is null or no FillLayer with this id exists yet, for example
     * before layer() has been added to the style.
     */
    override fun refreshLayerOpacity(style: Style?) {
        (style?.getLayer(shortName) as? FillLayer)?.setProperties(fillOpacity(currentOpacity()))
    }

    /**
     * This is a color resource id, not a resolved color value.
     */
    override var timeStampTextColor = R.color.MapTextDark
}

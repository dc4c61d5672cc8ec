/*
 * Builds a Mapbox symbol layer that draws the numeric "DN" property of vector tile features as
 * temperature labels, in Fahrenheit or converted to Celsius according to the current unit setting.
 * The companion's fromTile makes each instance by copying the tile's URL, timestamp and source
 * layer id, and gives it a shortName ending in the tile index. That shortName is both the layer id
 * created in layer() and the key refreshLayerOpacity uses to find the layer again. Opacity comes
 * from currentOpacity() in both places, so a later opacity change reaches the map only through
 * refreshLayerOpacity.
 */
package com.torlador.ui.feature.map.overlay.overlays.supplemental

import android.content.Context
import com.zalrano.android.core.unit.UnitType
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.expressions.Expression.interpolate
import com.mapbox.mapboxsdk.style.expressions.Expression.linear
import com.mapbox.mapboxsdk.style.expressions.Expression.stop
import com.mapbox.mapboxsdk.style.expressions.Expression.zoom
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.textAllowOverlap
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.textColor
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.textFont
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.textHaloColor
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.textHaloWidth
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.textIgnorePlacement
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.textOpacity
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.textSize
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.layers.TransitionOptions
import com.mapbox.mapboxsdk.style.sources.Source
import com.torlador.model.domain.map.TileModel
import com.torlador.model.domain.map.TileSourceModel
import com.torlador.ui.R
import com.torlador.ui.extension.getColorX
import com.torlador.ui.feature.map.config.MapConfig
import com.torlador.ui.feature.map.extensions.topLayer
import com.torlador.ui.feature.map.layer.MapLayer
import com.torlador.ui.feature.map.legend.OverlayLegend
import com.torlador.ui.feature.map.overlay.overlays.base.OverlayCategory
import com.torlador.ui.feature.map.overlay.overlays.base.OverlayCompanion
import com.torlador.ui.feature.map.overlay.overlays.base.StaticCompanion
import com.torlador.ui.feature.map.overlay.overlays.base.SupplementalCompanion
import com.torlador.ui.feature.map.overlay.overlays.base.SupplementalOverlay
import com.torlador.ui.feature.map.overlay.overlays.standard.TemperatureRasterOverlay
import java.util.Date

class TemperatureLabelOverlay : SupplementalOverlay {

    /**
     * Ignores the layer argument and returns whatever topLayer() reports for the style.
     */
    override fun layerCap(style: Style, layer: MapLayer): String {
        return style.topLayer()
    }

    /**
     * A freshly constructed instance fails this check because shortName and layerUrl start empty;
     * fromTile sets them.
     */
    override fun isValid(): Boolean {
        return (isActive
                && shortName.isNotEmpty()
                && vectorTileLayerId.isNotEmpty()
                && layerUrl.isNotEmpty())
    }

    override fun layer(context: Context, source: Source, style: Style, layer: MapLayer): Layer {
        // Each label is the feature's "DN" value as text with a degree sign appended, chosen once
        // when the layer is built, so a later unit change needs a rebuilt layer.
        val textField = when (UnitType.current()) {
            UnitType.Imperial -> {
                Expression.concat(
                        Expression.toString(Expression.get("DN")),
                        Expression.literal("\u00ba"))
            }
            // For example, DN 50 gives (50 − 32) × 5/9 = 10 and shows "10º"; DN 33 gives about
            // 0.56, which rounds to "1º".
            UnitType.Metric -> {
                // Fahrenheit source values converted to Celsius
                Expression.concat(
                        Expression.toString(
                                Expression.round(
                                        Expression.product(
                                                Expression.subtract(Expression.get("DN"), Expression.literal(32)),
                                                Expression.division(Expression.literal(5.0), Expression.literal(9.0))))),
                        Expression.literal("\u00ba"))
            }
        }

        // Text size falls linearly from 12 at zoom 12 to 9 at zoom 20, so zoom 16 gives 10.5;
        // interpolate holds 12 below zoom 12 and 9 above zoom 20.
        val styleStops = listOf(
                12 to 12,
                20 to 9
        ).map { stop(it.first, it.second) }

        // The layer id must equal shortName, because refreshLayerOpacity looks the layer up by
        // that id.
        return SymbolLayer(shortName, source.id).apply {
            withProperties(
                    PropertyFactory.textOffset(arrayOf(-1.7f, 0f)),
                    PropertyFactory.textField(textField),
                    textOpacity(currentOpacity()),
                    textFont(MapConfig.Ui.symbolFonts.toTypedArray()),
                    textAllowOverlap(false),
                    textIgnorePlacement(false),
                    textColor(context.getColorX(MapConfig.Ui.textFontColor)),
                    textHaloColor(context.getColorX(MapConfig.Ui.textHaloColor)),
                    textHaloWidth(1f),
                    textSize(interpolate(linear(), zoom(), *styleStops.toTypedArray()))
            )
            // Picks the layer inside the vector tile; it stays "temps-points" unless fromTile
            // replaces it with the tile's sourceLayerId.
            sourceLayer = vectorTileLayerId
            // A zero-length transition makes opacity changes take effect at once instead of
            // fading.
            textOpacityTransition = TransitionOptions(0, 0)
        }
    }

    /**
     * Nothing changes when the style is null, no layer has this id, or the layer found is not a
     * SymbolLayer.
     */
    override fun refreshLayerOpacity(style: Style?) {
        val targetLayer = style?.getLayer(shortName)

        if (targetLayer is SymbolLayer) {
            targetLayer.setProperties(
                    PropertyFactory.textOpacity(currentOpacity())
            )
        }
    }

    /**
     * Any read of either logging property on this overlay throws IllegalStateException.
     */
    override val logEventName: String
        get() = throw IllegalStateException("Supplemental overlays are not for logging.")

    override val logParams: Map<String, String>
        get() = throw IllegalStateException("Supplemental overlays are not for logging.")

    override var legend: OverlayLegend? = null

    override var vectorFillStepsLight: List<Pair<Double, Int>> = emptyList()

    override var vectorFillStepsDark: List<Pair<Double, Int>>? = null

    override var vectorTileLayerId: String = "temps-points"

    override var shortName: String = ""

    override var slug: String = ""

    override var title: String = ""

    override var description: String = ""

    override var isActive: Boolean = true

    override var timeStampTextColor: Int = R.color.MapNone

    override var category: OverlayCategory? = null

    override var isAllAccess: Boolean = true

    override var imageUrl = ""

    override var credit: String = ""

    override var sortWeight: Int = 0

    override var layerUrl: String = ""

    override var layerTimeStamp: Date = Date()

    override var supplementalOverlays: MutableList<SupplementalOverlay> = mutableListOf()

    override var opacityDefault: Float = 1.0f

    override var opacityOverride: Float? = null

    override var isStale: Boolean = false

    override var isEstimated: Boolean = false

    companion object : OverlayCompanion, SupplementalCompanion, StaticCompanion {

        /**
         * If TemperatureRasterOverlay.shortName were "temp", this would be "temp-label", and
         * fromTile with index 2 would produce "temp-label-2".
         */
        override var shortName: String = TemperatureRasterOverlay.shortName + "-label"

        /**
         * Only tile and index are read; the index keeps layer ids distinct when several tiles are
         * added.
         */
        override fun fromTile(tile: TileModel, source: TileSourceModel, index: Int): SupplementalOverlay {
            return TemperatureLabelOverlay().apply {
                isActive = true
                // The Companion qualifier is needed because inside apply a bare shortName refers
                // to the new instance's own property.
                shortName = "${Companion.shortName}-$index"
                layerUrl = tile.url
                layerTimeStamp = tile.sourceTimeStamp
                vectorTileLayerId = tile.sourceLayerId
            }
        }

        override fun fromSource(source: TileSourceModel): SupplementalOverlay {
            // Every call throws, so these overlays can only be created through fromTile.
            throw IllegalStateException("Supplemental overlays are created from source.")
        }
    }
}

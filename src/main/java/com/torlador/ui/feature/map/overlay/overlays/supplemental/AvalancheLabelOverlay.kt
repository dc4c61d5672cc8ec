/*
 * Supplies a supplemental map overlay that draws text labels from one layer of a vector tile
 * source. The companion's fromTile builds one instance per tile, copying in its URL, timestamp and
 * source layer id and naming it uniquely by tile index. layer() then turns those fields into a
 * Mapbox symbol layer whose id is that short name. refreshLayerOpacity later finds that same layer
 * in the style by the id and updates its text opacity. Reading either logging property throws.
 */
package com.torlador.ui.feature.map.overlay.overlays.supplemental

import android.content.Context

import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.layers.Property
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.layers.TransitionOptions
import com.mapbox.mapboxsdk.style.sources.Source
import com.torlador.model.domain.map.TileModel
import com.torlador.model.domain.map.TileSourceModel
import com.torlador.ui.R
import com.torlador.ui.extension.getColorX
import com.torlador.ui.feature.map.config.MapConfig
import com.torlador.ui.feature.map.layer.MapLayer
import com.torlador.ui.feature.map.legend.OverlayLegend
import com.torlador.ui.feature.map.overlay.overlays.base.OverlayCategory
import com.torlador.ui.feature.map.overlay.overlays.base.OverlayCompanion
import com.torlador.ui.feature.map.overlay.overlays.base.StaticCompanion
import com.torlador.ui.feature.map.overlay.overlays.base.SupplementalCompanion
import com.torlador.ui.feature.map.overlay.overlays.base.SupplementalOverlay
import com.torlador.ui.feature.map.overlay.overlays.standard.AvalancheOverlay

import java.util.Date

class AvalancheLabelOverlay : SupplementalOverlay {

    /**
     * An instance built directly keeps its empty defaults and stays invalid until fromTile fills
     * the name and URL.
     */
    override fun isValid() =
        isActive && shortName.isNotEmpty() && vectorTileLayerId.isNotEmpty() && layerUrl.isNotEmpty()

    override fun layer(context: Context, source: Source, style: Style, layer: MapLayer): Layer {
        // The layer id is shortName, which refreshLayerOpacity relies on to find this layer later;
        // each label's text is the feature's "name" property.
        val layer = SymbolLayer(shortName, source.id).apply {
            withProperties(
                PropertyFactory.visibility(Property.VISIBLE),
                PropertyFactory.symbolSpacing(350f),
                PropertyFactory.textField(Expression.get("name")),
                PropertyFactory.textOpacity(currentOpacity()),
                PropertyFactory.textFont(MapConfig.Ui.symbolFonts.toTypedArray()),
                PropertyFactory.textAllowOverlap(false),
                PropertyFactory.textColor(context.getColorX(MapConfig.Ui.textFontColor)),
                PropertyFactory.textHaloColor(context.getColorX(MapConfig.Ui.textHaloColor)),
                PropertyFactory.textHaloWidth(1f),
                PropertyFactory.textHaloBlur(0.5f),
                PropertyFactory.textSize(13f)
            )
            // Labels are read only from this named layer inside the tiles, "avalanche" unless
            // fromTile sets another.
            setSourceLayer(vectorTileLayerId)
            // Zero duration and zero delay make opacity changes apply at once instead of fading.
            textOpacityTransition =
                TransitionOptions(0, 0)
            // No labels are drawn below zoom 5.
            minZoom = 5f
        }
        return layer
    }

    override fun layerCap(style: Style, layer: MapLayer) = ""

    /**
     * Both logging properties throw on every read, so code that logs overlays must skip this one.
     */
    override val logEventName: String
        get() =
            throw IllegalStateException("Supplemental overlays are not for logging.")

    override val logParams: Map<String, String>
        get() =
            throw IllegalStateException("Supplemental overlays are not for logging.")

    override var vectorFillStepsLight: List<Pair<Double, Int>> = emptyList()
    override var vectorFillStepsDark: List<Pair<Double, Int>>? = null

    override fun refreshLayerOpacity(style: Style?) {
        // Returns without change when there is no style, no layer with this id, or that layer is
        // not a symbol layer, for example before layer() has been added to the style.
        val layer = (style?.getLayer(shortName) ?: return) as? SymbolLayer ?: return
        layer.setProperties(PropertyFactory.textOpacity(currentOpacity()))
    }

    companion object : OverlayCompanion,
        SupplementalCompanion,
        StaticCompanion {

        override fun fromTile(tile: TileModel, source: TileSourceModel, index: Int): SupplementalOverlay =
            AvalancheLabelOverlay().apply {
                isActive = true
                // With index 2 the name is the companion's short name plus "-2", so layers built
                // from several tiles get distinct ids in one style.
                shortName = "${Companion.shortName}-$index"
                layerUrl = tile.url
                layerTimeStamp = tile.sourceTimeStamp
                vectorTileLayerId = tile.sourceLayerId
            }

        /**
         * Throws on every call, so instances come only from fromTile.
         */
        override fun fromSource(source: TileSourceModel): SupplementalOverlay {
            throw IllegalStateException("Supplemental overlays are created from source.")
        }

        /**
         * The avalanche overlay's short name with "-label" appended; each per-tile name built in
         * fromTile begins with it.
         */
        override var shortName = AvalancheOverlay.shortName + "-label"


    }

    override var vectorTileLayerId = "avalanche"
    override var shortName = ""
    override var category: OverlayCategory? = null
    override var slug = ""
    override var title = ""
    override var description = ""
    override var isActive = true
    override var timeStampTextColor = R.color.MapNone
    override var sortWeight: Int = 0
    override var isEstimated: Boolean = false
    override var isStale: Boolean = false
    override var isAllAccess = true
    override var imageUrl = ""
    override var credit = ""
    override var layerUrl = ""
    override var layerTimeStamp = Date()
    override var supplementalOverlays: MutableList<SupplementalOverlay> = mutableListOf()
    override var opacityOverride: Float? = null
    override var opacityDefault = 1f
    override var legend: OverlayLegend? = null
}

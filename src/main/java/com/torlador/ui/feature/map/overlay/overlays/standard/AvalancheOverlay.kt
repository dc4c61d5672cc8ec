/*
 * Builds an animated avalanche danger overlay from a tile source model and draws each time frame
 * as its own Mapbox fill layer. The companion's fromSource copies the legend into color steps and
 * keeps up to frameCount of the newest Points tiles, oldest first. For each kept tile it creates a
 * VectorSource, a hidden FillLayer and any valid label and line supplemental overlays, and stores
 * them together as an AnimatedSegment. The instance methods then switch individual segments on and
 * off by index and reapply opacity. layer() reads vectorFillStepsLight and vectorTileLayerId, so
 * both must be set before it is called, as fromSource does.
 */
package com.torlador.ui.feature.map.overlay.overlays.standard

import android.content.Context
import android.graphics.Color
import android.net.Uri

import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.FillLayer
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.layers.Property
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillAntialias
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillColor
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillOpacity
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillOutlineColor
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillSortKey
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.visibility
import com.mapbox.mapboxsdk.style.layers.PropertyValue
import com.mapbox.mapboxsdk.style.layers.TransitionOptions
import com.mapbox.mapboxsdk.style.sources.Source
import com.mapbox.mapboxsdk.style.sources.VectorSource
import com.torlador.model.domain.map.TileSourceModel
import com.torlador.model.domain.map.TileType
import com.torlador.ui.R
import com.torlador.ui.feature.map.layer.MapLayer
import com.torlador.ui.feature.map.layer.MapLayerProvider
import com.torlador.ui.feature.map.legend.OverlayLegend
import com.torlador.ui.feature.map.legend.OverlayLegendType
import com.torlador.ui.feature.map.legend.OverlayStepStyle
import com.torlador.ui.feature.map.legend.OverlayUnitStyle
import com.torlador.ui.feature.map.legend.toOverlayLegend
import com.torlador.ui.feature.map.overlay.overlays.base.AnimatedCompanion
import com.torlador.ui.feature.map.overlay.overlays.base.AnimatedOverlay
import com.torlador.ui.feature.map.overlay.overlays.base.AnimatedSegment
import com.torlador.ui.feature.map.overlay.overlays.base.OverlayCategory
import com.torlador.ui.feature.map.overlay.overlays.base.OverlayCompanion
import com.torlador.ui.feature.map.overlay.overlays.base.OverlayNetworkConfig
import com.torlador.ui.feature.map.overlay.overlays.base.OverlayNetworkConfigurable
import com.torlador.ui.feature.map.overlay.overlays.base.SupplementalOverlay
import com.torlador.ui.feature.map.overlay.overlays.base.mapStandardProperties
import com.torlador.ui.feature.map.overlay.overlays.supplemental.AvalancheLabelOverlay
import com.torlador.ui.feature.map.overlay.overlays.supplemental.AvalancheLineOverlay

class AvalancheOverlay : AnimatedOverlay {

    // region OverlaySource

    override var title: String = ""

    /**
     * Copied from the companion when the object is created; logParams is also computed once at
     * construction from this value, so reassigning shortName later does not change logParams.
     */
    override var shortName: String = Companion.shortName

    override var slug: String = ""

    override var description: String = ""

    override var credit: String = ""

    override var imageUrl: String = ""

    override var category: OverlayCategory? = null

    override var opacityDefault: Float = 0.80f

    override var opacityOverride: Float? = null

    override var sortWeight: Int = 0

    override var isAllAccess: Boolean = true

    override var isActive: Boolean = true

    override var isStale: Boolean = false

    override var isEstimated: Boolean = false

    // endregion
    // region VectorOverlay

    override var legend: OverlayLegend? = null

    override var vectorTileLayerId: String = "avalanche"

    /**
     * Only a default: fromSource replaces it with the legend's stops, or with an empty list when
     * the source has no legend.
     */
    override var vectorFillStepsLight: List<Pair<Double, Int>> = avalancheColorStops

    override var vectorFillStepsDark: List<Pair<Double, Int>>? = null

    // endregion
    // region AnimatedOverlay

    override var timeStampTextColor: Int = R.color.MapTextDark

    override var segments: MutableList<AnimatedSegment> = mutableListOf()

    override val logEventName: String = "Toggle_Map_Overlay_Type"

    override val logParams: Map<String, String> = mapOf("map_overlay_type" to shortName)

    // endregion
    // region LayeredOverlay

    // Draw below the hillshade when the style has one, otherwise below primary roads.
    override fun layerCap(style: Style, layer: MapLayer): String {
        return if (style.getLayer("hillshade") == null) "road-primary" else "hillshade"
    }

    /**
     * fromSource leaves segments empty when the source has no Points tiles, and leaves the light
     * steps empty when it has no legend, so either case makes the overlay invalid.
     */
    override fun isValid(): Boolean {
        return (
            this.isActive
                && this.vectorTileLayerId.isNotEmpty()
                && this.vectorFillStepsLight.isNotEmpty()
                && this.segments.isNotEmpty()
            )
    }

    // endregion
    // region CompanionObject Typealias

    companion object : OverlayCompanion, AnimatedCompanion, OverlayNetworkConfigurable {
        override var shortName: String = "avalanche"

        /**
         * frameCount caps how many Points frames fromSource keeps; seven frames give segment
         * indexes 0 to 6.
         */
        override var networkConfig = OverlayNetworkConfig(shortName,
            hasLegend = true,
            hasIndex = false,
            isForecast = false,
            sort = "desc",
            tileTypes = listOf(TileType.Points.serverParam),
            frameCount = 7)

        /**
         * Keyed by danger level from 0 to 5. Because layer() interpolates linearly, a feature with
         * danger_level 2.5 gets a color halfway between the stops for 2 and 3.
         */
        val avalancheColorStops: List<Pair<Double, Int>> = listOf(
            Pair(0.0, Color.parseColor("#918F90")),
            Pair(1.0, Color.parseColor("#50B849")),
            Pair(2.0, Color.parseColor("#FEF200")),
            Pair(3.0, Color.parseColor("#F7941D")),
            Pair(4.0, Color.parseColor("#ED1B24")),
            Pair(5.0, Color.parseColor("#231F20"))
        )

        override fun fromSource(context: Context, source: TileSourceModel): AnimatedOverlay {
            val model = AvalancheOverlay()
            model.mapStandardProperties(source)

            model.legend = source.legend?.toOverlayLegend(
                OverlayLegendType.Solid,
                stepStyle = OverlayStepStyle.Hide,
                unitStyle = OverlayUnitStyle.None
            )

            // A missing legend gives empty lists here, not null, for both the light and the dark
            // steps.
            model.vectorFillStepsLight = source.legend?.toFillStopArray() ?: emptyList()
            model.vectorFillStepsDark = source.legend?.toDarkFillStopArray() ?: emptyList()

            // Example: ten Points tiles stamped t1 to t10 sort to t10 down to t1, take(7) keeps
            // t10 down to t4, and reversed() yields t4 up to t10, so index 0 is the oldest frame
            // and the last index is the newest.
            val frames = source.tiles.sortedByDescending { it.sourceTimeStamp }
                .filter { it.type == TileType.Points }
                .take(networkConfig.frameCount)
                .reversed()

            if (frames.isNotEmpty()) {
                // The oldest frame's source layer id is used for every segment. It has to be
                // assigned before the loop, because layer() reads vectorTileLayerId while each
                // segment is built.
                model.vectorTileLayerId = frames.firstOrNull()?.sourceLayerId ?: ""
                frames.forEachIndexed { index, tile ->
                    val id = "${model.shortName}-$index"
                    val vectorSource = VectorSource(id, Uri.parse(tile.url))
                    val supplementalOverlays = mutableListOf<SupplementalOverlay>()
                    // Supplemental overlays are attached only when they report themselves valid,
                    // so a segment can carry zero, one or two of them.
                    AvalancheLabelOverlay.fromTile(tile, source, index).also {
                        if (it.isValid()) supplementalOverlays += it
                    }
                    AvalancheLineOverlay.fromTile(tile, source, index).also {
                        if (it.isValid()) supplementalOverlays += it
                    }
                    model.segments.add(
                        AnimatedSegment(
                            index = index,
                            identifier = id,
                            source = vectorSource,
                            layer = model.layer(context, vectorSource, id, MapLayerProvider.currentLayer()),
                            url = tile.url,
                            timeStamp = tile.sourceTimeStamp,
                            supplementalOverlays = supplementalOverlays
                        )
                    )
                }
            }

            return model
        }
    }

    override fun layer(context: Context, source: Source, identifier: String, layer: MapLayer): Layer {
        val vectorLayer = FillLayer(identifier, source.id)

        // The stops keep the order of the list, and Mapbox interpolation needs ascending inputs,
        // so the step list must be sorted by danger level.
        val safeSteps = vectorFillStepsLight.map { Expression.stop(it.first, Expression.color(it.second)) }.toTypedArray()

        val opacity = currentOpacity()

        // Every layer starts hidden, and showSegment is what makes a frame visible. The sort key
        // on danger_level draws higher-danger polygons above lower ones within the layer.
        val properties = arrayOf<PropertyValue<*>>(
            visibility(Property.NONE),
            fillAntialias(true),
            fillOutlineColor(Expression.rgba(0, 0, 0, 0)),
            fillOpacity(opacity),
            fillColor(Expression.interpolate(Expression.linear(), Expression.get("danger_level"), *safeSteps)),
            fillSortKey(Expression.get("danger_level"))
        )

        return vectorLayer
            .withProperties(*properties)
            .apply {
                this.sourceLayer = this@AvalancheOverlay.vectorTileLayerId
                // Color changes fade over 250 ms, while opacity changes take effect at once.
                this.setFillColorTransition(TransitionOptions(250, 0))
                this.setFillOpacityTransition(TransitionOptions(0, 0))
            }
    }

    /**
     * An index outside the list returns quietly. Supplemental overlays are refreshed only when the
     * segment's layer is a FillLayer.
     */
    override fun refreshLayerOpacity(style: Style, index: Int) {
        val segment = segments.getOrNull(index) ?: return
        (segment.layer as? FillLayer)?.apply {
            setProperties(fillOpacity(currentOpacity()))
            segment.supplementalOverlays.forEach { it.refreshLayerOpacity(style) }
        }
    }

    /**
     * Opacity is applied again on show, so a change made while the frame was hidden takes effect
     * when the frame appears.
     */
    override fun showSegment(index: Int) {
        (segments.getOrNull(index)?.layer as? FillLayer)?.setProperties(
            visibility(Property.VISIBLE),
            fillOpacity(currentOpacity())
        )
    }

    override fun hideSegment(index: Int) {
        (segments.getOrNull(index)?.layer as? FillLayer)?.setProperties(visibility(Property.NONE))
    }

    /**
     * Starts at the newest frame, for example index 6 when there are seven segments. With no
     * segments it returns 0.
     */
    override fun startIndex(): Int {
        return segments.lastOrNull()?.index ?: 0
    }

    // endregion
}

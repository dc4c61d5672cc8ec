/*
 * Draws a patterned fill over map areas whose vector tile features carry a danger_level of 5, as
 * an extra layer beside the avalanche overlay. The companion's fromTile builds one instance per
 * tile and gives each a unique shortName. layer() then registers a 64×64 pattern image in the
 * style, once, and returns a FillLayer whose id is that shortName. refreshLayerOpacity later looks
 * the layer up by the same id, so it does nothing until that layer has been added to the style.
 * Every instance draws with one style image, shared by name.
 */
package com.torlador.ui.feature.map.overlay.overlays.supplemental

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.expressions.Expression.eq
import com.mapbox.mapboxsdk.style.expressions.Expression.get
import com.mapbox.mapboxsdk.style.expressions.Expression.literal
import com.mapbox.mapboxsdk.style.expressions.Expression.rgba
import com.mapbox.mapboxsdk.style.layers.FillLayer
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.layers.Property
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillAntialias
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillOpacity
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillOutlineColor
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillPattern
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.visibility
import com.mapbox.mapboxsdk.style.sources.Source
import com.torlador.model.domain.map.TileModel
import com.torlador.model.domain.map.TileSourceModel
import com.torlador.ui.R
import com.torlador.ui.extension.getColorX
import com.torlador.ui.feature.map.layer.MapLayer
import com.torlador.ui.feature.map.legend.OverlayLegend
import com.torlador.ui.feature.map.overlay.overlays.base.OverlayCategory
import com.torlador.ui.feature.map.overlay.overlays.base.OverlayCompanion
import com.torlador.ui.feature.map.overlay.overlays.base.StaticCompanion
import com.torlador.ui.feature.map.overlay.overlays.base.SupplementalCompanion
import com.torlador.ui.feature.map.overlay.overlays.base.SupplementalOverlay
import com.torlador.ui.feature.map.overlay.overlays.standard.AvalancheOverlay
import java.util.Date

class AvalanchePatternOverlay : SupplementalOverlay {

    override var vectorFillStepsLight = listOf<Pair<Double, Int>>()
    override var vectorFillStepsDark: List<Pair<Double, Int>>? = null

    override var shortName = ""
    override var slug = ""
    override var title = ""
    override var description = ""
    override var isActive = true
    override var isAllAccess = true
    override var isStale = false
    override var isEstimated = false
    override var imageUrl = ""
    override var credit = ""

    override var layerUrl = ""
    /**
     * Default source-layer name; fromTile replaces it with the tile's sourceLayerId.
     */
    override var vectorTileLayerId = "avalanche"
    override var layerTimeStamp = Date()

    override var supplementalOverlays: MutableList<SupplementalOverlay> = mutableListOf()
    override var opacityDefault = 0.8f
    override var opacityOverride: Float? = null
    override var legend: OverlayLegend? = null
    override var category: OverlayCategory? = null
    override var sortWeight = 0
    override var timeStampTextColor = R.color.MapNone

    /**
     * Chooses the layer this overlay is placed against: "hillshade" when the style has a layer
     * with that id, otherwise "road-primary".
     */
    override fun layerCap(style: Style, layer: MapLayer): String {
        return if (style.getLayer("hillshade") == null) {
            "road-primary"
        } else {
            "hillshade"
        }
    }

    /**
     * Returns false when isActive is false or any of the three strings is empty, so a
     * default-built instance is invalid until fromTile sets shortName and layerUrl.
     */
    override fun isValid(): Boolean {
        return isActive && shortName.isNotEmpty() && vectorTileLayerId.isNotEmpty() && layerUrl.isNotEmpty()
    }

    override fun layer(context: Context, source: Source, style: Style, layer: MapLayer): Layer {
        // Add extreme avalanche image
        if (style.getImage(AVALANCHE_IMAGE) == null) {
            // The image is added only if the style lacks it, so later instances reuse it. The fill
            // comes from the avalanche colour stop at index 5 and the line from index 4; if the
            // list is too short for either, the fixed resource colour is used instead.
            val fillColor = AvalancheOverlay.avalancheColorStops.getOrNull(5)?.second
                ?: context.getColorX(R.color.MapBlack)
            val lineColor = AvalancheOverlay.avalancheColorStops.getOrNull(4)?.second
                ?: context.getColorX(R.color.MapAvalancheLineDanger)
            val image = generatePatternedBitmap(fillColor, lineColor)
            style.addImage(AVALANCHE_IMAGE, image)
        }

        // The layer id is shortName, which refreshLayerOpacity uses to find it again; the outline
        // is fully transparent so only the pattern shows.
        val colorLayer = FillLayer(shortName, source.id).withProperties(
            visibility(Property.VISIBLE),
            fillAntialias(true),
            fillOutlineColor(rgba(0, 0, 0, 0)),
            fillOpacity(currentOpacity()),
            fillPattern(AVALANCHE_IMAGE)
        )

        // Only features whose danger_level equals 5 are drawn; all other levels are filtered out.
        colorLayer.setFilter(eq(get("danger_level"), literal(5)))
        colorLayer.sourceLayer = vectorTileLayerId
        return colorLayer
    }

    override fun refreshLayerOpacity(style: Style?) {
        // Returns without change when style is null or holds no FillLayer with this id.
        val layer = (style?.getLayer(shortName) as? FillLayer) ?: return
        layer.setProperties(fillOpacity(currentOpacity()))
    }

    private fun generatePatternedBitmap(fillColor: Int, strokeColor: Int): Bitmap {
        val width = 64
        val height = 64

        // Create a sufficiently large bitmap for your pattern
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        val paint = Paint()

        // Step 1: Fill the whole tile with the fill color
        paint.color = fillColor
        paint.style = Paint.Style.FILL
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)

        // Step 2: Stroke a vertical line along the left edge
        paint.color = strokeColor
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 2f
        paint.strokeCap = Paint.Cap.SQUARE
        paint.strokeMiter = 0.5f
        paint.strokeJoin = Paint.Join.BEVEL
        canvas.drawLine(0f, 0f, 0f, height.toFloat(), paint)

        return bitmap
    }

    companion object : OverlayCompanion, SupplementalCompanion, StaticCompanion {
        /**
         * Style image name shared by every instance, so the bitmap is generated at most once per
         * style.
         */
        private const val AVALANCHE_IMAGE = "avalanche-extreme"

        /**
         * Base id; fromTile appends "-index", so index 2 gives this value followed by "-2".
         */
        override var shortName = AvalancheOverlay.shortName + "-extreme"

        override fun fromTile(tile: TileModel, source: TileSourceModel, index: Int): SupplementalOverlay {
            return AvalanchePatternOverlay().apply {
                isActive = true
                shortName = this@Companion.shortName + "-$index"
                layerUrl = tile.url
                layerTimeStamp = tile.sourceTimeStamp
                vectorTileLayerId = tile.sourceLayerId
            }
        }

        override fun fromSource(source: TileSourceModel): SupplementalOverlay {
            // Always throws; this companion builds instances through fromTile instead.
            throw IllegalStateException("Supplemental overlays are created from source.")
        }
    }

    /**
     * Both logging properties throw IllegalStateException on any read, so callers must not log
     * this overlay.
     */
    override val logEventName: String
        get() = throw IllegalStateException("Supplemental overlays are not for logging.")

    override val logParams: Map<String, String>
        get() = throw IllegalStateException("Supplemental overlays are not for logging.")
}

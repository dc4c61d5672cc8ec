/*
 * Builds an animated cloud-cover map overlay from a tile source model. The companion's fromSource
 * sorts the source's tiles by timestamp, keeps contour tiles up to the configured frame count, and
 * turns each one into an AnimatedSegment that holds a vector source and a fill layer. Each fill
 * layer colors polygons by interpolating the DN property across the light fill stops. Animation
 * shows a segment by setting its layer's opacity to the current opacity and hides it by setting
 * that opacity to zero. isValid stays false until segments have been added.
 */
package com.torlador.ui.feature.map.overlay.overlays.standard

import android.content.Context
import android.graphics.Color
import android.net.Uri
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.expressions.Expression.color
import com.mapbox.mapboxsdk.style.expressions.Expression.get
import com.mapbox.mapboxsdk.style.expressions.Expression.interpolate
import com.mapbox.mapboxsdk.style.expressions.Expression.linear
import com.mapbox.mapboxsdk.style.expressions.Expression.stop
import com.mapbox.mapboxsdk.style.layers.FillLayer
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillColor
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillOpacity
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillSortKey
import com.mapbox.mapboxsdk.style.layers.TransitionOptions
import com.mapbox.mapboxsdk.style.sources.Source
import com.mapbox.mapboxsdk.style.sources.VectorSource
import com.torlador.model.domain.map.TileSourceModel
import com.torlador.model.domain.map.TileType
import com.torlador.ui.R
import com.torlador.ui.feature.map.layer.MapLayer
import com.torlador.ui.feature.map.layer.MapLayerProvider
import com.torlador.ui.feature.map.legend.OverlayLegend
import com.torlador.ui.feature.map.legend.OverlayStepStyle
import com.torlador.ui.feature.map.legend.OverlayUnitStyle
import com.torlador.ui.feature.map.legend.toOverlayLegend
import com.torlador.ui.feature.map.overlay.overlays.base.AnimatedCompanion
import com.torlador.ui.feature.map.overlay.overlays.base.AnimatedOverlay
import com.torlador.ui.feature.map.overlay.overlays.base.AnimatedSegment
import com.torlador.ui.feature.map.overlay.overlays.base.OverlayCategory
import com.torlador.ui.feature.map.overlay.overlays.base.OverlayCompanion
import com.torlador.ui.feature.map.overlay.overlays.base.OverlayFrameRange
import com.torlador.ui.feature.map.overlay.overlays.base.OverlayNetworkConfig
import com.torlador.ui.feature.map.overlay.overlays.base.OverlayNetworkConfigurable
import com.torlador.ui.feature.map.overlay.overlays.base.mapStandardProperties

/**
 * Cloud cover overlay (`clouds`).
 *
 * Renders the contour vector tiles as fill polygons, colored by the `DN`
 * property on a 0–100 scale.
 */
class CloudCoverOverlay : AnimatedOverlay {

  override var shortName: String = Companion.shortName
  override var slug: String = ""
  override var title: String = ""
  override var description: String = ""
  override var legend: OverlayLegend? = null
  override var isActive: Boolean = true
  override var isAllAccess: Boolean = true
  override var imageUrl = ""
  override var segments: MutableList<AnimatedSegment> = mutableListOf()
  override val logEventName: String = "Toggle_Map_Overlay_Type"
  /**
   * Built once at construction from shortName, so later changes to shortName do not update this
   * map.
   */
  override val logParams: Map<String, String> = mapOf("map_overlay_type" to shortName)
  override var category: OverlayCategory? = null
  override var sortWeight = 0
  override var credit = ""
  override var opacityDefault: Float = 0.12f
  override var opacityOverride: Float? = null
  override var isStale = false
  override var isEstimated = false

  // Draw below hillshade when the style has it, otherwise below the primary roads.
  override fun layerCap(style: Style, layer: MapLayer): String =
    if (style.getLayer("hillshade") == null) "road-primary" else "hillshade"

  override var timeStampTextColor: Int = R.color.MapTextDark

  override var vectorTileLayerId: String = "clouds"

  /**
   * Maps DN values 0 to 100 onto progressively darker greys. These are only the defaults:
   * fromSource replaces vectorFillStepsLight with the legend's stops, or with an empty list when
   * there is no legend.
   */
  internal val cloudCoverFillColorStops = listOf(
    Pair(0.0, Color.parseColor("#fbfbfb")),
    Pair(10.0, Color.parseColor("#f4f4f4")),
    Pair(20.0, Color.parseColor("#ededed")),
    Pair(30.0, Color.parseColor("#e6e6e6")),
    Pair(40.0, Color.parseColor("#e0e0e0")),
    Pair(50.0, Color.parseColor("#dadada")),
    Pair(60.0, Color.parseColor("#d2d2d2")),
    Pair(70.0, Color.parseColor("#cbcbcb")),
    Pair(80.0, Color.parseColor("#c4c4c4")),
    Pair(90.0, Color.parseColor("#bcbcbc")),
    Pair(100.0, Color.parseColor("#B0B0B0"))
  )

  override var vectorFillStepsLight: List<Pair<Double, Int>> = cloudCoverFillColorStops
  override var vectorFillStepsDark: List<Pair<Double, Int>>? = null

  /**
   * For example, a source with no legend leaves the light stops empty, so the overlay is invalid
   * even when it has frames.
   */
  override fun isValid(): Boolean =
    isActive && vectorTileLayerId.isNotEmpty() && vectorFillStepsLight.isNotEmpty() && segments.isNotEmpty()

  /**
   * An out-of-range index is ignored through getOrNull, and layers that are not fill layers are
   * skipped. Hiding zeroes the opacity, so the layer stays in the style.
   */
  override fun hideSegment(index: Int) {
    segments.getOrNull(index)?.let {
      (it.layer as? FillLayer)?.setProperties(fillOpacity(0f))
    }
  }

  override fun showSegment(index: Int) {
    segments.getOrNull(index)?.let {
      (it.layer as? FillLayer)?.setProperties(fillOpacity(currentOpacity()))
    }
  }

  /**
   * fromSource numbers segments from 0, so this is 0 whether or not any segments exist.
   */
  override fun startIndex(): Int = segments.firstOrNull()?.index ?: 0

  override fun layer(context: Context, source: Source, identifier: String, layer: MapLayer): Layer {
    // Each pair becomes an interpolation stop. For example, DN 45 lies between the 40 and 50
    // stops, so its color falls midway between theirs. Mapbox interpolation expects stop inputs in
    // ascending order, which the default list keeps.
    val stops = vectorFillStepsLight.map { stop(it.first, color(it.second)) }
    return FillLayer(identifier, source.id)
      .withProperties(
        fillColor(interpolate(linear(), get("DN"), *stops.toTypedArray())),
        fillOpacity(currentOpacity()),
        fillSortKey(get("DN"))
      ).apply {
        // The source layer names the layer inside the vector tiles. fromSource sets
        // vectorTileLayerId from the first frame before building any layer, so every segment uses
        // that frame's source layer name.
        setSourceLayer(vectorTileLayerId)
        // Color changes fade over 400 ms with no delay.
        fillColorTransition = TransitionOptions(400, 0)
        // Opacity changes snap instead of fading.
        fillOpacityTransition = TransitionOptions(0, 0)
      }
  }

  override fun refreshLayerOpacity(style: Style, index: Int) {
    // A missing index or a layer that is not a fill layer returns early, so supplemental overlays
    // are not refreshed in that case either.
    val seg = segments.getOrNull(index) ?: return
    val fillLayer = seg.layer as? FillLayer ?: return
    fillLayer.setProperties(fillOpacity(currentOpacity()))
    seg.supplementalOverlays.forEach { it.refreshLayerOpacity(style) }
  }

  companion object : OverlayCompanion, AnimatedCompanion, OverlayNetworkConfigurable {

    /**
     * Unique identifier for [CloudCoverOverlay].
     */
    override var shortName = "clouds"

    /**
     * In this code only frameCount is read: fromSource keeps at most 30 frames.
     */
    override var networkConfig = OverlayNetworkConfig(
      shortName = shortName,
      hasLegend = true,
      hasIndex = false,
      isForecast = true,
      sort = "asc",
      tileTypes = listOf(TileType.Contours.serverParam),
      frameCount = 30,
      frameRange = listOf(
        OverlayFrameRange(0,12,1),
        OverlayFrameRange(14,48,2)
      ),
    )

    /**
     * Creates an [AnimatedOverlay] from a [TileSourceModel].
     *
     *  @param context The context.
     *  @param source The [TileSourceModel].
     */
    override fun fromSource(context: Context, source: TileSourceModel): AnimatedOverlay {
      val overlay = CloudCoverOverlay()
      overlay.mapStandardProperties(source)
      overlay.legend = source.legend?.toOverlayLegend(
        stepStyle = OverlayStepStyle.None,
        unitStyle = OverlayUnitStyle.None,
      )
      // A missing legend gives empty lists, so the dark stops become empty rather than staying
      // null.
      overlay.vectorFillStepsLight = source.legend?.toFillStopArray() ?: listOf()
      overlay.vectorFillStepsDark = source.legend?.toDarkFillStopArray() ?: listOf()

      // Sorting happens before filtering and take, so the 30 earliest contour frames by timestamp
      // are kept.
      val frames = source.tiles
        .sortedBy { it.sourceTimeStamp }
        .filter { it.type == TileType.Contours }
        .take(networkConfig.frameCount)

      if (frames.isNotEmpty()) {
        // The list is non-empty here, so the first frame's sourceLayerId is used unless it is
        // itself null.
        overlay.vectorTileLayerId =
          frames.firstOrNull()?.sourceLayerId ?: ""
        frames.forEachIndexed { id, tile ->
          val sourceId = "${overlay.shortName}-$id"
          val vs = VectorSource(
              sourceId,
              Uri.parse(tile.url),
          )
          overlay.segments.add(
            AnimatedSegment(
              index = id,
              identifier = sourceId,
              source = vs,
              layer = overlay.layer(context, vs, sourceId, MapLayerProvider.currentLayer()),
              url = tile.url,
              timeStamp = tile.sourceTimeStamp,
              supplementalOverlays = mutableListOf(),
            ),
          )
        }
      }
      return overlay
    }
  }
}

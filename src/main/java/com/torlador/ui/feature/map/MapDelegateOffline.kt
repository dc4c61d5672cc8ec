/*
 * Draws each stored offline region on the map as an outline, a translucent fill and a name label.
 * refreshOfflineRegions first removes whatever was drawn before and checks whether regions should
 * be shown. It then asks OfflineManager for the regions asynchronously. The metadata of each
 * region is parsed, and if it has an id and points it becomes a GeoJSON line, fill and label layer
 * keyed by that id. Every added source and layer id is recorded in offlineSources and
 * offlineLayers, which clearOfflineRegions walks to take them off the map.
 */
package com.torlador.ui.feature.map

import android.content.Context
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.mapboxsdk.offline.OfflineManager
import com.mapbox.mapboxsdk.offline.OfflineRegion
import com.mapbox.mapboxsdk.style.layers.FillLayer
import com.mapbox.mapboxsdk.style.layers.LineLayer
import com.mapbox.mapboxsdk.style.layers.Property.LINE_JOIN_ROUND
import com.mapbox.mapboxsdk.style.layers.Property.TEXT_ANCHOR_CENTER
import com.mapbox.mapboxsdk.style.layers.Property.TEXT_JUSTIFY_CENTER
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillColor
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillOpacity
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineColor
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineDasharray
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineJoin
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineOpacity
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineWidth
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.textAllowOverlap
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.textAnchor
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.textColor
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.textField
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.textFont
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.textHaloColor
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.textHaloWidth
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.textJustify
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.textLineHeight
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.textOptional
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.textSize
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.torlador.ui.extension.getColorX
import com.torlador.ui.feature.map.config.MapConfig
import com.torlador.ui.feature.map.config.MapSettings
import com.torlador.ui.feature.map.extensions.addLayerBelowSafely
import com.torlador.ui.feature.map.extensions.addLayerSafely
import com.torlador.ui.feature.map.extensions.addSourceSafely
import com.torlador.ui.feature.map.extensions.removeLayerSafely
import com.torlador.ui.feature.map.extensions.removeSourceSafely
import com.torlador.ui.feature.map.offline.OfflineMapConfig
import com.torlador.ui.feature.map.offline.parseBaseLayerId
import com.torlador.ui.feature.map.offline.parseBaseLayerName
import com.torlador.ui.feature.map.offline.parseOfflineRegionMetaData
import com.torlador.ui.feature.map.offline.parseOfflineRegionPoints
import com.torlador.ui.feature.map.offline.parseRegionId
import com.torlador.ui.feature.map.offline.parseRegionName
import org.json.JSONObject

fun MapDelegate.refreshOfflineRegions(
    context: Context
) {
    // Clearing comes before the visibility check, so turning the setting off still removes regions
    // that were drawn earlier.
    clearOfflineRegions()
    // Regions are drawn when either alwaysShowOfflineRegions or the user setting is on.
    if (!alwaysShowOfflineRegions && !MapSettings.mapShowOfflineDownloads) return
    val offlineManager = OfflineManager.getInstance(context)
    // The list arrives through a callback, so drawing happens after this function has returned.
    offlineManager.listOfflineRegions(object :
        OfflineManager.ListOfflineRegionsCallback {
        override fun onList(offlineRegions: Array<OfflineRegion>?) {
            // A null array is treated like an empty one, which processOfflineRegions answers by
            // clearing.
            val list = offlineRegions?.toMutableList() ?: mutableListOf()
            processOfflineRegions(context, list)
        }

        override fun onError(error: String?) {
            // On a listing error the map is left with no offline regions drawn.
            clearOfflineRegions()
        }
    })
}

private fun MapDelegate.processOfflineRegions(
    context: Context,
    regions: MutableList<OfflineRegion>
) {
    if (regions.isEmpty()) {
        clearOfflineRegions()
        return
    }
    for (region in regions) {
        // A region whose metadata parses to null is skipped and draws nothing.
        val metaData = region.parseOfflineRegionMetaData()
        if (metaData != null) addOfflineDrawLayer(context, metaData)
    }
}

private fun MapDelegate.addOfflineDrawLayer(
    context: Context,
    metaData: JSONObject
) {
    val regionId = metaData.parseRegionId()
    val regionPoints = metaData.parseOfflineRegionPoints()
    // The region id makes every source and layer id unique, so a region with no id or no points is
    // not drawn at all.
    if (regionId.isEmpty() || regionPoints.isEmpty()) return
    val baseLayerId = metaData.parseBaseLayerId()
    // The line layer must exist first, because the fill layer is inserted below the line layer's
    // id.
    addOfflineLineLayer(
        context = context,
        regionId = regionId,
        baseLayerId = baseLayerId,
        points = regionPoints
    )
    addOfflinePolygonLayer(
        context = context,
        regionId = regionId,
        points = regionPoints,
        name = metaData.parseRegionName(),
        baseLayerName = metaData.parseBaseLayerName()
    )
}

private fun MapDelegate.addOfflineLineLayer(
    context: Context,
    regionId: String,
    baseLayerId: String,
    points: List<Point>
) {
    map?.getStyle {
        // Ids are a fixed prefix plus the region id, for example "DRAW_LINE_LAYER_SOURCE_ID" +
        // "42". A source already in the style is reused rather than duplicated.
        var source = it.getSourceAs<GeoJsonSource>("DRAW_LINE_LAYER_SOURCE_ID" + regionId)
        if (source == null) source = GeoJsonSource("DRAW_LINE_LAYER_SOURCE_ID" + regionId)
        map?.addSourceSafely(source)
        offlineSources.add("DRAW_LINE_LAYER_SOURCE_ID" + regionId)
        // Regions downloaded for another base layer get a dashed outline
        var dotted = arrayOf<Float>()
        // An empty dash array draws a solid line. A match on either the current or the old short
        // name counts as the same base layer.
        if (selectedLayer.shortName != baseLayerId && selectedLayer.oldShortName != baseLayerId) {
            dotted = arrayOf(1.3f, 1.3f)
        }
        var lineLayer: LineLayer? = it.getLayerAs("DRAW_LINE_LAYER_ID" + regionId)
        // Properties, including the dash pattern, are set only on a newly built layer, and a layer
        // already found in the style keeps its own.
        if (lineLayer == null) {
            lineLayer = LineLayer(
                "DRAW_LINE_LAYER_ID" + regionId,
                "DRAW_LINE_LAYER_SOURCE_ID" + regionId
            )
            lineLayer.setProperties(
                lineWidth(OfflineMapConfig.offlinePolygonLineWidth),
                lineJoin(LINE_JOIN_ROUND),
                lineDasharray(dotted),
                lineOpacity(OfflineMapConfig.offlinePolygonExistingLineOpacity),
                lineColor(context.getColorX(OfflineMapConfig.offlinePolygonLineColor))
            )
        }
        map?.addLayerSafely(lineLayer)
        offlineLayers.add("DRAW_LINE_LAYER_ID" + regionId)
        // The points form an open LineString, so the outline only closes back to the first point
        // if the list repeats it.
        source.setGeoJson(LineString.fromLngLats(points))
    }
}

private fun MapDelegate.addOfflinePolygonLayer(
    context: Context,
    regionId: String,
    points: List<Point>,
    name: String,
    baseLayerName: String
) {
    map?.getStyle {
        var source = it.getSourceAs<GeoJsonSource>("DRAW_FILL_LAYER_SOURCE_ID" + regionId)
        if (source == null) {
            source = GeoJsonSource("DRAW_FILL_LAYER_SOURCE_ID" + regionId)
        }
        map?.addSourceSafely(source)
        offlineSources.add("DRAW_FILL_LAYER_SOURCE_ID" + regionId)

        var fLayer: FillLayer? = it.getLayerAs("DRAW_FILL_LAYER_ID" + regionId)
        if (fLayer == null) {
            fLayer = FillLayer(
                "DRAW_FILL_LAYER_ID" + regionId,
                "DRAW_FILL_LAYER_SOURCE_ID" + regionId
            ).withProperties(
                fillColor(context.getColorX(OfflineMapConfig.offlinePolygonFillColor)),
                fillOpacity(OfflineMapConfig.offlinePolygonExistingFillOpacity)
            )
        }
        // Placing the fill below the line layer keeps the outline drawn on top of the fill.
        map?.addLayerBelowSafely(fLayer, "DRAW_LINE_LAYER_ID" + regionId)
        offlineLayers.add("DRAW_FILL_LAYER_ID" + regionId)
        var lLayer: SymbolLayer? = it.getLayerAs("DRAW_LABEL_LAYER_ID" + regionId)
        if (lLayer == null) {
            // The label uses the fill source, so the text is placed from the polygon geometry. A
            // region named "Alps" on base layer "Topo" reads "Alps - Topo".
            lLayer = SymbolLayer("DRAW_LABEL_LAYER_ID" + regionId, source.id).withProperties(
                textJustify(TEXT_JUSTIFY_CENTER),
                textAnchor(TEXT_ANCHOR_CENTER),
                textLineHeight(1.1f),
                textColor(context.getColorX(MapConfig.Ui.textFontColor)),
                textHaloColor(context.getColorX(MapConfig.Ui.textHaloColor)),
                textHaloWidth(1.5f),
                textFont(MapConfig.Ui.symbolFonts.toTypedArray()),
                textSize(13f),
                textAllowOverlap(false),
                textOptional(true),
                textField("$name - $baseLayerName")
            )
            // Labels are hidden below zoom 6, and textOptional lets them drop out when they
            // collide instead of hiding the region.
            lLayer.minZoom = 6f
        }
        map?.addLayerSafely(lLayer)
        offlineLayers.add("DRAW_LABEL_LAYER_ID" + regionId)
        // Polygon.fromLngLats takes a list of rings, so the points are wrapped as the single outer
        // ring.
        source.setGeoJson(Polygon.fromLngLats(listOf(points)))
    }
}

/**
 * Layers are removed before sources because a source still used by a layer cannot be removed from
 * the style.
 */
private fun MapDelegate.clearOfflineRegions() {
    offlineLayers.forEach { map?.removeLayerSafely(it) }
    offlineSources.forEach { map?.removeSourceSafely(it) }
}

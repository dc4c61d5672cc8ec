/*
 * Draws mountain markers on a map: each marker becomes a GeoJSON feature, and the features feed
 * one source read by a circle layer, a name label layer and, for textual markers, a value layer.
 * replaceVectorMarkers is the entry point; it removes the current marker layers and sources and
 * empties markerMap, then addVectorMarkerSource fills markerMap again and, inside the style
 * callback, creates or updates the source and adds the layers. Marker colours come from
 * selectedEntityLocationId, which adjustSelectionForVectorMarker reads each time it runs.
 */
package com.torlador.ui.feature.map

import android.content.Context

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.expressions.Expression.eq
import com.mapbox.mapboxsdk.style.expressions.Expression.get
import com.mapbox.mapboxsdk.style.expressions.Expression.interpolate
import com.mapbox.mapboxsdk.style.expressions.Expression.linear
import com.mapbox.mapboxsdk.style.expressions.Expression.neq
import com.mapbox.mapboxsdk.style.expressions.Expression.number
import com.mapbox.mapboxsdk.style.expressions.Expression.stop
import com.mapbox.mapboxsdk.style.expressions.Expression.zoom
import com.mapbox.mapboxsdk.style.layers.CircleLayer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.torlador.ui.extension.getColorX
import com.torlador.ui.feature.map.config.MapConfig
import com.torlador.ui.feature.map.extensions.addLayerSafely
import com.torlador.ui.feature.map.extensions.addSourceSafely
import com.torlador.ui.feature.map.model.MountainMarker

/**
 * Fills markerMap with one feature per marker, then, once the style is available, builds the
 * collection from every entry in markerMap and attaches the layers to it.
 */
private fun MapDelegate.addVectorMarkerSource(
    context: Context,
    markers: List<MountainMarker>,
    isTextualMarker: Boolean
) {
    // An empty list returns before the style is touched, so after replaceVectorMarkers the map is
    // left with no marker layers or source.
    if (markers.isEmpty()) {
        return
    }

    for (item in markers) {
        // The id serves both as the feature id string and as a numeric id property; the selection
        // colours compare against the numeric property.
        val feature = Feature.fromGeometry(item.point, null, item.id.toString())
        feature.addNumberProperty("id", item.id)
        feature.addStringProperty("name", item.name)

        // The value property exists only for textual markers, in line with the value layer, which
        // is also added only in that case.
        if (isTextualMarker) {
            feature.addStringProperty(
                "value", item.value
            )
        }

        // Features are keyed by marker id, so two markers with the same id leave only the later
        // one; entries stay until clearVectorMarkerProperties empties the map.
        markerMap[item.id] = feature
    }

    map?.getStyle { style ->
        // Create a FeatureCollection from the list of Features obtained from the markers
        val featureCollection =
            FeatureCollection.fromFeatures(markerMap.values.toList())
        // Reuse the existing source if there is one
        val geoJsonSource = style.getSource("marker_source_layer") as? GeoJsonSource

        // A new source is made only when the style has none under this id; otherwise the existing
        // source receives the new collection.
        val source = if (geoJsonSource == null) {
            GeoJsonSource("marker_source_layer", featureCollection, null)
        } else {
            geoJsonSource.setGeoJson(featureCollection)
            geoJsonSource
        }
        map?.addSourceSafely(source)

        addVectorMarkerLayer(context, source, "vector_markers")
        addVectorMarkerLabelLayer(context, source, "vector_markers")

        if (isTextualMarker) {
            addVectorMarkerValueLayer(context, source, "vector_markers")
        }
    }
}

private fun MapDelegate.addVectorMarkerLayer(
    context: Context,
    source: GeoJsonSource,
    sourceLayerId: String
) {
    // Each (zoom, value) pair from MapConfig becomes a stop, so radius and stroke width change
    // linearly between the listed zoom levels and hold the end values outside them.
    val circleRadiusStops = MapConfig.Ui.circleRadiusStops.map { (k, v) -> stop(k, v) }
    val circleStrokeWidth = MapConfig.Ui.circleStrokeWidthStops.map { (k, v) -> stop(k, v) }

    CircleLayer("marker_symbol_layer", source.id).withProperties(
        PropertyFactory.circleOpacity(1f),
        PropertyFactory.circleRadius(
            interpolate(
                linear(), zoom(),
                *circleRadiusStops.toTypedArray()
            )
        ),
        PropertyFactory.circleStrokeWidth(
            interpolate(
                linear(), zoom(),
                *circleStrokeWidth.toTypedArray()
            )
        )
    ).apply {
        setSourceLayer(sourceLayerId)
        // Colours are set before the layer is added, so its first render already shows the current
        // selection.
        adjustSelectionForVectorMarker(context, this)
        map?.addLayerSafely(this)
    }
}

/**
 * The colours are fixed from selectedEntityLocationId at the moment this runs; a later change to
 * the selection shows only after another call on the layer.
 */
internal fun MapDelegate.adjustSelectionForVectorMarker(
    context: Context,
    pointCircleLayer: CircleLayer
) {
    // Fill: with selectedEntityLocationId 7, the feature whose id is 7 gets markerSelectedColor
    // and one with id 3 gets markerUnselectedColor; the last colour is the fallback.
    pointCircleLayer.setProperties(
        PropertyFactory.circleColor(
            Expression.switchCase(
                neq(number(get("id")), selectedEntityLocationId),
                Expression.color(
                    context.getColorX(
                        MapConfig.Ui.markerUnselectedColor
                    )
                ),
                eq(number(get("id")), selectedEntityLocationId),
                Expression.color(
                    context.getColorX(
                        MapConfig.Ui.markerSelectedColor
                    )
                ),
                Expression.color(
                    context.getColorX(
                        MapConfig.Ui.markerUnselectedColor
                    )
                )
            )
        )
    )
    // The stroke swaps the two colours, so id 3 gets a markerSelectedColor ring and id 7 a
    // markerUnselectedColor ring, which makes the selected marker the reverse of the others.
    pointCircleLayer.setProperties(
        PropertyFactory.circleStrokeColor(
            Expression.switchCase(
                neq(number(get("id")), selectedEntityLocationId),
                Expression.color(
                    context.getColorX(
                        MapConfig.Ui.markerSelectedColor
                    )
                ),
                eq(number(get("id")), selectedEntityLocationId),
                Expression.color(
                    context.getColorX(
                        MapConfig.Ui.markerUnselectedColor
                    )
                ),
                Expression.color(
                    context.getColorX(
                        MapConfig.Ui.markerUnselectedColor
                    )
                )
            )
        )
    )
}

private fun MapDelegate.addVectorMarkerLabelLayer(
    context: Context,
    source: GeoJsonSource,
    sourceLayerId: String
) {
    // With the left anchor the name starts at the point and runs rightward, and these stops shift
    // it as the zoom changes.
    val textOffset = MapConfig.Ui.textOffsetStopsRight.map { (k, v) -> stop(k, v) }

    // Overlap is off, so a name that would collide with other symbols is hidden rather than drawn
    // over them.
    SymbolLayer("marker_label_layer", source.id).withProperties(
        PropertyFactory.textJustify("left"),
        PropertyFactory.textAnchor("left"),
        PropertyFactory.textLineHeight(1.1f),
        PropertyFactory.textOffset(
            interpolate(
                linear(),
                zoom(),
                *textOffset.toTypedArray()
            )
        ),
        PropertyFactory.textColor(context.getColorX(MapConfig.Ui.textFontColor)),
        PropertyFactory.textHaloColor(context.getColorX(MapConfig.Ui.textHaloColor)),
        PropertyFactory.textHaloWidth(1f),
        PropertyFactory.textFont(MapConfig.Ui.symbolFonts.toTypedArray()),
        PropertyFactory.textSize(12f),
        PropertyFactory.textAllowOverlap(false),
        PropertyFactory.textField(get("name"))
    ).apply {
        setSourceLayer(sourceLayerId)
        map?.addLayerSafely(this)
    }
}

private fun MapDelegate.addVectorMarkerValueLayer(
    context: Context,
    source: GeoJsonSource,
    sourceLayerId: String
) {
    val textOffset = MapConfig.Ui.textOffsetStopsLeft.map { (k, v) -> stop(k, v) }

    // Mirrors the label layer: the right anchor makes the value end at the point and run leftward,
    // and it reads the value property that only textual markers carry.
    SymbolLayer("marker_value_layer", source.id).withProperties(
        PropertyFactory.textJustify("right"),
        PropertyFactory.textAnchor("right"),
        PropertyFactory.textLineHeight(1.1f),
        PropertyFactory.textOffset(
            interpolate(
                linear(),
                zoom(),
                *textOffset.toTypedArray()
            )
        ),
        PropertyFactory.textColor(context.getColorX(MapConfig.Ui.textFontColor)),
        PropertyFactory.textHaloColor(context.getColorX(MapConfig.Ui.textHaloColor)),
        PropertyFactory.textHaloWidth(1.5f),
        PropertyFactory.textFont(MapConfig.Ui.symbolFonts.toTypedArray()),
        PropertyFactory.textSize(13f),
        PropertyFactory.textAllowOverlap(false),
        PropertyFactory.textField(get("value"))
    ).apply {
        setSourceLayer(sourceLayerId)
        map?.addLayerSafely(this)
    }
}

internal fun MapDelegate.replaceVectorMarkers(
    context: Context,
    markers: List<MountainMarker>,
    isTextualMarker: Boolean
) {
    // The markers are cleared first, so markers from an earlier call do not stay on the map or in
    // the new collection.
    clearVectorMarkers()
    addVectorMarkerSource(context, markers, isTextualMarker)
}

private fun MapDelegate.clearVectorMarkers() {
    // Layers are removed before sources because the Mapbox style does not remove a source that a
    // layer still uses.
    map?.getStyle { style ->
        MapDelegate.markerLayerIds.forEach { layerId ->
            style.getLayer(layerId)?.let {
                style.removeLayer(it)
            }
        }

        MapDelegate.markerSourceIds.forEach { sourceId ->
            style.getSource(sourceId)?.let {
                style.removeSource(it)
            }
        }
    }

    // markerMap is emptied outside the style callback, so it is cleared even when the map is null.
    clearVectorMarkerProperties()
}

private fun MapDelegate.clearVectorMarkerProperties() {
    markerMap.clear()
}

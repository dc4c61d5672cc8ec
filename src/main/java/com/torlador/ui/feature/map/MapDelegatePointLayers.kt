/*
 * Draws map pins from a vector tile source on a Mapbox style. addVectorPointSource first clears
 * the point layers and sources. If points are enabled and a tile is given, it reuses or creates
 * the "point_source" vector source and adds a circle layer, then a label layer, both reading the
 * tile's source layer. Circle radius, stroke width and label offset are interpolated linearly over
 * zoom from stop lists in Ui. Pin colours compare each feature's numeric "id" with
 * selectedEntityLocationId, using its value when the expressions are built.
 */
package com.torlador.ui.feature.map

import android.content.Context
import android.net.Uri
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.CircleLayer
import com.mapbox.mapboxsdk.style.layers.Property
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.circleColor
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.circleOpacity
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.circleRadius
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.circleStrokeColor
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.circleStrokeWidth
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconAllowOverlap
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.textAllowOverlap
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.textAnchor
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.textColor
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.textField
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.textFont
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.textHaloColor
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.textHaloWidth
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.textJustify
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.textLineHeight
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.textOffset
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.textOptional
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.textSize
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.VectorSource
import com.torlador.model.domain.map.TileModel
import com.torlador.ui.extension.getColorX
import com.torlador.ui.feature.map.config.MapConfig
import com.torlador.ui.feature.map.config.MapConfig.Ui
import com.torlador.ui.feature.map.config.MapSettings
import com.torlador.ui.feature.map.extensions.addLayerSafely
import com.torlador.ui.feature.map.extensions.addSourceSafely
import com.torlador.ui.feature.map.extensions.removeLayerSafely
import com.torlador.ui.feature.map.extensions.removeSourceSafely

/**
 * Clearing runs before both early exits, so turning mapShowPoints off or passing a null tile still
 * removes any pins already shown.
 */
fun MapDelegate.addVectorPointSource(
    context: Context,
    tile: TileModel?
) {
    // Clear any existing source/layers before adding new ones
    clearPointLayers()

    // If pins aren't enabled, stop now
    if (!MapSettings.mapShowPoints) return

    // Set the vector tile source
    tile?.also {
        // The tile supplies both the source URL and the name of the layer inside the tiles that
        // the point layers read.
        val pointSourceLayerId = it.sourceLayerId
        val pointSourceUri = Uri.parse(it.url)

        // Nothing is added while map is null; otherwise the layers are built inside the style
        // callback.
        map?.getStyle { style ->
            val source =
                (style.getSource("point_source") as? VectorSource) ?: VectorSource(
                    "point_source",
                    pointSourceUri
                )

            // An existing "point_source" is reused as it is, so pointSourceUri only takes effect
            // when no source with that id is in the style.
            map?.addSourceSafely(source)

            // Add markers to the map and set properties
            addPointLayer(context, source, pointSourceLayerId)

            // Add labels for markers
            addPointLabelLayer(context, source, pointSourceLayerId)
        }
    }
}

/**
 * Builds the "single_points" circle layer, sets its selection colours, then adds it to the map.
 */
private fun MapDelegate.addPointLayer(
    context: Context,
    source: VectorSource,
    sourceLayerId: String
) {
    // GENERATE EXPRESSIONS
    val circleRadiusInterpolates =
        Ui.circleRadiusStops.map { Expression.stop(it.first, it.second) }
    // Each stop pairs a zoom level (first) with a value (second). With stops (10, 2) and (16, 8),
    // a zoom of 13 gives 5.
    val circleStrokeWidthInterpolates =
        Ui.circleStrokeWidthStops.map { Expression.stop(it.first, it.second) }

    // INITIALISE AND ADD LAYER
    val pointsLayer = CircleLayer("single_points", source.id).apply {
        // Linear interpolation clamps outside the stops: below the first zoom the first value is
        // used, and above the last zoom the last value is used.
        setProperties(
            // Set the basic point properties
            circleOpacity(1f),
            circleRadius(Expression.interpolate(Expression.linear(), Expression.zoom(), *circleRadiusInterpolates.toTypedArray())),
            circleStrokeWidth(Expression.interpolate(Expression.linear(), Expression.zoom(), *circleStrokeWidthInterpolates.toTypedArray()))
        )
        // Must match the layer name inside the vector tiles, or the layer draws nothing.
        sourceLayer = sourceLayerId
    }

    // Set the selected pin properties
    adjustSelectionForPointLayer(context, pointsLayer)

    // Colours are set before the layer is added, so pins never appear without them.
    map?.addLayerSafely(pointsLayer)
}

/**
 * Sets fill and stroke as switchCase expressions over each feature's "id". A feature whose id
 * differs from selectedEntityLocationId gets the unselected fill and stroke. A matching feature
 * gets the selected fill with the unselected colour as its stroke, so the two colours swap roles.
 * The last argument is the default when neither test holds. Because the selection is read at build
 * time, the expressions must be set again for a new selection to show.
 */
fun MapDelegate.adjustSelectionForPointLayer(
    context: Context,
    pointsLayer: CircleLayer
) {
    // Fill colour for selected marker
    val selectedFill = Expression.color(context.getColorX(Ui.markerSelectedColor))
    // Fill colour for unselected markers
    val unselectedFill = Expression.color(context.getColorX(Ui.markerUnselectedColor))
    // Stroke colour for selected marker
    val selectedStroke = Expression.color(context.getColorX(Ui.markerUnselectedColor))
    // Stroke colour for unselected markers
    val unselectedStroke = Expression.color(context.getColorX(Ui.markerSelectedColor))

    // SETUP CUSTOM FILL COLOURS, TO DIFFERENTIATE THE SELECTED MARKER FROM THE REST
    pointsLayer.setProperties(
        circleColor(
            Expression.switchCase(
                Expression.neq(
                    Expression.number(Expression.get("id")),
                    selectedEntityLocationId
                ), unselectedFill,
                Expression.eq(
                    Expression.number(Expression.get("id")),
                    selectedEntityLocationId
                ), selectedFill,
                Expression.color(context.getColorX(Ui.markerUnselectedColor))
            )
        )
    )

    /**
     * Setup custom stroke colours, to differentiate the selected marker from the rest
     *
     * Reverse the colours, so the original fill is used as the stroke color
     */
    pointsLayer.setProperties(
        circleStrokeColor(
            Expression.switchCase(
                Expression.neq(
                    Expression.number(Expression.get("id")),
                    selectedEntityLocationId
                ), unselectedStroke,
                Expression.eq(
                    Expression.number(Expression.get("id")),
                    selectedEntityLocationId
                ), selectedStroke,
                Expression.color(context.getColorX(Ui.markerUnselectedColor))
            )
        )
    )
}

/**
 * Builds the "single_points_labels" symbol layer, which shows each feature's "name" next to its
 * pin.
 */
private fun MapDelegate.addPointLabelLayer(
    context: Context,
    source: VectorSource,
    sourceLayerId: String
) {
    // GENERATE EXPRESSIONS
    val textOffsetInterpolates =
        Ui.textOffsetStopsRight.map { Expression.stop(it.first, it.second) }


    // INITIALISE AND ADD LAYER
    val pointLabelsLayer =
        SymbolLayer("single_points_labels", source.id)
            .apply {
                // Left anchoring with the zoom-based offset places each label to the right of its
                // circle. With textAllowOverlap set to false, labels that would collide are hidden
                // rather than drawn over each other.
                setProperties(
                    textJustify(Property.TEXT_JUSTIFY_LEFT),
                    textAnchor(Property.TEXT_ANCHOR_LEFT),
                    textLineHeight(1.1f),
                    textOffset(Expression.interpolate(Expression.linear(), Expression.zoom(), *textOffsetInterpolates.toTypedArray())),
                    textColor(context.getColorX(Ui.textFontColor)),
                    textHaloColor(context.getColorX(Ui.textHaloColor)),
                    textHaloWidth(1f),
                    textFont(MapConfig.Ui.symbolFonts.toTypedArray()),
                    textSize(12f),
                    textAllowOverlap(false),
                    textOptional(true),
                    iconAllowOverlap(true),
                    textField(Expression.get("name"))
                )
                sourceLayer = sourceLayerId
                // Labels are not drawn below zoom 6, while circles have no minimum zoom.
                minZoom = 6f
            }

    // It is added after the circle layer, so it is ordered above it.
    map?.addLayerSafely(pointLabelsLayer)
}

private fun MapDelegate.clearPointLayers() {
    // Layers are removed before sources, because Mapbox will not remove a source that a layer
    // still uses.
    MapDelegate.pointLayerIds.forEach { map?.removeLayerSafely(it) }
    MapDelegate.pointSourceIds.forEach { map?.removeSourceSafely(it) }
}

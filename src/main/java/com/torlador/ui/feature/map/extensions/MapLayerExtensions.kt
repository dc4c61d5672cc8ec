/*
 * Helpers that add Mapbox style layers and sources only when their id is not already present,
 * remove them by id, clear everything except a persistent list, and give line-placed symbol layers
 * a shared text style. Every style change runs inside getStyle, so it acts on the loaded style and
 * may happen after the call returns.
 */
package com.torlador.ui.feature.map.extensions

import android.content.Context
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.expressions.Expression.interpolate
import com.mapbox.mapboxsdk.style.expressions.Expression.linear
import com.mapbox.mapboxsdk.style.expressions.Expression.stop
import com.mapbox.mapboxsdk.style.expressions.Expression.zoom
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.layers.Property
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.symbolPlacement
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.symbolSpacing
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.textColor
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.textFont
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.textHaloColor
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.textHaloWidth
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.textMaxAngle
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.textPadding
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.textPitchAlignment
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.textRotationAlignment
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.textSize
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.layers.TransitionOptions
import com.mapbox.mapboxsdk.style.sources.Source
import com.torlador.ui.extension.getColorX
import com.torlador.ui.feature.map.config.MapConfig

/**
 * Skips the add when a layer with the same id is already present, so repeated calls leave a single
 * layer.
 */
fun MapboxMap.addLayerSafely(layer: Layer) {
    getStyle {
        if (it.getLayer(layer.id) == null) {
            it.addLayer(layer)
        }
    }
}

/**
 * Uses the same duplicate check as addLayerSafely, then inserts the new layer beneath the layer
 * whose id is belowLayer.
 */
fun MapboxMap.addLayerBelowSafely(layer: Layer, belowLayer: String) {
    getStyle {
        if (it.getLayer(layer.id) == null) {
            it.addLayerBelow(layer, belowLayer)
        }
    }
}

/**
 * Does nothing when no layer has that id.
 */
fun MapboxMap.removeLayerSafely(identifier: String) {
    getStyle { it.getLayer(identifier)?.let(it::removeLayer) }
}

/**
 * With keepPersistent false, every layer is removed. With true, only layers whose ids are in
 * persistentLayers remain: keepPersistent true with persistentLayers ["roads"] leaves just the
 * roads layer.
 */
fun MapboxMap.clearLayers(keepPersistent: Boolean, persistentLayers: List<String>) {
    getStyle { s ->
        s.layers
            .filter { it.id.let { !keepPersistent || it !in persistentLayers } }
            .forEach { s.removeLayer(it) }
    }
}

fun MapboxMap.addSourceSafely(source: Source) {
    getStyle {
        if (it.getSource(source.id) == null) {
            it.addSource(source)
        }
    }
}

fun MapboxMap.removeSourceSafely(identifier: String) {
    getStyle { it.getSource(identifier)?.let(it::removeSource) }
}

/**
 * Applies the same keep rule as clearLayers, but to sources.
 */
fun MapboxMap.clearSources(keepPersistent: Boolean, persistentSources: List<String>) {
    getStyle { s ->
        s.sources
            .filter { it.id.let { !keepPersistent || it !in persistentSources } }
            .forEach { s.removeSource(it) }
    }
}

/**
 * Places labels along lines, aligned to the viewport. Size is interpolated linearly from 12 at
 * zoom 12 to 9 at zoom 20, so at zoom 16 it is 10.5. Within the visible range set below, it only
 * falls from 12 to about 11.8.
 */
fun SymbolLayer.applyStandardTextProperties(context: Context) {
    // Text size stops: zoom to size
    listOf(12 to 12, 20 to 9)
        .map { stop(it.first, it.second) }
        .let { setProperties(
            symbolPlacement(Property.SYMBOL_PLACEMENT_LINE),
            symbolSpacing(400f),
            textFont(MapConfig.Ui.symbolFonts.toTypedArray()),
            textRotationAlignment(Property.TEXT_ROTATION_ALIGNMENT_VIEWPORT),
            textPitchAlignment(Property.TEXT_PITCH_ALIGNMENT_VIEWPORT),
            textMaxAngle(25f),
            textPadding(40f),
            textColor(context.getColorX(MapConfig.Ui.textFontColor)),
            textHaloColor(context.getColorX(MapConfig.Ui.textHaloColor)),
            textHaloWidth(1f),
            textSize(interpolate(linear(), zoom(), *it.toTypedArray()))
        ) }

    // Label opacity changes fade over 100 ms, with no delay.
    setTextOpacityTransition(TransitionOptions(100, 0))
    // The layer is hidden below zoom 7 and from zoom 12.5 upward.
    minZoom = 7f
    maxZoom = 12.5f
}

/**
 * Gives an empty string when the style has no layers; otherwise the id of the last layer, which is
 * drawn on top.
 */
fun Style.topLayer(): String = layers.lastOrNull()?.id ?: ""

/*
 * Extends Overlay with a mutable list of time segments, a start index, a way to build a map layer
 * from a source, and per-index show, hide and opacity controls.
 */
package com.torlador.ui.feature.map.overlay.overlays.base

import android.content.Context
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.sources.Source
import com.torlador.ui.feature.map.layer.MapLayer

interface AnimatedOverlay : Overlay {

    var segments: MutableList<AnimatedSegment>

    fun startIndex(): Int
    fun layer(context: Context, source: Source, identifier: String, layer: MapLayer): Layer
    fun showSegment(index: Int)
    fun hideSegment(index: Int)
    fun refreshLayerOpacity(style: Style, index: Int)
}

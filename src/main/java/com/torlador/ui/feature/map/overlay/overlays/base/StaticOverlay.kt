package com.torlador.ui.feature.map.overlay.overlays.base

import android.content.Context
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.sources.Source
import com.torlador.ui.feature.map.layer.MapLayer
import java.util.Date

/**
 * Overlay with a single layer URL and timestamp. layer() builds its map layer, and
 * refreshLayerOpacity() reapplies opacity to the style.
 */
interface StaticOverlay : Overlay {
    /**
     * URL de la capa
     */
    var layerUrl: String
    /**
     * Fecha de la capa
     */
    var layerTimeStamp: Date
    /**
     *  Overlays suplementarios de la capa.
     */

    var supplementalOverlays: MutableList<SupplementalOverlay>

    /**
     * Crea la capa de mapa para este overlay.
     */
    fun layer(context: Context, source: Source, style: Style, layer: MapLayer): Layer

    /**
     *  Actualiza la opacidad de la capa en el estilo.
     */
    fun refreshLayerOpacity(style: Style?)
}

package com.torlador.ui.feature.map.overlay.overlays.base

import com.torlador.ui.feature.map.config.MapSettings

object OverlayHelper {

    /**
     * Verifica cual es el override actual de las capas de mapa.
     * Si es null, no hay override.
     */
    fun opacityOverride(): Float? {
        // -1.0f in MapSettings means no override, so it can never be stored as a real opacity.
        val opacity = MapSettings.mapOpacity
        return if (opacity == -1.0f) {
            null
        } else {
            opacity
        }
    }
    /**
     * Establece el override de la opacidad de las capas de mapa.
     * Si se establece a null, es como si no hubiera override.
     * @param override Sobreescrituras.
     **/
    fun setOpacityOverride(override: Float?) {
        // Null is stored as -1.0f, which opacityOverride() reads back as null.
        MapSettings.mapOpacity = override ?: -1.0f
    }
    /**
     * Quita el override de la opacidad.
     **/
    fun clearOpacityOverride() {
        setOpacityOverride(null)
    }
}

package com.torlador.ui.feature.map.overlay.overlays.base

interface OverlayOpacityable {
    /**
     * Este valor debe ser inizalidado con el opacity default de la capa cuando se crea el objeto.
     * @return Opacidad
     */
    var opacityDefault: Float

    /**
     * Permite sobreescribir la opacidad de la capa, definida por el usuario.
     * @return Nullable Opacidad
     */
    var opacityOverride: Float?

    fun currentOpacity(): Float {
        // A null override falls back to the layer's default opacity.
        return opacityOverride ?: opacityDefault
    }

    fun refreshOpacityOverride(override: Float?) {
        opacityOverride = override

        // Animated overlays pass the same override to every segment's supplemental overlays so
        // they stay in step.
        if (this is AnimatedOverlay) {
            val segments = this.segments.flatMap { segment ->
                segment.supplementalOverlays
            }
            for (overlay in segments) {
                overlay.refreshOpacityOverride(override)
            }
        }
    }
}

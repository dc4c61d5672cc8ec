/*
 * Applies a user-chosen opacity to the selected overlay and does nothing if none is selected. The
 * value is stored on the overlay and in OverlayHelper, and then the map layers are refreshed;
 * animated overlays also get the current frame index.
 */
package com.torlador.ui.feature.map

import com.torlador.ui.feature.map.overlay.overlays.base.AnimatedOverlay
import com.torlador.ui.feature.map.overlay.overlays.base.OverlayHelper
import com.torlador.ui.feature.map.overlay.overlays.base.StaticOverlay

fun MapDelegate.adjustOpacity(opacity: Float) {
    val currentOverlay = selectedOverlay ?: return
    currentOverlay.refreshOpacityOverride(opacity)
    OverlayHelper.setOpacityOverride(opacity)
    if (currentOverlay is StaticOverlay) {
        currentOverlay.refreshLayerOpacity(map?.style)
    }
    if (currentOverlay is AnimatedOverlay) {
        map?.style?.let { currentOverlay.refreshLayerOpacity(it, currentAnimationIndex) }
    }
}

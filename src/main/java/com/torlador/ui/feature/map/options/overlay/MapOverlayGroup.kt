/*
 * Pairs one overlay category with the overlays listed under it.
 */
package com.torlador.ui.feature.map.options.overlay

import com.torlador.ui.feature.map.overlay.overlays.base.Overlay
import com.torlador.ui.feature.map.overlay.overlays.base.OverlayCategory

internal data class MapOverlayGroup(
    var category: OverlayCategory,
    var overlays: List<Overlay>
)

/*
 * Requires implementers to expose a mutable overlay short name.
 */
package com.torlador.ui.feature.map.overlay.overlays.base

interface OverlayCompanion {
    var shortName: String
}

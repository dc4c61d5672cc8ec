/*
 * Lets an overlay expose a network config that callers can replace.
 */
package com.torlador.ui.feature.map.overlay.overlays.base

interface OverlayNetworkConfigurable {
    var networkConfig: OverlayNetworkConfig
}

/*
 * Builds a share link from the host, the layer shortName, the overlay slug and the camera
 * latitude, longitude and zoom to four decimals, with fixed fallbacks when the map is null.
 */
package com.torlador.ui.feature.map

import com.torlador.ui.feature.map.overlay.overlays.standard.NoneOverlay
import java.util.Locale

/**
 * Return share url of currently active data.
 */
fun MapDelegate.currentShareUrl(host: String): String {
    return String.format(Locale.US, "https://%s/map/%s/%s/@%.4f,%.4f,%.4fz",
        host,
        selectedLayer.shortName,
        selectedOverlay?.slug ?: NoneOverlay().slug,
        map?.cameraPosition?.target?.latitude ?: 39.82,
        map?.cameraPosition?.target?.longitude ?: -98.57,
        map?.cameraPosition?.zoom ?: 2.00)
}

/*
 * Holds a Mapbox map and turns on its device-location indicator. The map is set by initialize and
 * cleared by onDestroy. The refresh does nothing without location permission or without a map, and
 * otherwise activates the location component once the style is loaded.
 */
package com.torlador.ui.feature.map.location

import android.content.Context
import com.zalrano.android.core.location.extension.hasLocationPermissionsGranted
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions
import com.mapbox.mapboxsdk.location.LocationComponentOptions
import com.mapbox.mapboxsdk.location.modes.CameraMode
import com.mapbox.mapboxsdk.location.modes.RenderMode
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.torlador.ui.R
import com.torlador.ui.extension.getColorX

class MapLocationDelegate {

    private var map: MapboxMap? = null

    fun initialize(map: MapboxMap?) {
        this.map = map
    }

    fun onDestroy() {
        map = null
    }

    fun refreshLocationComponent(context: Context) {
        if (!context.hasLocationPermissionsGranted()) return
        // The map is read again inside the style callback, so a map cleared by onDestroy before
        // the style arrives is skipped.
        map?.getStyle { style ->
            map?.locationComponent?.let { locationComponent ->
                val options = LocationComponentOptions.builder(context)
                    .trackingGesturesManagement(false)
                    .accuracyColor(context.getColorX(R.color.MapAccent))
                    .build()
                val activationOptions = LocationComponentActivationOptions.builder(context, style)
                    .locationComponentOptions(options)
                    .build()
                // Activation has to come before enabling the component and setting its modes.
                // CameraMode.NONE leaves the camera alone.
                locationComponent.activateLocationComponent(activationOptions)
                locationComponent.isLocationComponentEnabled = true
                locationComponent.cameraMode = CameraMode.NONE
                locationComponent.renderMode = RenderMode.COMPASS
            }
        }
    }
}

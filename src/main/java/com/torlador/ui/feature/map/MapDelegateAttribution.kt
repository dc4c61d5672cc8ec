/*
 * Places the map logo and attribution in the top start corner with a tint taken from MapConfig,
 * and turns both on or off together for a MapDelegate.
 */
package com.torlador.ui.feature.map

import android.content.Context
import android.view.Gravity

import com.mapbox.mapboxsdk.maps.UiSettings
import com.torlador.ui.extension.getColorX
import com.torlador.ui.feature.map.config.MapConfig

internal fun setupAttribution(context: Context, settings: UiSettings) {
    settings.logoGravity = Gravity.TOP or Gravity.START
    settings.attributionGravity = Gravity.TOP or Gravity.START
    settings.setAttributionTintColor(context.getColorX(MapConfig.Ui.mapTintColor))
}

fun MapDelegate.hideAttribution() {
    // Nothing happens when the map or its UI settings are null.
    map?.uiSettings?.isAttributionEnabled = false
    map?.uiSettings?.isLogoEnabled = false
}

fun MapDelegate.showAttribution() {
    map?.uiSettings?.isAttributionEnabled = true
    map?.uiSettings?.isLogoEnabled = true
}

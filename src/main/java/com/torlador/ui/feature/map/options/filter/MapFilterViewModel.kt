/*
 * Supplies the fixed texts for the filter rows and reads or flips the two map flags kept in
 * MapSettings. Each toggle negates the stored value in place, so a read right after it returns the
 * new state, and the view model keeps no state of its own.
 */
package com.torlador.ui.feature.map.options.filter

import androidx.lifecycle.ViewModel
import com.torlador.ui.feature.map.config.MapSettings

internal class MapFilterViewModel : ViewModel() {

    internal val offlineTitle: String = "Show Offline Maps"
    internal val offlineSubTitle: String = "Show all offline downloads on the map."
    internal val pointTitle: String = "Show Points"
    internal val pointSubTitle: String = "Show all TorlaDor points on the map."

    internal fun showOfflineDownloads(): Boolean = MapSettings.mapShowOfflineDownloads

    internal fun toggleShowOfflineDownloads() {
        MapSettings.mapShowOfflineDownloads = !MapSettings.mapShowOfflineDownloads
    }

    internal fun showPoints(): Boolean = MapSettings.mapShowPoints

    internal fun toggleShowPoints() {
        MapSettings.mapShowPoints = !MapSettings.mapShowPoints
    }
}

/*
 * Holds the map options screen state: the two page flags, which stay true until the activity sets
 * them from its extras, and the selected tab, which is mirrored to MapSettings.
 */
package com.torlador.ui.feature.map.options

import androidx.lifecycle.ViewModel
import com.torlador.ui.feature.map.config.MapSettings

internal class MapOptionsViewModel : ViewModel() {

    internal var position: Int = 0
    internal var isOverlayShown: Boolean = true
    internal var isFilterShown: Boolean = true

    internal fun persistMapTabPosition(position: Int) {
        this.position = position
        MapSettings.mapOptionsTabIndex = position
    }

    /// The persisted position of the map options tab
    internal fun mapTabPosition(): Int {
        return MapSettings.mapOptionsTabIndex
    }
}

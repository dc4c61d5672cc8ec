/*
 * Holds the state for picking mountains: the device location, the selected ids, a filter mode and
 * two result lists. Derived getters return the list and the location that match the current mode.
 */
package com.torlador.ui.feature.mountain

import android.location.Location
import androidx.lifecycle.ViewModel
import com.torlador.model.domain.mountain.MountainModel

class MountainSelectionViewModel : ViewModel() {
    internal var currentLocation: Location? = null

    internal var selectedIds = arrayListOf<Long>()
    internal var filterMode = MountainSelectionSearchType.Nearby

    internal var nearbyMountains: List<MountainModel> = mutableListOf()
    internal var filteredMountains: List<MountainModel> = mutableListOf()

    /**
     * Both lists are kept side by side, so changing filterMode by itself changes which list this
     * returns.
     */
    internal val currentMountains: List<MountainModel>
        get() = when (filterMode) {
            MountainSelectionSearchType.Nearby -> nearbyMountains
            MountainSelectionSearchType.Search -> filteredMountains
        }

    // The location only narrows results in nearby mode
    internal val currentLocationForFilter: Location?
        get() = if (filterMode == MountainSelectionSearchType.Nearby) currentLocation else null
}

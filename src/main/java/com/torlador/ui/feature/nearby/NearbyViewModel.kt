/*
 * Holds the device location and the list of nearby mountains as mutable state for the nearby
 * screen.
 */
package com.torlador.ui.feature.nearby

import android.location.Location
import androidx.lifecycle.ViewModel
import com.torlador.model.domain.mountain.MountainModel

class NearbyViewModel : ViewModel() {
    internal var currentLocation: Location? = null
    internal var nearbyMountains: List<MountainModel> = ArrayList()
}

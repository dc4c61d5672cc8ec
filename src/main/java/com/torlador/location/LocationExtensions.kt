/*
 * Builds a short place label from an Address's locality and admin area, optionally upper-cased.
 */
package com.torlador.location

import android.location.Address
import java.util.Locale

fun Address.displayFriendlyAddress(upperCase: Boolean): String {
    val city = this.locality
    val state = this.adminArea

    // Uses "city, state" when both exist, otherwise whichever one exists, otherwise an empty
    // string.
    var locationName = when {
        !city.isNullOrEmpty() && !state.isNullOrEmpty() -> "${city}, $state"
        !city.isNullOrEmpty() && state.isNullOrEmpty() -> city
        city.isNullOrEmpty() && !state.isNullOrEmpty() -> state
        else -> ""
    }

    if (upperCase) {
        locationName = locationName.toUpperCase(Locale.getDefault())
    }

    return locationName
}

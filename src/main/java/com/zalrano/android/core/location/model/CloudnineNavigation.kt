/*
 * Builds a directions URL by appending origin, destination and travel mode parameters to a fixed
 * base, each only when it is non-null. Origins and destinations are written as
 * "latitude,longitude" strings by formattedLocation. The travel mode is appended exactly as given.
 */
package com.zalrano.android.core.location.model

import android.location.Location

/**
 * Builds Google Maps directions URLs from an optional origin,
 * destination and travel mode.
 */
class CloudnineNavigation (
    private val origin: Location? = null,
    private val destination: Location? = null,
    private val travelMode: String? = null
) {
    fun buildUrl(): String {
        // With a null origin, the URL starts from the base alone, so a destination-only call
        // yields the base plus "&destination=…".
        var url = if (origin == null) {
            StringBuilder()
                .append(API_URL_ENTRY)
        } else {
            StringBuilder()
                .append(API_URL_ENTRY)
                .append(ORIGIN_PARAM)
                .append(formattedLocation(origin))
        }

        destination?.let {
            url.append(DESTINATION_QUERY)
                .append(formattedLocation(it))
        }

        travelMode?.let {
            url.append(TRAVEL_MODE_QUERY)
                .append(it)
        }

        return url.toString()
    }

    /**
     * For example, latitude 40.5 and longitude -3.7 become "40.5,-3.7", using Double's default
     * string form.
     */
    private fun formattedLocation(location: Location) = StringBuilder()
        .append(location.latitude)
        .append(FORMAT_SYM)
        .append(location.longitude)
        .toString()

    private companion object {
        // API URLs
        private const val API_URL_ENTRY = "https://www.google.com/maps/dir/?api=1"
        private const val DESTINATION_QUERY = "&destination="
        private const val FORMAT_SYM = ","
        private const val ORIGIN_PARAM = "&origin="
        private const val TRAVEL_MODE_QUERY = "&travelmode="
    }
}

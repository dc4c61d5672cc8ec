/*
 * Lists causes of location failure and maps each to a user-facing message; related causes share
 * one message, so callers that need the exact cause must check the case itself.
 */
package com.zalrano.android.core.location.model

enum class LocationError {
    PlayServicesUnavailable,
    LocationServicesUnavailable,
    NoProvidersAvailable,
    LocationDenied,
    LocationDeniedShowRationale,
    Unknown;

    fun displayError(): String {
        return when (this) {
            PlayServicesUnavailable -> "Google play services is required."
            LocationServicesUnavailable,
            NoProvidersAvailable -> "You must turn on location services."
            LocationDenied,
            LocationDeniedShowRationale -> "Location services permission denied."
            Unknown -> "Unknown location error."
        }
    }
}

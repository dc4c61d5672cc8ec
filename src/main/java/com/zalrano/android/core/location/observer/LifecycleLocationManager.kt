/*
 * Requests fused location updates while the owner is at least STARTED. It passes each result's
 * last location to onLocationFound and then to CloudnineLocationManager. It removes updates on
 * ON_STOP, but only if this instance is added as an observer of the owner's lifecycle.
 */
package com.zalrano.android.core.location.observer

import android.content.Context
import android.location.Location

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.zalrano.android.core.location.CloudnineLocationManager
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

open class LifecycleLocationManager(
    private val lifecycleOwner: LifecycleOwner,
    private val context: Context,
    private val isOneShot: Boolean = true,
    private val onLocationFound: (Location) -> Unit
) : LifecycleObserver {

    /**
     * Created on the first start or removal call, not at construction.
     */
    private val locationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(context)
    }

    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            // Results without a last location are dropped.
            locationResult?.lastLocation?.let { location ->
                if (isOneShot) removeLocationUpdates()
                onLocationFound(location)
                CloudnineLocationManager.updateLocationSettings(location)
            }
        }
    }

    private val locationRequest = LocationRequest.create().apply {

        interval = 500
        fastestInterval = 3000
        // Updates also require 1000 metres of movement.
        smallestDisplacement = 1000F
        priority = LocationRequest.PRIORITY_LOW_POWER
    }

    fun startLocationUpdates() {
        // Below STARTED the call does nothing and is not retried; callers must call it again after
        // the owner starts.
        if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            locationProviderClient.requestLocationUpdates(
                locationRequest,
                locationCallback,
                null
            )
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun removeLocationUpdates() {
        locationProviderClient.removeLocationUpdates(
            locationCallback
        )
    }

}

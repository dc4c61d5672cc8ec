/*
 * Wraps the location library to check provider state, request a single location fix as an
 * Observable, and stop updates. Each fix, and any location passed to setLastLocation, is saved as
 * float latitude and longitude in LocationSettings, and getLastLocation rebuilds a Location from
 * those values. LocationSettings.initialize must run before these storage paths are used.
 */
package com.torlador.location

import android.content.Context
import android.location.Location
import io.nlopez.smartlocation.SmartLocation
import io.nlopez.smartlocation.location.config.LocationAccuracy
import io.nlopez.smartlocation.location.config.LocationParams
import io.nlopez.smartlocation.rx.ObservableFactory
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

object TorlaDorLocationManager {

    fun isAnyProviderAvailable(context: Context): Boolean {
        return SmartLocation.with(context).location().state().isAnyProviderAvailable
    }


    fun locationServicesEnabled(context: Context): Boolean {
        return SmartLocation.with(context).location().state().locationServicesEnabled()
    }


    /**
     * Emits one fix from a low-accuracy request; subscription happens on the main thread, and each
     * emitted location is saved before it reaches subscribers.
     */
    fun subscribeLocation(context: Context): Observable<Location> {

        val locationParams = LocationParams.Builder()
            .setInterval(500)
            .setAccuracy(LocationAccuracy.LOW)
            .setDistance(100f)
            .build()

        return ObservableFactory.from(
            SmartLocation
                .with(context)
                .location()
                .config(locationParams)
                .oneFix()
        )
            .doOnNext { location ->
                LocationSettings.recentLatitude = location.latitude.toFloat()
                LocationSettings.recentLongitude = location.longitude.toFloat()
            }
            .subscribeOn(AndroidSchedulers.mainThread())
    }


    fun stopLocation(context: Context) {
        SmartLocation
            .with(context)
            .location()
            .stop()
    }


    fun setLastLocation(location: Location?) {
        // A null location leaves the stored coordinates unchanged.
        location?.let {
            LocationSettings.recentLatitude = it.latitude.toFloat()
            LocationSettings.recentLongitude = it.longitude.toFloat()
        }
    }


    fun getLastLocation(): Location? {
        val lat = LocationSettings.recentLatitude.toDouble()
        val lng = LocationSettings.recentLongitude.toDouble()

        // Zero in either coordinate, which is also the default when nothing is stored, counts as
        // no saved location and gives null.
        return if (lat != 0.0 && lng != 0.0) {
            val loc = Location("TorlaDor")
            loc.latitude = lat
            loc.longitude = lng
            loc
        } else {
            null
        }

    }
}

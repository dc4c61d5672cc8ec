package com.zalrano.android.core.location

import android.location.Location

import com.zalrano.android.core.location.settings.LocationSettings

/**
 * [CloudnineLocationManager] allows us to manage location that is cached
 * locally via the [LocationSettings].
 *
 * Usage:
 *
 * To push location to the settings, call [CloudnineLocationManager].[setLastLocation]:
 *
 * [CloudnineLocationManager].[setLastLocation]
 *
 * To retrieve, call [CloudnineLocationManager].[getLastLocation].
 *
 * [CloudnineLocationManager].[getLastLocation]
 */
object CloudnineLocationManager {
   /**
    * Manages last location obtain by the developer via the mutation
    * of location settings.
    */
   fun setLastLocation(
      location: Location?
   ) {
      // A null location is ignored, so the previously cached coordinates stay in place.
      location?.let { updateLocationSettings(it) }
   }

   /**
    * A coordinate of exactly 0.0 on either axis is read as "nothing cached", so such a location
    * always comes back as null.
    */
   fun getLastLocation(): Location? {
      val latitude = LocationSettings.recentLatitude.toDouble()
      val longitude = LocationSettings.recentLongitude.toDouble()
      // If no values are found, return null.
      if (latitude == 0.0 || longitude == 0.0) {
         return null
      }

      // If values are found, reconstruct and return the location.
      return Location("Cloudnine").apply {
         this.latitude = latitude
         this.longitude = longitude
      }
   }
    /**
     * Internal function used to update the current locations
     * within [LocationSettings].
     */
    internal fun updateLocationSettings(
       location: Location
    ) {
       LocationSettings.apply {
          // Coordinates are narrowed to Float before storing, so values read back carry Float
          // precision only.
          recentLatitude = location.latitude.toFloat()
          recentLongitude = location.longitude.toFloat()
       }
    }
 }

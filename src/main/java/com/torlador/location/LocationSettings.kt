package com.torlador.location

import android.content.Context
import android.content.SharedPreferences

/**
 * The object contains all location configuration for the application.
 */
object LocationSettings {

    //region TODO: Migrate Location Settings to dependency injection frmework DI.
    private lateinit var key: String
    private lateinit var sharedPref: SharedPreferences

    /**
     * Must run before any property below is read or written, or the lateinit fields throw.
     */
    fun initialize(context: Context, sharedPrefKey: String) {
        key = sharedPrefKey
        sharedPref = context.getSharedPreferences(sharedPrefKey, Context.MODE_PRIVATE)
    }
    //endregion

    //region Location Preference
    private const val RecentLatitudeKey = "RecentLatitudeKey"
    private const val RecentLongitudeKey = "RecentLongitudeKey"

    /**
     * Reads 0.0f when nothing has been saved. Values are stored as Float, so Double coordinates
     * lose precision.
     */
    var recentLatitude: Float
        get() = sharedPref.getFloat(RecentLatitudeKey, 0.0f)
        set(value) {
            with (sharedPref.edit()) {
                putFloat(RecentLatitudeKey, value)
                // apply() updates memory at once and writes to disk asynchronously.
                apply()
            }
        }

    var recentLongitude: Float
        get() = sharedPref.getFloat(RecentLongitudeKey, 0.0f)
        set(value) {
            with (sharedPref.edit()) {
                putFloat(RecentLongitudeKey, value)
                apply()
            }
        }
    //endregion Location
}

/*
 * Stores the most recent latitude and longitude as floats in a private SharedPreferences file
 * named by the caller. initialize must run before either property is read or written, otherwise
 * the lateinit preferences throw.
 */
package com.zalrano.android.core.location.settings

import android.content.Context
import android.content.SharedPreferences

object LocationSettings {

  private lateinit var key: String
  private lateinit var sharedPref: SharedPreferences

  private const val RecentLatitudeKey = "RecentLatitudeKey"
  private const val RecentLongitudeKey = "RecentLongitudeKey"

  fun initialize(
    context: Context,
    sharedPrefKey: String
  ) {
    key = sharedPrefKey
    sharedPref = context.getSharedPreferences(sharedPrefKey, Context.MODE_PRIVATE)
  }

  internal var recentLatitude: Float
    get() {
      // Before any save, this reads back 0.
      return sharedPref.getFloat(RecentLatitudeKey, 0F)
    }
    set(value) {
      val editor = sharedPref.edit()
      editor.putFloat(RecentLatitudeKey, value)
      // apply updates memory at once and writes to disk asynchronously.
      editor.apply()
    }

  internal var recentLongitude: Float
    get() {
      return sharedPref.getFloat(RecentLongitudeKey, 0F)
    }
    set(value) {
      val editor = sharedPref.edit()
      editor.putFloat(RecentLongitudeKey, value)
      editor.apply()
    }
}

/*
 * Stores the chosen UnitType as its string value in a named SharedPreferences file; initialize
 * must run before unitType is read or written, or the lateinit fields throw.
 */
package com.zalrano.android.core.unit

import android.content.Context
import android.content.SharedPreferences

object UnitSettings {

    private lateinit var sharedPref: SharedPreferences
    private lateinit var key: String
    private const val UnitTypeKey = "UnitTypeKey"

    fun initialize(context: Context, sharedPrefKey: String) {
        key = sharedPrefKey
        sharedPref = context.getSharedPreferences(key, Context.MODE_PRIVATE)
    }

    var unitType: UnitType
        get() {
            // This returns Imperial when nothing, or an unknown value, has been stored yet.
            return UnitType.from(sharedPref.getString(UnitTypeKey, null)) ?: UnitType.Imperial
        }
        set(value) {
            with(sharedPref.edit()) {
                putString(UnitTypeKey, value.value)
                // apply writes to disk asynchronously, but reads in this process see the new value
                // at once.
                apply()
            }
        }

}

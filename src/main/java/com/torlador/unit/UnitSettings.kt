package com.torlador.unit

import android.content.Context
import android.content.SharedPreferences

/**
 * initialize must run before unitType is read or set. Otherwise the lateinit sharedPref access
 * throws.
 */
object UnitSettings {

    private lateinit var sharedPref: SharedPreferences
    private lateinit var key: String
    private const val UnitTypeKey = "UnitTypeKey"

    fun initialize(context: Context, sharedPrefKey: String) {
        key = sharedPrefKey
        sharedPref = context.getSharedPreferences(key, Context.MODE_PRIVATE)
    }

    var unitType: Int
        get() {
            // This returns 0 when nothing has been stored yet.
            return sharedPref.getInt(UnitTypeKey, 0)
        }
        set(value) {
            with(sharedPref.edit()) {
                putInt(UnitTypeKey, value)
                // apply() writes to disk in the background, but reads see the new value at once.
                apply()
            }
        }

}

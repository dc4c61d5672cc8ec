/*
 * Persists the last seen build number and a retired flag in a private SharedPreferences file named
 * by the key passed to initialize. initialize must run first, because any property access before
 * it throws UninitializedPropertyAccessException.
 */
package com.torlador.version

import android.content.Context
import android.content.SharedPreferences

object VersionSettings {

    private lateinit var sharedPref: SharedPreferences
    private lateinit var key: String

    fun initialize(context: Context, sharedPrefKey: String) {
        key = sharedPrefKey
        sharedPref = context.getSharedPreferences(sharedPrefKey, Context.MODE_PRIVATE)
    }

    /**
     * Reads 0 when nothing is stored. The setters write with commit, which runs synchronously on
     * the calling thread.
     */
    var lastVersion: Int
        get() = sharedPref.getInt(LastVersionKey, 0)
        set(newValue) {
            val editor = sharedPref.edit()
            editor.putInt(LastVersionKey, newValue)
            editor.commit()
        }

    var isRetired: Boolean
        get() = sharedPref.getBoolean(IsRetiredKey, false)
        set(newValue) {
            val editor = sharedPref.edit()
            editor.putBoolean(IsRetiredKey, newValue)
            editor.commit()
        }

    private const val LastVersionKey = "LastVersionKey"
    private const val IsRetiredKey = "IsRetiredKey"
}

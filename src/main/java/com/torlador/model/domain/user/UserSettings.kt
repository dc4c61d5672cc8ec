/*
 * Keeps the device user's token, numeric id and device id in one private SharedPreferences file,
 * reading and writing it on every property access rather than caching values. initialize must run
 * before any property or reset is used, because the lateinit preferences field is otherwise unset
 * and access throws. Setters use apply, so writes are queued to disk asynchronously.
 */
package com.torlador.model.domain.user

import android.content.Context
import android.content.SharedPreferences

object UserSettings {

    private const val DeviceIdKey = "DeviceIdKey"
    private const val UserIdKey = "UserIdKey"
    private const val UserTokenKey = "UserTokenKey"
    private lateinit var key: String
    private lateinit var sharedPref: SharedPreferences

    fun initialize(context: Context, sharedPrefKey: String) {
        UserSettings.key = sharedPrefKey
        UserSettings.sharedPref = context.getSharedPreferences(UserSettings.key, Context.MODE_PRIVATE)
    }

    /** Resets all values back to their defaults. */
    internal fun reset() {
        // An empty token and a zero id are exactly what UserRepository.isLoggedIn treats as logged
        // out.
        UserSettings.userToken = ""
        UserSettings.userId = 0
        UserSettings.deviceId = ""
    }

    // Properties

    var userToken: String
        get() = UserSettings.sharedPref.getString(UserTokenKey, "").orEmpty()
        set(value) {
            val editor = UserSettings.sharedPref.edit()
            editor.putString(UserTokenKey, value)
            editor.apply()
        }

    var deviceId: String
        get() = UserSettings.sharedPref.getString(DeviceIdKey, "").orEmpty()
        set(value) {
            val editor = UserSettings.sharedPref.edit()
            editor.putString(DeviceIdKey, value)
            editor.apply()
        }

    /**
     * Reads 0 when no id has been stored yet.
     */
    var userId: Long
        get() = UserSettings.sharedPref.getLong(UserIdKey, 0)
        set(value) {
            val editor = UserSettings.sharedPref.edit()
            editor.putLong(UserIdKey, value)
            editor.apply()
        }
}

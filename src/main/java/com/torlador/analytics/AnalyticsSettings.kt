/*
 * Stores the user's privacy choices for analytics and crash reporting as two booleans in a private
 * SharedPreferences file whose name the caller passes in. initialize must run before either
 * property is read or written, because both go through the lateinit sharedPref, which otherwise
 * throws UninitializedPropertyAccessException. AnalyticsManager and CrashManager read these flags
 * on every check, so a change shows up at their next call.
 */
package com.torlador.analytics

import android.content.Context
import android.content.SharedPreferences

/**
 * Provide analytic settings, stored in shared preferences.
 */
object AnalyticsSettings {

    private const val PrivacyAnalyticsEnabledKey = "PrivacyAnalyticsEnabledKey"
    private const val PrivacyCrashReportingEnabledKey = "PrivacyCrashReportingEnabledKey"
    private lateinit var sharedPref: SharedPreferences
    private lateinit var key: String


    /**
     * Initialize necessary components such as shared preferences before use.
     */
    fun initialize(context: Context, sharedPrefKey: String) {
        key = sharedPrefKey
        sharedPref = context.getSharedPreferences(sharedPrefKey, Context.MODE_PRIVATE)
    }

    /**
     * Privacy analytics enabled
     */
    var privacyAnalyticsEnabled: Boolean
        get(): Boolean {
            // Defaults to true, so collection stays on until the user turns it off.
            return sharedPref.getBoolean(PrivacyAnalyticsEnabledKey, true)
        }
        set(value) {
            // apply updates the in-memory value at once and writes it to disk in the background,
            // so the next getter call already sees the new value.
            with(sharedPref.edit()) {
                putBoolean(PrivacyAnalyticsEnabledKey, value)
                apply()
            }
        }

    /**
     * Privacy crash reporting enabled
     */
    var privacyCrashReportingEnabled: Boolean
        get(): Boolean {
            return sharedPref.getBoolean(PrivacyCrashReportingEnabledKey, true)
        }
        set(value) {
            with(sharedPref.edit()) {
                putBoolean(PrivacyCrashReportingEnabledKey, value)
                apply()
            }
        }


}

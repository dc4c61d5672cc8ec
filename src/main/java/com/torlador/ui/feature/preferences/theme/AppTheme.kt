/*
 * Defines the three theme choices and the int value each one is stored under in
 * Settings.themeSetting. It maps that stored int back to an enum, falling back to Default, and
 * turns it into an AppCompatDelegate night mode. It also provides display text and analytics event
 * data. An extension adds a dark-mode query parameter when the current configuration is night.
 */
package com.torlador.ui.feature.preferences.theme

import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import androidx.appcompat.app.AppCompatDelegate
import com.torlador.analytics.AnalyticsEventLoggable

enum class AppTheme(var value: Int) : AnalyticsEventLoggable {
    Default(0),
    Light(1),
    Dark(2);

    companion object {
        /**
         * Keys are the values 0, 1 and 2.
         */
        private val map = AppTheme.values().associateBy(AppTheme::value)

        /**
         * Returns null for an int with no entry, for example from(5); current() and
         * setThemeFromSettings() then use Default.
         */
        fun from(type: Int) = map[type]

        fun current() = from(com.torlador.settings.Settings.themeSetting) ?: Default

        /**
         * For example, a stored 2 gives Dark and MODE_NIGHT_YES, while a stored 7 gives Default
         * and MODE_NIGHT_FOLLOW_SYSTEM.
         */
        fun setThemeFromSettings() {
            val theme = from(com.torlador.settings.Settings.themeSetting) ?: Default

            when (theme) {
                Default -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                Light -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                Dark -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }
        }

        /**
         * Masking leaves only the night bits of uiMode, so UI_MODE_NIGHT_NO and
         * UI_MODE_NIGHT_UNDEFINED both give false.
         */
        fun isUsingNightMode(resources: Resources): Boolean {
            return when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_YES -> true
                else -> {
                    false
                }
            }
        }

        const val Toggle_Theme_Type = "Toggle_Theme_Type"
        const val Param_Theme_Type = "theme_type"
        const val BROADCAST_THEME_CHANGE = "BROADCAST_THEME_CHANGE"
    }

    val title: String
        get() {
            return when (this) {
                Default -> "System Default"
                Light -> "Light"
                Dark -> "Dark"
            }
        }


    val subTitle: String
        get() {
            return when (this) {
                Default -> "Use system setting for light or dark mode."
                Light -> "Force light mode regardless of system setting."
                Dark -> "Force dark mode regardless of system setting."
            }
        }


    /**
     * This is the theme_type value that logParams sends.
     */
    val slug: String
        get() {
            return when (this) {
                Default -> "system"
                Light -> "light"
                Dark -> "dark"
            }
        }

    override val logEventName get() = Toggle_Theme_Type

    /**
     * For example, Dark logs Toggle_Theme_Type with theme_type=dark.
     */
    override val logParams: Map<String, String> get() = mapOf(Param_Theme_Type to slug)

}

/**
 * Checks the resource configuration, not the stored setting. When night mode is off, the string
 * comes back unchanged. Otherwise "page?a=1" becomes "page?a=1&mode=dark".
 */
fun String.themedQueryString(resources: Resources): String {
    if (!AppTheme.isUsingNightMode(resources)) { return this }

    return Uri.parse(this)
        .buildUpon()
        .appendQueryParameter("mode", "dark")
        .build()
        .toString()
}

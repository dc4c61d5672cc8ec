/*
 * Persists a handful of app flags and the theme choice in one private SharedPreferences file. Each
 * is exposed as a property whose getter reads the stored value and whose setter writes it straight
 * back. initialize must run once before any property is touched, because the lateinit preferences
 * throw on first access otherwise. Unset keys read as false, or 0 for the theme.
 */
package com.torlador.settings

import android.content.Context
import android.content.SharedPreferences

object Settings {

    private lateinit var sharedPref: SharedPreferences
    private lateinit var key: String

    /**
     * The key names the preferences file, so a different key opens a separate store with every
     * flag back at its default.
     */
    fun initialize(context: Context, sharedPrefKey: String) {
        key = sharedPrefKey
        sharedPref = context.getSharedPreferences(key, Context.MODE_PRIVATE)
    }

    // Determines if Get Started View has been shown
    var getStartedShown: Boolean
        get() = sharedPref.getBoolean(GetStartedShownKey, false)
        set(value) {
            // commit writes synchronously, so the flag is on disk before the setter returns.
            with (sharedPref.edit()) {
                putBoolean(GetStartedShownKey, value)
                commit()
            }
        }

    // Determines if Intro View has been shown
    var introShown: Boolean
        get() = sharedPref.getBoolean(IntroShownKey, false)
        set(value) {
            with (sharedPref.edit()) {
                putBoolean(IntroShownKey, value)
                commit()
            }
        }

    var themeSetting: Int
        get() = sharedPref.getInt(ThemeSettingKey, 0)
        set(value) {
            with (sharedPref.edit()) {
                putInt(ThemeSettingKey, value)
                commit()
            }
        }

    var needsQuestionnaireShown: Boolean
        get() = sharedPref.getBoolean(NeedsQuestionnaireShownKey, false)
        set(value) {
            // apply only queues the disk write, but the getter sees the new value at once.
            with (sharedPref.edit()) {
                putBoolean(NeedsQuestionnaireShownKey, value)
                apply()
            }
        }

    var hasShownQuestionnaire: Boolean
        get() = sharedPref.getBoolean(HasShownQuestionnaireKey, false)
        set(value) {
            with (sharedPref.edit()) {
                putBoolean(HasShownQuestionnaireKey, value)
                apply()
            }
        }

    /**
     * Clears only the two questionnaire flags; the intro, get-started and theme values keep
     * whatever is stored.
     */
    fun reset() {
        hasShownQuestionnaire = false
        needsQuestionnaireShown = false
    }

    private const val GetStartedShownKey = "GetStartedShownKey"
    private const val IntroShownKey = "IntroShownKey"
    private const val ThemeSettingKey = "ThemeSettingKey"
    private const val NeedsQuestionnaireShownKey = "NeedsQuestionnaireShownKey"
    private const val HasShownQuestionnaireKey = "HasShownQuestionnaireKey"
}

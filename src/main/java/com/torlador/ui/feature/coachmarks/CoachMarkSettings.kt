package com.torlador.ui.feature.coachmarks

import android.content.Context
import android.content.SharedPreferences

/**
 * These are the settings that are needed to present the user with coach marks.
 * A coach marks is a hint message or other indicator explaining specific functions
 * of designated app features.
 */

object CoachMarkSettings {
    private var sharedPref: SharedPreferences? = null

    private const val CoachMarkSettingsTag = "CoachMarkSettings"

    /**
     * Must run before the preferences are read, since sharedPref stays null until then.
     */
    fun initialize(context: Context){
        sharedPref = context.getSharedPreferences(
            CoachMarkSettingsTag,
            Context.MODE_PRIVATE
        )
    }
}

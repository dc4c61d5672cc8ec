/*
 * Keeps the screen's selected theme, starting from the stored setting, and writes each update back
 * to Settings.themeSetting.
 */
package com.torlador.ui.feature.preferences.theme

import androidx.lifecycle.ViewModel

class ThemePreferenceViewModel: ViewModel() {
    /**
     * Read once when the ViewModel is created; an unknown stored value becomes Default.
     */
    private var selectedTheme: AppTheme = AppTheme.current()

    internal fun fetchCurrentTheme(): AppTheme {
        return selectedTheme
    }

    internal fun updateTheme(theme: AppTheme) {
        selectedTheme = theme

        // Stores the int value, for example 2 for Dark. Night mode is not applied here.
        com.torlador.settings.Settings.themeSetting = selectedTheme.value

    }

    internal fun fetchAllThemes(): List<AppTheme> {
        // Declaration order gives Default, Light, Dark.
        return AppTheme.values().toList()
    }
}

/*
 * Thin entry point for app-wide UI setup: it applies the saved theme through AppTheme and
 * delegates Remote Config setup and fetching to RemoteConfigManager.
 */
package com.torlador.ui.manager

import com.torlador.ui.feature.preferences.theme.AppTheme
import com.torlador.ui.remoteconfig.RemoteConfigManager

object UIManager {

    fun setupTheme() {
        // Initialize Default Theme
        AppTheme.setThemeFromSettings()
    }

    fun setupRemoteConfig() {
        // Initialize Firebase Remote Config
        RemoteConfigManager.initialize()
    }

    fun fetchRemoteConfig() {
        RemoteConfigManager.fetchRemoteConfig()
    }

}

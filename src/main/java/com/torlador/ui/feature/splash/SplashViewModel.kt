/*
 * Reports whether the intro is still unseen from Settings, and passes the build-version update to
 * VersionManager.
 */
package com.torlador.ui.feature.splash

import androidx.lifecycle.ViewModel
import com.torlador.settings.Settings
import com.torlador.version.VersionManager

class SplashViewModel : ViewModel() {

    internal fun shouldShowIntro(): Boolean = !Settings.introShown

    internal fun updateBuildVersion() {
        VersionManager.updateCurrentBuildVersion()
    }
}

/*
 * Passes VersionManager's current-version data to the activity: the toolbar title, the Version
 * whose header, content and footer fill the list, and the call that records the current build.
 */
package com.torlador.ui.feature.whatsnew

import androidx.lifecycle.ViewModel
import com.torlador.version.Version
import com.torlador.version.VersionManager

class WhatsNewViewModel : ViewModel() {

    /**
     * Fetch
     */

    internal fun fetchWhatsNew(): String = "What's New in " + VersionManager.currentVersionString(includeVersion = false, includeBuild = false)

    /**
     * Update
     */

    internal fun updateCurrentBuildVersion() = VersionManager.updateCurrentBuildVersion()

    internal fun fetchCurrentVersion(): Version = VersionManager.currentVersion()
}

/*
 * Flips one privacy flag in AnalyticsSettings and then calls the matching manager.
 */
package com.torlador.ui.feature.preferences.privacy

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.torlador.analytics.AnalyticsManager
import com.torlador.analytics.CrashManager

class PrivacyPreferenceViewModel(app: Application) : AndroidViewModel(app) {

    internal fun toggleAnalytics() {
        // The flag is negated before the manager call, and the adapter reads this same flag on its
        // next bind.
        com.torlador.analytics.AnalyticsSettings.privacyAnalyticsEnabled = !com.torlador.analytics.AnalyticsSettings.privacyAnalyticsEnabled
        AnalyticsManager.toggleAnalyticsEnabled(getApplication())
    }

    internal fun toggleCrashReporting() {
        com.torlador.analytics.AnalyticsSettings.privacyCrashReportingEnabled = !com.torlador.analytics.AnalyticsSettings.privacyCrashReportingEnabled
        CrashManager.toggleCrashReportingEnabled()
    }
}

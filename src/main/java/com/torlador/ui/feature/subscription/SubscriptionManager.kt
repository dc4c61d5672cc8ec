/*
 * Combines one remote config flag with two flags stored in Settings; the setters only write those
 * stored flags.
 */
package com.torlador.ui.feature.subscription

import com.torlador.settings.Settings
import com.torlador.ui.remoteconfig.RemoteConfigManager
import com.torlador.ui.remoteconfig.RemoteKeyConfig

/**
 * Decides whether the decline questionnaire should be shown and stores its flags.
 */
object SubscriptionManager {

    fun needsQuestionnaireShown(): Boolean {
        val hasQuestionnaireBeenShown: Boolean = Settings.hasShownQuestionnaire
        // All three must hold. Example: remote active, not yet shown and needed gives true, while
        // setting hasShownQuestionnaire to true makes it false.
        return RemoteConfigManager.fetchBoolValue(RemoteKeyConfig.declineQuestionnaireIsActive) &&
            !hasQuestionnaireBeenShown &&
            Settings.needsQuestionnaireShown
    }

    fun setNeedsQuestionnaireShown(value: Boolean) {
        Settings.needsQuestionnaireShown = value
    }

    fun setHasShownQuestionnaire(value: Boolean) {
        Settings.hasShownQuestionnaire = value
    }

}

/*
 * Wraps Firebase Remote Config for the app. Call initialize() first: it sets the fetch throttle
 * and registers local defaults built from RemoteKeyConfig. fetchRemoteConfig() then pulls and
 * activates server values in the background and only logs the outcome. The typed fetch helpers
 * read whatever is active at call time. That is a fetched value once activation has succeeded,
 * otherwise the registered default, so reads made before any fetch completes still return usable
 * values.
 */
package com.torlador.ui.remoteconfig

import com.zalrano.android.core.log.LogManager
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.torlador.ui.BuildConfig

object RemoteConfigManager {

    /**
     * These defaults are what getters return before or without a fetch. The values are typed Any
     * because strings, a Boolean and Doubles are mixed here. A key missing from this map falls
     * back to Firebase's own static default, such as an empty string, false or zero.
     */
    private val defaults: Map<String, Any> = mapOf(
        RemoteKeyConfig.declineQuestionnaireUrl.key to RemoteKeyConfig.declineQuestionnaireUrl.defaultValue,
        RemoteKeyConfig.declineQuestionnaireIsActive.key to RemoteKeyConfig.declineQuestionnaireIsActive.defaultValue,
        RemoteKeyConfig.urlIapManage.key to RemoteKeyConfig.urlIapManage.defaultValue,
        RemoteKeyConfig.urlPlanLearnMore.key to RemoteKeyConfig.urlPlanLearnMore.defaultValue,
        RemoteKeyConfig.urlSiteLearnMore.key to RemoteKeyConfig.urlSiteLearnMore.defaultValue,
        RemoteKeyConfig.urlAccountFaq.key to RemoteKeyConfig.urlAccountFaq.defaultValue,
        RemoteKeyConfig.urlPlans.key to RemoteKeyConfig.urlPlans.defaultValue,
        RemoteKeyConfig.urlSupport.key to RemoteKeyConfig.urlSupport.defaultValue,
        RemoteKeyConfig.urlTeam.key to RemoteKeyConfig.urlTeam.defaultValue,
        RemoteKeyConfig.urlTermsOfUse.key to RemoteKeyConfig.urlTermsOfUse.defaultValue,
        RemoteKeyConfig.urlPrivacyPolicy.key to RemoteKeyConfig.urlPrivacyPolicy.defaultValue,
        RemoteKeyConfig.urlSubmitTrail.key to RemoteKeyConfig.urlSubmitTrail.defaultValue,
        RemoteKeyConfig.mapOfflineMinZoom.key to RemoteKeyConfig.mapOfflineMinZoom.defaultValue,
        RemoteKeyConfig.mapOfflineMaxZoom.key to RemoteKeyConfig.mapOfflineMaxZoom.defaultValue,
        RemoteKeyConfig.mapOfflineMaxWidth.key to RemoteKeyConfig.mapOfflineMaxWidth.defaultValue
    )

    fun initialize() {
        LogManager.logInfo("Remote Config. Initializing")
        // The settings and defaults calls are asynchronous and their returned tasks are not
        // awaited, so they take effect shortly after this method returns.
        Firebase.remoteConfig.setConfigSettingsAsync(remoteConfigSettings {
            // Set minimum fetch interval
            minimumFetchIntervalInSeconds = if (BuildConfig.QA_MODE) {
                30L // 30 sec
            } else {
                6 * 60 * 60L // 6 hours
            }
        })
        Firebase.remoteConfig.setDefaultsAsync(defaults)

    }

    fun fetchRemoteConfig() {
        // This is fire-and-forget. On failure the previously active values, or the defaults, stay
        // in use, and callers are not told.
        Firebase.remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    LogManager.logInfo("Remote Config. Fetch and Activate successful")
                } else {
                    LogManager.logInfo("Remote Config. Fetch and Activate error: ${task.exception?.localizedMessage ?: " Unknown error"}")
                }
            }
    }

    /**
     * Utilities
     */

    fun fetchStringValue(pair: RemoteKeyPair<String>): String {
        // Only pair.key is used here; pair.defaultValue is not consulted. The fallback comes from
        // the defaults map registered in initialize(). The type parameter only restricts which
        // pairs each helper accepts.
        return Firebase.remoteConfig.getValue(pair.key).asString()
    }

    fun fetchBoolValue(pair: RemoteKeyPair<Boolean>): Boolean {
        return Firebase.remoteConfig.getValue(pair.key).asBoolean()
    }

    fun fetchDoubleValue(pair: RemoteKeyPair<Double>): Double {
        return Firebase.remoteConfig.getValue(pair.key).asDouble()
    }

    fun fetchLongValue(pair: RemoteKeyPair<Long>): Long {
        return Firebase.remoteConfig.getValue(pair.key).asLong()
    }


}

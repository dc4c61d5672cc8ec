package com.torlador.analytics

import android.content.Context
import android.util.Log
import com.zalrano.android.core.log.LogManager
import com.flurry.android.FlurryAgent
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.torlador.analytics.extensions.toBundle

/**
 * All analytics wrapper
 */
object AnalyticsManager {

    /**
     * In debug builds, nothing is sent to either SDK. Events only go to the debug log.
     */
    private var isDebug = false

    /**
     * Initialize all SDK's for analytics reporting.
     */
    fun initialize(context: Context, isDebug: Boolean, flurryKey: String) {
        // Set before startFlurry runs, because it picks Flurry's log level from this flag.
        this.isDebug = isDebug
        startFlurry(context, flurryKey)
        startFirebase(context)
    }

    private fun startFirebase(context: Context){
        // Manual Firebase initialization
        FirebaseApp.initializeApp(context)
        // Applies the stored privacy choice to Firebase and Flurry right after startup.
        toggleAnalyticsEnabled(context)
    }

    private fun startFlurry(context: Context, flurryKey: String){
        val dataSaleOptOut = !AnalyticsSettings.privacyAnalyticsEnabled //Flurry reverses opt in value!

        val logLevel = if (isDebug) Log.DEBUG
        else Log.ERROR

        // Flurry does not capture uncaught exceptions. Crash reporting goes through CrashManager
        // and Crashlytics.
        FlurryAgent.Builder()
            .withLogEnabled(isDebug)
            .withLogLevel(logLevel)
            .withDataSaleOptOut(dataSaleOptOut)
            .withCaptureUncaughtExceptions(false)
            .build(context, flurryKey)
    }

    private fun isAnalyticsEnabled(): Boolean = !isDebug

    /**
     * Needs both a non-debug build and the user's analytics opt-in.
     */
    private fun canReportAnalytics(): Boolean = isAnalyticsEnabled() && AnalyticsSettings.privacyAnalyticsEnabled

    /**
     * Used to log a screen event.
     * Screen events can have screen specific parameters, but typically not event params.
     * Parameters are used to determine at what point, or for what reason the screen is referenced.
     */
    fun logScreen(context: Context, screenId: String, params: Map<String, String> = emptyMap(), userState: AnalyticsUserState) {
        // The event goes to Firebase and Flurry only when reporting is allowed. Otherwise, debug
        // builds just log it.
        if (canReportAnalytics()) {
            if (isDebug) {
                LogManager.logDebug("ANALYTICS SCREEN EVENT: $screenId params: ${appendUserData(params, userState)}")
            } else {
                FirebaseAnalytics.getInstance(context).logEvent(screenId, appendUserData(params, userState).toBundle())
                FlurryAgent.logEvent(screenId, appendUserData(params, userState))
            }
        } else {
            if(isDebug)
                LogManager.logDebug("ANALYTICS SCREEN EVENT: $screenId params: ${appendUserData(params, userState)}")
        }
    }

    /**
     * Used to log general user events (such as clicking a button).
     * Events can have event specific parameters, but typically not screen params.
     * Parameters are used to determine at what point, or for what reason the event is referenced.
     */
    fun logEvent(context: Context, eventId: String, params: Map<String, String> = emptyMap(), userState: AnalyticsUserState) {
        if (canReportAnalytics()) {
            if (isDebug) {
                LogManager.logDebug("ANALYTICS EVENT: $eventId params: ${appendUserData(params, userState)}")
            } else {
                FirebaseAnalytics.getInstance(context).logEvent(eventId, appendUserData(params, userState).toBundle())
                FlurryAgent.logEvent(eventId, appendUserData(params, userState))
            }
        } else {
            if(isDebug)
                LogManager.logDebug("ANALYTICS EVENT: $eventId params: ${appendUserData(params, userState)}")
        }
    }

    /**
     * The caller's map is copied, never modified. User fields are added only when the user has
     * opted in, and they overwrite any keys with the same name. For example, {a=1} becomes {a=1,
     * UserType=Free, UserId=42}.
     */
    private fun appendUserData(parameters: Map<String, String>, userState: AnalyticsUserState): Map<String,String>{
        if(AnalyticsSettings.privacyAnalyticsEnabled) {
            val result = parameters.toMutableMap()
            result[AnalyticsUserStatus.UserTypeKey] = userState.status.analyticsParam
            result[AnalyticsUserState.UserIdKey] = userState.userId.toString()
            return result
        }
        return parameters
    }

    /**
     * Call this after changing privacyAnalyticsEnabled so both SDKs follow the new choice.
     */
    fun toggleAnalyticsEnabled(context: Context){
        toggleFlurryEnabled()
        toggleFirebaseEnabled(context)
    }

    private fun toggleFlurryEnabled(){
        val dataSaleOptOut = !AnalyticsSettings.privacyAnalyticsEnabled //Flurry reverses opt in value!

        FlurryAgent.setDataSaleOptOut(dataSaleOptOut)
        // Opting out also asks Flurry to delete data it has already collected.
        if(dataSaleOptOut)
            FlurryAgent.deleteData()
    }

    private fun toggleFirebaseEnabled(context: Context) {
        // Firebase collection follows the opt-in setting alone. isDebug is not consulted here.
        FirebaseAnalytics.getInstance(context)
            .setAnalyticsCollectionEnabled(AnalyticsSettings.privacyAnalyticsEnabled)
    }
}

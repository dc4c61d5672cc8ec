/*
 * Wraps Firebase Crashlytics so that collection and breadcrumb logging happen only in non-debug
 * builds where the user has left crash reporting enabled. initCrashReporting stores the debug flag
 * and applies that combined switch. toggleCrashReportingEnabled reapplies the switch and should
 * follow any change to privacyCrashReportingEnabled. Each public log method writes a category
 * label, then an optional extra line, then records the throwable as a non-fatal exception.
 */
package com.torlador.analytics

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Manages exception reporting
 */
object CrashManager {

    /**
     * Stays false until initCrashReporting runs, so earlier calls treat the build as release.
     */
    private var isDebug = false

    /**
     * Initialize crash reporting.
     */
    fun initCrashReporting(isDebug: Boolean){
        this.isDebug = isDebug
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(isCrashReportingEnabled())
    }

    /**
     * Reads the preference on each call, which requires AnalyticsSettings to be initialized first.
     */
    private fun isCrashReportingEnabled(): Boolean = !isDebug && AnalyticsSettings.privacyCrashReportingEnabled

    fun toggleCrashReportingEnabled(){
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(isCrashReportingEnabled())
    }

    /**
     * Log message for crash report
     */
    private fun log(log: String){
        if(!isCrashReportingEnabled()) return
        FirebaseCrashlytics.getInstance().log(log)
    }

    fun logApiException(throwable: Throwable, additionalLogInfo: String? = null){
        if(!isCrashReportingEnabled()) return
        // The breadcrumb lines are logged before recordException so that Crashlytics attaches them
        // to this report.
        log("Api Exception")
        if(additionalLogInfo!=null)
            log(additionalLogInfo)
        logException(throwable)
    }

    fun logNetworkMappingException(throwable: Throwable, additionalLogInfo: String? = null){
        if(!isCrashReportingEnabled()) return
        log("Api Mapping Exception")
        if(additionalLogInfo!=null)
            log(additionalLogInfo)
        logException(throwable)
    }

    fun logDatabaseException(throwable: Throwable, additionalLogInfo: String? = null){
        if(!isCrashReportingEnabled()) return
        log("Database Exception")
        if(additionalLogInfo!=null)
            log(additionalLogInfo)
        logException(throwable)
    }

    fun logNetworkFormatException(throwable: Throwable, additionalLogInfo: String? = null){
        if(!isCrashReportingEnabled()) return
        log("Api Format Exception")
        if(additionalLogInfo!=null)
            log(additionalLogInfo)
        logException(throwable)
    }

    /**
     * Log exception for crash report
     */
    private fun logException(throwable: Throwable){
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

}

/*
 * Holds compile-time string constants for analytics: a Flurry key, begin and complete event names
 * for registration, change and upgrade flows, an account-created event, a web page view event, a
 * URL parameter key and source labels.
 */
package com.torlador.analytics

object AnalyticsConfig {
    // Analytics service configurations
    const val FLURRY_KEY = "YOUR_FLURRY_API_KEY"

    const val Event_Account_Created = "Account_Created"
    const val Event_Change_Begin = "change_begin"
    const val Event_Change_Complete = "change_complete"
    const val Event_Register_Begin = "reg_begin"
    const val Event_Register_Complete = "reg_complete"
    const val Event_Upgrade_Begin = "upgrade_begin"
    const val Event_Upgrade_Complete = "upgrade_complete"
    const val NoOpScreenView = ""
    const val Param_Url = "url"
    const val SourceUniversalLink = "universal_link"
    const val SourceUnknown = "unknown"
    const val WebPageView = "Web_Page_View"
}

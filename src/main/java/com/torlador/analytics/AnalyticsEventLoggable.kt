/*
 * Declares a contract for objects supplying an analytics event name and string parameters.
 */
package com.torlador.analytics

interface AnalyticsEventLoggable {
    val logEventName: String
    val logParams: Map<String, String>
}

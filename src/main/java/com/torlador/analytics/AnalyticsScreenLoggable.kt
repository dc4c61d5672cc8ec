/*
 * Declares a contract for types exposing string parameters that describe a screen view.
 */
package com.torlador.analytics

interface AnalyticsScreenLoggable {
    val screenParams: Map<String, String>
}

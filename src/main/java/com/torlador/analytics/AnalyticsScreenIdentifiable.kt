/*
 * Declares a contract for types exposing a string identifier for a screen.
 */
package com.torlador.analytics

interface AnalyticsScreenIdentifiable {
    val screenId: String
}

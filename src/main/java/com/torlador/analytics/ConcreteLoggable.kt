package com.torlador.analytics

/**
 * Convenience class for logging
 */
data class ConcreteLoggable(
    override var logEventName: String,
    override var logParams: Map<String, String>
) : AnalyticsEventLoggable

package com.zalrano.android.core.unit

import com.torlador.analytics.AnalyticsEventLoggable

/**
 * value is the string that UnitSettings stores and the server sends as the user's units, so
 * existing values must not be changed or reused.
 */
enum class UnitType(val value: String): AnalyticsEventLoggable {
    Imperial("imperial"),
    Metric("metric");

    fun title(): String {
        return when (this) {
            Imperial -> "Imperial"
            Metric -> "Metric"
        }
    }

    fun subTitle(): String {
        return when (this) {
            Imperial -> "ºF, mph, feet"
            Metric -> "ºC, km/h, meters"
        }
    }

    companion object
    {
        const val Param_Unit_Type = "unit_type"
        const val Toggle_Unit_Type = "Toggle_Unit_Type"

        // This maps a stored value to its case. If two cases shared a value, associateBy would
        // keep only the later one.
        private val map = UnitType.values().associateBy(UnitType::value)
        // This returns null for a value that matches no case.
        fun from(type: String?) = map[type]
        fun current(): UnitType {
            // Unset storage, and any unknown stored value, reads as Imperial.
            return UnitSettings.unitType
        }
    }

    override val logEventName: String
        get() = Toggle_Unit_Type

    /**
     * The logged value is the display title, so renaming a title changes the analytics values.
     */
    override val logParams: Map<String, String>
        get() = mapOf(Param_Unit_Type to title())

    fun temperatureLabel(): String {
        return when (this) {
            Imperial -> "ºF"
            Metric -> "ºC"
        }
    }

    fun speedLabel(): String {
        return when (this) {
            Imperial -> "mph"
            Metric -> "km/h"
        }
    }

    fun distanceLabel(): String {
        return when (this) {
            Imperial -> "mi"
            Metric -> "km"
        }
    }

    fun elevationLabel(): String {
        return when (this) {
            Imperial -> "ft"
            Metric -> "m"
        }
    }

}

package com.torlador.unit

import com.torlador.analytics.AnalyticsEventLoggable

/**
 * value is the Int that UnitSettings stores, so existing numbers must not be changed or reused.
 */
enum class UnitType(val value: Int): AnalyticsEventLoggable {
    US(0),
    Canada(1),
    UK(2),
    International(3);

    fun title(): String {
        return when (this) {
            US -> "USA"
            Canada -> "Canada"
            UK -> "UK"
            International -> "International"
        }
    }

    fun subTitle(): String {
        return when (this) {
            US -> "ºF, mph, feet"
            Canada -> "ºC, km/h, meters"
            UK -> "ºC, mph, feet"
            International -> "ºC, m/s, meters"
        }
    }

    companion object
    {
        const val Param_Unit_Type = "unit_type"
        const val Toggle_Unit_Type = "Toggle_Unit_Type"

        // This maps a stored Int to its case. If two cases shared a value, associateBy would keep
        // only the later one.
        private val map = UnitType.values().associateBy(UnitType::value)
        // This returns null for an Int that matches no case.
        fun from(type: Int) = map[type]
        fun current(): UnitType {
            // Unset storage reads as 0, which is US. Any unknown stored number also falls back to
            // US.
            return from(UnitSettings.unitType) ?: US
        }
    }

    override fun logEventName(): String {
        return Toggle_Unit_Type
    }

    override fun logParamName(): String {
        return Param_Unit_Type
    }

    /**
     * The logged value is the display title, so renaming a title changes the analytics values.
     */
    override fun logValue(): String {
        return title()
    }

    fun temperatureLabel(): String {
        return when (this) {
            US -> "ºF"
            Canada, UK, International -> "ºC"
        }
    }

    fun speedLabel(): String {
        return when (this) {
            US, UK -> "mph"
            Canada -> "km/h"
            International -> "m/s"
        }
    }

    fun distanceLabel(): String {
        return when (this) {
            US, UK -> "mi"
            Canada, International -> "km"
        }
    }

    fun elevationLabel(): String {
        return when (this) {
            US, UK -> "ft"
            Canada, International -> "m"
        }
    }

}

/*
 * Maps precipitation code strings to enum entries and each entry to its colour resource.
 */
package com.torlador.model

import com.torlador.R

enum class PrecipType(val value: String) {
    None(value = "N"),
    Snow(value = "S"),
    Mix(value = "RS"),
    Rain(value = "R");

    fun color(): Int = when(this) {
            None -> R.color.PrecipNone
            Snow -> R.color.PrecipSnow
            Mix -> R.color.PrecipMix
            Rain -> R.color.PrecipRain
    }

    companion object {
        /**
         * Built once from values(). from() returns null for any code not listed, for example "X".
         */
        private val map = values().associateBy(PrecipType::value)

        fun from(type: String): PrecipType? = map[type]
    }
}

/*
 * Holds shared constant defaults for weather, score and risk fields and a precipitation colour.
 */
package com.torlador.model.domain

object Defaults {

    /**
     * Weather fields share -9999; score and risk below default to 0.
     */
    const val DEFAULT_TEMPERATURE = -9999
    const val DEFAULT_POP = -9999
    const val DEFAULT_CLOUD_COVER = -9999
    const val DEFAULT_THUNDER = -9999
    const val DEFAULT_WIND_DIRECTION = -9999
    const val DEFAULT_WIND_SPEED = -9999
    const val DEFAULT_STORM_SPEED = -9999
    const val DEFAULT_STORM_DIRECTION = -9999
    const val DEFAULT_SCORE = 0
    const val DEFAULT_RISK = 0

    const val PRECIP_COLOR = "#999999"
}

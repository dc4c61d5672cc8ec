/*
 * Plain legend that turns its steps into pairs of stop value and parsed color int.
 */
package com.torlador.model.domain.map

import android.graphics.Color
import kotlin.Pair

class TileSourceLegendModel {
    var min = 0
    var max = 0
    var scale = 0.0
    var units = ""
    var unitsShort = ""
    var steps: List<TileSourceLegendStepModel> = listOf()
    var groups: List<TileSourceLegendGroupModel> = listOf()

    fun toFillStopArray(): List<Pair<Double, Int>> =
        steps.map { it.step to Color.parseColor(it.color) }

    /**
     * Drops steps without a dark color and gives null, not an empty list, when none have one.
     */
    fun toDarkFillStopArray(): List<Pair<Double, Int>>? =
        steps
            .filter { it.colorDark != null }
            .takeIf { it.isNotEmpty() }
            ?.map { it.step to Color.parseColor(it.colorDark) }
}

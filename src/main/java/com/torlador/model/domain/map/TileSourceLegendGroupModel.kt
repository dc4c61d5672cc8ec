/*
 * Plain legend group; displayLabel uses shortLabel unless it is null or empty, otherwise label.
 */
package com.torlador.model.domain.map

class TileSourceLegendGroupModel {
    var label = ""
    var shortLabel: String? = null
    var maxValue = 0.0

    fun displayLabel(): String = shortLabel?.takeIf { it.isNotEmpty() } ?: label
}

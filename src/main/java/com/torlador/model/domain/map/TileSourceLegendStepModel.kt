/*
 * Plain copy of a legend step: its stop value, its color and an optional dark color.
 */
package com.torlador.model.domain.map

class TileSourceLegendStepModel {
    var step = 0.0
    var color = ""
    var colorDark: String? = null
}

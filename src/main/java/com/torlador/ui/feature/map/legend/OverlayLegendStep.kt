/*
 * Mutable holder for a legend step's color, optional colorDark and step text.
 */
package com.torlador.ui.feature.map.legend

data class OverlayLegendStep(var color: Int, var colorDark: Int? = null, var step: String? = null)

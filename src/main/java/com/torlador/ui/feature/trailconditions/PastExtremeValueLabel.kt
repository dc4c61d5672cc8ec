/*
 * Holds one numeric scale point together with its display text.
 */
package com.torlador.ui.feature.trailconditions

data class PastExtremeValueLabel(
    var value: Double,
    var label: String
)

/*
 * Holds five mutable labelled values named min, first, median, third and max.
 */
package com.torlador.model

data class Extremes (
    var min: ExtremeValueLabel,
    var first: ExtremeValueLabel,
    var median: ExtremeValueLabel,
    var third: ExtremeValueLabel,
    var max: ExtremeValueLabel
)

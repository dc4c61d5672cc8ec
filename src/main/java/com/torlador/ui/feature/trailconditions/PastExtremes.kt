/*
 * Groups five labelled scale points, running from min through the quartiles to max.
 */
package com.torlador.ui.feature.trailconditions

data class PastExtremes(
    var min: PastExtremeValueLabel,
    var first: PastExtremeValueLabel,
    var median: PastExtremeValueLabel,
    var third: PastExtremeValueLabel,
    var max: PastExtremeValueLabel
)

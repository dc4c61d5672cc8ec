/*
 * Pairs a numeric value with its display label; both fields are mutable.
 */
package com.torlador.model

data class ExtremeValueLabel (
    var value: Double,
    var label: String
)

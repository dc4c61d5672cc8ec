/*
 * Holds a source string and whether a trial was requested.
 */
package com.torlador.ui.feature.applinks.instructions

data class CreateAccountInstructions (
    val source: String,
    val trialRequested: Boolean
)

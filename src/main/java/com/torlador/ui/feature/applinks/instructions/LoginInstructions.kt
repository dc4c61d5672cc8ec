/*
 * Holds a single source string describing a login navigation.
 */
package com.torlador.ui.feature.applinks.instructions

data class LoginInstructions(
    val source: String,
)

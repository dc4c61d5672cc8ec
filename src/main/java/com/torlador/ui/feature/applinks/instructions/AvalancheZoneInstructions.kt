/*
 * Immutable value pairing a Long id with its NavInstructions.
 */
package com.torlador.ui.feature.applinks.instructions

data class AvalancheZoneInstructions (
    val id: Long,
    val instructions: NavInstructions
)

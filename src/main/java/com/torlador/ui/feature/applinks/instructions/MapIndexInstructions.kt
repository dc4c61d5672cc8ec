/*
 * Wraps one NavInstructions value for navigating to the map index.
 */
package com.torlador.ui.feature.applinks.instructions

data class MapIndexInstructions(
    val instructions: NavInstructions,
)

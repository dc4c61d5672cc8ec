/*
 * Pairs a mountain id with the NavInstructions used to reach it.
 */
package com.torlador.ui.feature.applinks.instructions

data class MountainDetailInstructions(
    val id: Long,
    val instructions: NavInstructions,
)

/*
 * Immutable pair of a Long id and NavInstructions, compared by value.
 */
package com.torlador.ui.feature.applinks.instructions

data class ContentDetailInstructions (
    val id: Long,
    val instructions: NavInstructions
)

/*
 * Holds an id, an optional postId defaulting to null, and NavInstructions.
 */
package com.torlador.ui.feature.applinks.instructions

data class DailyReadDetailInstructions (
    val id: Long,
    val postId: Long? = null,
    val instructions: NavInstructions
)

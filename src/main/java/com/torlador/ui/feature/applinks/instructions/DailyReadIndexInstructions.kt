/*
 * Wraps only NavInstructions; equality and hashing come from the data class.
 */
package com.torlador.ui.feature.applinks.instructions

data class DailyReadIndexInstructions (
        val instructions: NavInstructions
)

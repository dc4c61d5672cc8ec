/*
 * Holds only whether an upgrade navigation should clear the stack to root.
 */
package com.torlador.ui.feature.applinks.instructions

data class UpgradeInstructions(
    val clearToRoot: Boolean,
)

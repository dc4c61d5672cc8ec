/*
 * Open holder of clear-to-root, animation and segment; as a plain class it compares by reference,
 * not by value.
 */
package com.torlador.ui.feature.applinks.instructions

import com.torlador.ui.feature.main.MainSegment
import com.torlador.ui.model.AnimationOption

open class NavInstructions(
    val clearToRoot: Boolean,
    val animationOption: AnimationOption,
    val mainSegment: MainSegment,
)

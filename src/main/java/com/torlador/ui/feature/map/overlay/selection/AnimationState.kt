/*
 * Paused or playing animation state; each state shows the icon of the action that toggles it.
 */
package com.torlador.ui.feature.map.overlay.selection

import androidx.annotation.DrawableRes
import com.torlador.ui.R

internal enum class AnimationState {
    Paused, Playing;

    @DrawableRes
    fun image(): Int = when (this) {
        Paused -> R.drawable.ic_play
        Playing -> R.drawable.ic_pause
    }
}

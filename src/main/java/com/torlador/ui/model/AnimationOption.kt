/*
 * Screen-transition styles for starting activities, each turned into an ActivityOptionsCompat
 * built from one enter and one exit animation resource, so a caller can pass the options when it
 * launches an activity.
 */
package com.torlador.ui.model

import android.content.Context
import androidx.core.app.ActivityOptionsCompat
import com.torlador.ui.R

enum class AnimationOption {
    UpDown,
    LeftRight,
    Alpha,
    None;

    fun compatAnimation(context: Context): ActivityOptionsCompat? {
        return when (this) {
            UpDown -> ActivityOptionsCompat.makeCustomAnimation(
                context,
                R.anim.slide_up,
                R.anim.no_change
            )
            LeftRight -> ActivityOptionsCompat.makeCustomAnimation(
                context,
                R.anim.enter_from_right,
                R.anim.exit_to_left
            )
            Alpha -> ActivityOptionsCompat.makeCustomAnimation(context, R.anim.fade_in, R.anim.fade_out)
            // With null there are no custom options, so the launch uses the system's default
            // transition.
            None -> null
        }
    }
}

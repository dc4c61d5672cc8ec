/*
 * Records in the shared Settings that the intro has been shown.
 */
package com.torlador.ui.feature.intro

import androidx.lifecycle.ViewModel
import com.torlador.settings.Settings

class IntroCustomizeViewModel : ViewModel() {

    internal fun setIntroShown() {
        Settings.introShown = true
    }

}

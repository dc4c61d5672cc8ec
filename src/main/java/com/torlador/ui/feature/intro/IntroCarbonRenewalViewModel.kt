/*
 * Always returns IntroStep.Customize as the next intro step.
 */
package com.torlador.ui.feature.intro

import androidx.lifecycle.ViewModel

class IntroCarbonRenewalViewModel : ViewModel() {
    internal fun nextStep(): IntroStep {
        return IntroStep.Customize
    }
}

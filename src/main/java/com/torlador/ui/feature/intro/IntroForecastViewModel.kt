/*
 * Supplies the step the forecast intro page moves to, which is CarbonRemoval.
 */
package com.torlador.ui.feature.intro

import androidx.lifecycle.ViewModel

class IntroForecastViewModel : ViewModel() {

    internal fun nextStep(): IntroStep {
        return IntroStep.CarbonRemoval
    }

}

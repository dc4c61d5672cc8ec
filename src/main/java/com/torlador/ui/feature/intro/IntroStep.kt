/*
 * Lists the three intro steps, each mapped to its fragment and its fragment-manager tag;
 * Serializable lets currentStep be stored in a Bundle.
 */
package com.torlador.ui.feature.intro

import androidx.fragment.app.Fragment

import java.io.Serializable

sealed class IntroStep(
    val value: Int
) : Serializable {

    object Forecast : IntroStep(1)
    object CarbonRemoval : IntroStep(2)
    object Customize : IntroStep(3)

    fun fragment(): Fragment =
        when (this) {
            is Forecast -> IntroForecastFragment.newInstance()
            is CarbonRemoval -> IntroCarbonRemovalFragment.newInstance()
            is Customize -> IntroCustomizeFragment.newInstance()
        }

    /**
     * Tags must stay distinct per step, or findFragmentByTag would reuse another step's page.
     */
    fun tag(): String =
        when (this) {
            is Forecast -> "IntroForecastFragment"
            is CarbonRemoval -> "IntroCarbonRemovalFragment"
            is Customize -> "IntroCustomizeFragment"
        }
}

package com.torlador.ui.feature.trailconditions

import com.torlador.model.domain.mountain.MountainModel

/**
 * Receives the taps on a ConditionsBanner.
 */
interface ConditionsBannerDelegate {

    /**
     * Called when a PRO member taps the conditions of [mountain].
     */
    fun conditionsBannerButtonTapped(mountain: MountainModel)

    /**
     * Called when a user without PRO taps the upgrade prompt.
     */
    fun conditionsUpgradeButtonTapped()
}

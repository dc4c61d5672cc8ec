/*
 * Backs the map overlay picker. refreshOverlays reads the available overlays from OverlayProvider,
 * keeps those whose category is visible, groups them by category and gathers the ones with credit
 * text. refreshSelectedOverlay changes the selection and stores it in MapSettings, and membership
 * checks read UserRepository.
 */
package com.torlador.ui.feature.map.options.overlay

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.torlador.model.domain.user.UserRepository
import com.torlador.ui.feature.map.config.MapSettings
import com.torlador.ui.feature.map.overlay.overlays.base.Overlay
import com.torlador.ui.feature.map.overlay.overlays.standard.NoneOverlay
import com.torlador.ui.feature.map.overlay.provider.OverlayProvider
import javax.inject.Inject

class MapOverlayViewModel @Inject constructor(application: Application, private val userRepository: UserRepository) : AndroidViewModel(application) {

    internal var groupedOverlays: List<MapOverlayGroup> = emptyList()
    /**
     * Starts from whatever overlay the provider reports as current when the view model is built.
     */
    internal var selectedOverlay: Overlay? = OverlayProvider.currentOverlay(getApplication())
    internal var creditedOverlays = listOf<Overlay>()

    internal val upgradeText = "The high-resolution map overlays listed below are available exclusively to All-Access subscribers."

    internal fun refreshOverlays() {

        val overlays = OverlayProvider.availableOverlays(getApplication(), false).filter { it.category?.isVisible == true }
        // Categories are deduplicated by id, so two overlays sharing category id 3 produce one
        // group, and groups are ordered by ascending sortWeight.
        val categories = overlays.mapNotNull { it.category }.distinctBy { it.id }.sortedBy { it.sortWeight }
        groupedOverlays = categories.map { category -> MapOverlayGroup(category, overlays.filter { it.category?.id == category.id }) }
        creditedOverlays = groupedOverlays.flatMap { it.overlays }.filter { it.credit.isNotEmpty() }
    }

    internal fun canSelectOverlay(overlay: Overlay): Boolean {
        // Overlays not flagged all-access are open to everyone, while flagged ones need a pro
        // member.
        return !overlay.isAllAccess || userRepository.isProMember
    }

    internal fun refreshSelectedOverlay(overlay: Overlay) {

        val isNone = overlay.shortName == NoneOverlay.shortName
        val reselectingCurrentOverlay = (selectedOverlay != null && overlay.shortName == selectedOverlay?.shortName)

        // Choosing the none overlay, or picking the current overlay again, clears the selection,
        // so a second tap toggles an overlay off.
        selectedOverlay = if (isNone || reselectingCurrentOverlay) {
            null
        } else {
            overlay
        }

        // An empty string is stored when nothing is selected.
        MapSettings.mapOverlay = selectedOverlay?.shortName ?: ""
    }

    internal fun isProMember(): Boolean {
        return userRepository.isProMember
    }

    internal fun isTrialMember(): Boolean {
        return userRepository.isTrialMember
    }
}

/*
 * Resolves the entity a map screen should show. Callers set activeEntityType and activeEntityId,
 * then call initialize. initialize looks the id up in the location or avalanche-zone repository
 * and stores the result in activeEntity. If the lookup returns null, or the type is anything else
 * such as None, activeEntity gets an empty ActiveEntity, so every path through initialize assigns
 * it.
 */
package com.torlador.ui.feature.location

import androidx.lifecycle.ViewModel
import com.torlador.model.domain.avalanche.AvalancheZoneRepository
import com.torlador.model.domain.mountain.LocationRepository
import com.torlador.model.domain.user.UserRepository
import com.torlador.network.client.AvalancheClient
import com.torlador.network.client.MountainClient
import com.torlador.ui.feature.map.activeentity.ActiveEntity
import com.torlador.ui.feature.map.activeentity.ActiveEntityType
import com.torlador.ui.feature.map.config.MapSettings
import com.torlador.ui.feature.map.overlay.overlays.standard.AvalancheOverlay
import javax.inject.Inject

class ActiveEntityMapViewModel @Inject constructor(
  internal val mountainClient: MountainClient,
  internal val avalancheClient: AvalancheClient,
  private val locationRepository: LocationRepository,
  private val avalancheZoneRepository: AvalancheZoneRepository,
  private val userRepository: UserRepository
) : ViewModel() {

  internal var activeEntityType: ActiveEntityType = ActiveEntityType.None
  internal var activeEntityId: Long = 0L
  internal var isMapReady: Boolean = false
  /**
   * Because this is lateinit, reading it before initialize has run throws; initialize assigns it
   * on every branch.
   */
  internal lateinit var activeEntity: ActiveEntity

  internal fun initialize() {
    // This is the shared fallback for every failed lookup and unsupported type.
    val error = {
      activeEntity = ActiveEntity()
    }
    when (activeEntityType) {
      ActiveEntityType.Location -> {
        locationRepository.viewModelWithId(activeEntityId)
          ?.let { activeEntity = ActiveEntity(it) }
          ?: error()
      }
      ActiveEntityType.AvalancheZone -> {
        // The overlay switch happens before the zone lookup, so it stays in effect even when the
        // lookup returns null.
        if (userRepository.isProMember) {
          // Automatically set the Pro overlay
          MapSettings.mapOverlay = AvalancheOverlay.shortName
        }
        avalancheZoneRepository.viewModelWithId(activeEntityId)
          ?.let { activeEntity = ActiveEntity(it) }
          ?: error()
      }
      else -> error()
    }
  }
}

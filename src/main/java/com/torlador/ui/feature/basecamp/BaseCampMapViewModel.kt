/*
 * Holds map state for the user's favorite locations. A caller sets favoriteLocationIds and calls
 * refresh to load the matching mountains from the repository, and favoriteMarkers then turns them
 * into map markers, so refresh must run before markers are read.
 */
package com.torlador.ui.feature.basecamp

import androidx.lifecycle.ViewModel

import com.mapbox.geojson.Point
import com.torlador.model.domain.mountain.LocationRepository
import com.torlador.model.domain.mountain.MountainModel
import com.torlador.network.client.AvalancheClient
import com.torlador.network.client.MountainClient
import com.torlador.ui.feature.map.model.MountainMarker

import javax.inject.Inject

class BaseCampMapViewModel @Inject constructor(
    private val locationRepository: LocationRepository,
    internal val mountainClient: MountainClient,
    internal val avalancheClient: AvalancheClient
) : ViewModel() {

  internal var isMapReady = false
  internal var hasHadInitialZoom = false

  internal var favoriteLocationIds: LongArray = longArrayOf()
  private var favoriteMountains: List<MountainModel> = listOf()

  internal fun refresh() {
    favoriteMountains = locationRepository.viewModelWithIds(favoriteLocationIds, true)
  }

  /**
   * Mountains without a location are dropped, and Point.fromLngLat takes longitude before
   * latitude.
   */
  fun favoriteMarkers(): List<MountainMarker> = favoriteMountains.filter { it.hasLocation() }.map {
    MountainMarker(
        it.id,
        it.displayName(),
        point = Point.fromLngLat(it.longitude, it.latitude)
    )
  }
}

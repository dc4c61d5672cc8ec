package com.torlador.ui.feature.explore

import android.location.Location

import com.torlador.ui.feature.map.extensions.toLatLng
import com.torlador.ui.feature.map.zoomToLocation

internal class LocationZoomFunction(private val fragment: ExploreMapFragment) : (Location) -> Unit {

	/**
	 * Zoom the map to the given location.
	 * @param location The location to zoom to.
	 */
	override fun invoke(location: Location) {
		// Does nothing while mapDelegate is null. The zoom level is always fixed at 10.
		fragment.mapDelegate
			?.zoomToLocation(location.toLatLng(), 10.0, true)
	}
}

package com.torlador.ui.feature.map.model

import com.mapbox.geojson.Point

/**
 * Represents a point of interest (POI) displayed on the map, specifically for a mountain.
 *
 * @property id The unique identifier for the marker, corresponding to the mountain's ID.
 * @property name The name of the mountain.
 * @property value A display value for the mountain, defaults to an empty string.
 * @property point The geographical coordinate (longitude, latitude) of the mountain.
 */
data class MountainMarker(
    var id: Long,
    var name: String,
    var value: String = "",
    var point: Point
)

/*
 * Holds the map's currently selected item, either a mountain location or an avalanche zone, filled
 * from the matching domain model by a secondary constructor. Each of those constructors sets the
 * kind, id, title, analytics parameters and a bottom padding converted from dp to pixels, plus
 * either a point or a bounding box. The empty constructor leaves the type None and every other
 * field at its default.
 */
package com.torlador.ui.feature.map.activeentity

import com.mapbox.geojson.BoundingBox
import com.mapbox.mapboxsdk.geometry.LatLng
import com.torlador.model.domain.avalanche.AvalancheZoneModel
import com.torlador.model.domain.mountain.MountainModel
import com.torlador.ui.feature.map.extensions.toLatLng
import com.torlador.utility.extensions.dpToPx

class ActiveEntity {
   var type: ActiveEntityType = ActiveEntityType.None
   var id: Long = 0
   var boundingBox: BoundingBox? = null
   var latLng: LatLng? = null
   var title: String = ""
   var bottomPadding: Float = 0f
   var analyticsParams: Map<String, String> = emptyMap()

   constructor() {}

   constructor(location: MountainModel) {
      type = ActiveEntityType.Location
      id = location.id
      bottomPadding = 180f.dpToPx()
      // Stays null when the mountain has no location; boundingBox is never set for a location.
      latLng = location.location()?.toLatLng()
      title = location.displayName()
      analyticsParams = location.screenParams
   }

   constructor(avalancheZone: AvalancheZoneModel) {
      type = ActiveEntityType.AvalancheZone
      id = avalancheZone.id
      bottomPadding = 200f.dpToPx()
      // Arguments run west, south, east, north, so min X is a longitude and min Y a latitude;
      // zones without a box keep null, and latLng is never set for a zone.
      boundingBox = if (avalancheZone.hasBoundingBox)
         BoundingBox.fromLngLats(avalancheZone.boundingBoxMinX,
            avalancheZone.boundingBoxMinY,
            avalancheZone.boundingBoxMaxX,
            avalancheZone.boundingBoxMaxY)
      else
         null
      title = avalancheZone.displayZoneName()
      analyticsParams = avalancheZone.screenParams
   }
}

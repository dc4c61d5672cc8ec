/*
 * Moves the map camera to a point, a bounding box, the current markers, a fixed default spot or
 * the last saved position, and saves the camera so it can be restored. Each move first asks
 * mapPadding for a left, top, right, bottom inset array, so the target is framed inside the padded
 * area. When there is nothing to frame, most methods fall back to zoomToFitDefault.
 * persistCoordinates writes the MapSettings values that zoomToSavedSettings later reads. Every
 * camera call does nothing while map is null.
 */
package com.torlador.ui.feature.map

import com.mapbox.geojson.BoundingBox
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.torlador.ui.feature.map.config.MapConfig
import com.torlador.ui.feature.map.config.MapSettings
import com.torlador.ui.feature.map.extensions.isValidZoom
import com.torlador.ui.feature.map.extensions.toLatLng
import com.torlador.utility.extensions.dpToPx
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Frames the target like zoomToLocation, but always eases over the given duration in milliseconds
 * instead of choosing between an animated and an instant move.
 */
fun MapDelegate.easeTo(latLng: LatLng, zoom: Double, duration: Int) {
  val padding = mapPadding()
  val position =
    CameraPosition.Builder()
      .target(latLng)
      .zoom(zoom)
      .padding(padding[0], padding[1], padding[2], padding[3])
      .build()
  map?.easeCamera(CameraUpdateFactory.newCameraPosition(position), duration)
}

fun MapDelegate.zoomToLocation(latLng: LatLng, zoom: Double, animated: Boolean) {
  val padding = mapPadding()
  val position =
    CameraPosition.Builder()
      .target(latLng)
      .zoom(zoom)
      .padding(padding[0], padding[1], padding[2], padding[3])
      .build()
  val update = CameraUpdateFactory.newCameraPosition(position)
  // When animated is false, the camera jumps at once.
  if (animated) map?.animateCamera(update) else map?.moveCamera(update)
}

fun MapDelegate.zoomToBoundingBox(boundingBox: BoundingBox, animated: Boolean) {
  val padding = mapPadding()
  val bounds =
    LatLngBounds.Builder()
      .include(boundingBox.northeast().toLatLng())
      .include(boundingBox.southwest().toLatLng())
      .build()
  // newLatLngBounds chooses the zoom itself, and the padding is truncated to whole pixels, so 40.7
  // becomes 40.
  val update =
    CameraUpdateFactory.newLatLngBounds(
      bounds,
      padding[0].toInt(),
      padding[1].toInt(),
      padding[2].toInt(),
      padding[3].toInt(),
    )
  if (animated) map?.animateCamera(update) else map?.moveCamera(update)
}

fun MapDelegate.zoomToCoordinate(latLng: LatLng?, animated: Boolean) {
  // A null coordinate shows the default view; any other coordinate is shown at zoom 10.
  if (latLng != null) zoomToLocation(latLng, 10.0, animated) else zoomToFitDefault(animated)
}

fun MapDelegate.zoomToFitVectorMarkerMountains() {
  // With no markers the default view is shown. With one marker the map centers at zoom 10, but
  // only if that marker's geometry is a Point; otherwise nothing happens. With more markers the
  // map frames all Point markers and jumps there without animation.
  if (markerMap.isEmpty()) {
    zoomToFitDefault(animated = true)
  } else if (markerMap.size == 1) {
    markerMap.entries.firstOrNull()?.value?.geometry()?.let { geo ->
      (geo as? Point)?.let { pt -> zoomToLocation(pt.toLatLng(), 10.0, animated = true) }
    }
  } else {
    val builder = LatLngBounds.Builder()
    markerMap.values.forEach { feature ->
      val point = feature.geometry() as? Point
      // A feature whose geometry is not a Point adds nothing to the bounds.
      point?.let { builder.include(it.toLatLng()) }
    }
    val padding = mapPadding()
    map?.moveCamera(
      CameraUpdateFactory.newLatLngBounds(
        builder.build(),
        padding[0].toInt(),
        padding[1].toInt(),
        padding[2].toInt(),
        padding[3].toInt(),
      )
    )
  }
}

fun MapDelegate.zoomToLatLngBounds(bounds: LatLngBounds) {
  val padding = mapPadding()
  map?.moveCamera(
    CameraUpdateFactory.newLatLngBounds(
      bounds,
      padding[0].toInt(),
      padding[1].toInt(),
      padding[2].toInt(),
      padding[3].toInt(),
    )
  )
}

fun MapDelegate.zoomToFitDefault(animated: Boolean) {
  zoomToLocation(LatLng(39.8200, -98.5700), 2.0, animated)
}

fun MapDelegate.zoomToSavedSettings(animated: Boolean) {
  val lat = MapSettings.mapLastLatitude.toDouble()
  val lng = MapSettings.mapLastLongitude.toDouble()
  // A zero latitude or longitude counts as never saved, so lat 0.0 with lng 12.5 shows the default
  // view.
  if (lat != 0.0 && lng != 0.0) {
    val zoom = MapSettings.mapLastZoom.toDouble()
    // If the stored zoom is invalid, zoom 2.0 is used instead.
    val validZoom = if (!zoom.isValidZoom()) 2.0 else zoom
    zoomToLocation(LatLng(lat, lng), validZoom, animated)
  } else {
    zoomToFitDefault(animated)
  }
}

/** persist camera position and zoom so they can be restored later */
fun MapDelegate.persistCoordinates() {
  map?.let {
    // The camera values are read on the calling thread; only the writes to MapSettings run on the
    // io scheduler.
    val lat = it.cameraPosition.target.latitude
    val lng = it.cameraPosition.target.longitude
    val zoom = it.cameraPosition.zoom
    val observer =
      Completable.fromRunnable {
          MapSettings.mapLastLatitude = lat.toFloat()
          MapSettings.mapLastLongitude = lng.toFloat()
          MapSettings.mapLastZoom = zoom.toFloat()
        }
        .observeOn(Schedulers.io())
        .subscribeOn(Schedulers.io())
        .subscribe({ /* NOOP */}) { /* NOOP */}
    // The subscription is kept in observers, so its lifetime follows that collection.
    observers.add(observer)
  }
}

/** compute map padding based on selected entity and edge padding. */
private fun MapDelegate.mapPadding(): DoubleArray {
  val v0 = MapConfig.Ui.edgePadding
  val v1 = MapConfig.Ui.edgePadding
  val v2 = MapConfig.Ui.edgePadding
  // Only the bottom inset grows. With edgePadding 20, 30 dp equal to 90 px and a selected entity
  // whose bottomPadding is 100, the bottom inset is 210.
  val v3 =
    if (selectedEntity == null) {
      MapConfig.Ui.edgePadding + 30f.dpToPx()
    } else {
      MapConfig.Ui.edgePadding + 30f.dpToPx() + (selectedEntity?.bottomPadding ?: 0f)
    }
  return doubleArrayOf(v0, v1, v2, v3)
}

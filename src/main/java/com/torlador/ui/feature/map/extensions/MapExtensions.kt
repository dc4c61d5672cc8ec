/*
 * Converts between Android Location, Mapbox LatLng and GeoJSON Point, swapping coordinate order
 * because Point is built longitude first, and builds a 25-pixel square centred on a screen point.
 */
package com.torlador.ui.feature.map.extensions

import android.graphics.PointF
import android.graphics.RectF
import android.location.Location
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.geometry.LatLng

fun Location.toLatLng(): LatLng = LatLng(latitude, longitude)

fun LatLng.toPoint(): Point = Point.fromLngLat(longitude, latitude)

fun Point.toLatLng(): LatLng = LatLng(latitude(), longitude())

fun PointF.expandedRect(): RectF = 25f.let { rectF ->
        RectF(
            x - rectF / 2,
            y - rectF / 2,
            x + rectF / 2,
            y + rectF / 2
        )
}

/*
 * Holds the offline map screen's state and two helpers. mapLayerOverride picks the base layer
 * recorded with a saved offline region. coordinatesFromPathCutout turns a screen rectangle into a
 * closed ring of map coordinates. The state fields are plain mutable properties set by callers.
 * mapLayerOverride reads only offlineScreenMode and offlineRegion, so both must be set before
 * calling it or it returns null.
 */
package com.torlador.ui.feature.map.offline

import android.graphics.PointF
import android.graphics.RectF

import androidx.lifecycle.ViewModel

import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.maps.Projection
import com.mapbox.mapboxsdk.offline.OfflineRegion
import com.torlador.network.client.AvalancheClient
import com.torlador.network.client.MountainClient
import com.torlador.ui.feature.map.extensions.toPoint
import com.torlador.ui.feature.map.layer.MapLayer
import com.torlador.ui.feature.map.layer.MapLayerProvider

import javax.inject.Inject

import me.toptas.fancyshowcase.FancyShowCaseQueue

class OfflineMapViewModel @Inject constructor(internal val mountainClient: MountainClient,
                                              internal val avalancheClient: AvalancheClient) : ViewModel() {
    internal var isMapLoaded = false
    internal var isMapReady = false
    internal var regionId: String = ""
    internal var offlineScreenMode = OfflineMapActivity.OfflineScreenMode.Create
    internal var coachMark: FancyShowCaseQueue? = null
    internal var offlineRegion: OfflineRegion? = null

    /**
     * Returns null unless the mode is View and the region's metadata parses. Otherwise it returns
     * the first available layer whose shortName or oldShortName equals the stored base layer id,
     * which is also null if none matches.
     */
    internal fun mapLayerOverride(): MapLayer? {
        if (offlineScreenMode == OfflineMapActivity.OfflineScreenMode.View) {
            offlineRegion?.let { offlineRegion ->
                offlineRegion.parseOfflineRegionMetaData()?.let { metaData ->
                    val layerId = metaData.parseBaseLayerId()
                    return MapLayerProvider.availableLayers().firstOrNull {
                        it.shortName == layerId || it.oldShortName == layerId
                    }
                }
            }
        }

        return null
    }

    /**
     * Projects the cutout's four corners from screen pixels to map coordinates, clockwise on
     * screen from top-left. It repeats top-left at the end so the five points close the ring.
     * Example: a cutout from (10,10) to (110,110) gives the corners (10,10), (110,10), (110,110),
     * (10,110) and then (10,10) again.
     */
    internal fun coordinatesFromPathCutout(cutout: RectF, projection: Projection): MutableList<Point> {
        val topLeft = projection.fromScreenLocation(PointF(cutout.left, cutout.top))
        val topRight = projection.fromScreenLocation(PointF(cutout.right, cutout.top))
        val bottomRight = projection.fromScreenLocation(PointF(cutout.right, cutout.bottom))
        val bottomLeft = projection.fromScreenLocation(PointF(cutout.left, cutout.bottom))
        return mutableListOf(
            topLeft.toPoint(), topRight.toPoint(), bottomRight.toPoint(),
            bottomLeft.toPoint(), topLeft.toPoint()
        )
    }
}

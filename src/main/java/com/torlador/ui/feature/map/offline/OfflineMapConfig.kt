/*
 * Central constants for offline map regions: the JSON keys used to store a region's metadata,
 * styling for drawn region polygons and paths, zoom bounds for downloads, and the Mapbox source
 * and layer ids for the drawn shapes. Most values are fixed, but the path width limit and the zoom
 * bounds come from remote config. The width limit is read as soon as the object initializes, while
 * the zoom bounds are read lazily on first access and then cached for the life of the process. The
 * one function clears the Mapbox offline database.
 */
package com.torlador.ui.feature.map.offline

import android.content.Context
import com.zalrano.android.core.unit.milesToMeters
import com.mapbox.mapboxsdk.offline.OfflineManager
import com.torlador.ui.R
import com.torlador.ui.feature.map.config.MapConfig
import com.torlador.ui.remoteconfig.RemoteConfigManager
import com.torlador.ui.remoteconfig.RemoteKeyConfig

object OfflineMapConfig {



    /*-----------------------------+
     | Offline Region Params       |
     +-----------------------------*/

    val JSON_CHARSET: String by lazy {
        "UTF-8"
    }
    val JSON_FIELD_REGION_NAME: String by lazy {
        "FIELD_REGION_NAME"
    }

    val JSON_FIELD_ID: String by lazy {
        "FIELD_ID"
    }

    val JSON_FIELD_BASE_LAYER_ID: String by lazy {
        "FIELD_BASE_LAYER_ID"
    }

    val JSON_FIELD_BASE_LAYER_NAME: String by lazy {
        "FIELD_BASE_LAYER_NAME"
    }

    val JSON_FIELD_POINT: String by lazy {
        "FIELD_POINT"
    }

    val JSON_FIELD_POINTS: String by lazy {
        "FIELD_LINE_POINTS"
    }

    val JSON_FIELD_DATE_FORMAT: String by lazy {
        // The date format is taken from the shared map config, so offline metadata dates follow
        // that format.
        MapConfig.Date.mapOfflineFormat
    }

    val JSON_FIELD_DATE_CREATED: String by lazy {
        "FIELD_DATE_CREATED"
    }

    val JSON_FIELD_DOWNLOAD_SIZE: String by lazy {
        "FIELD_DOWNLOAD_SIZE"
    }

    const val maxCharacterCount: Int = 50


    /*-----------------------------+
     | Region Rendering Params     |
     +-----------------------------*/

    val offlinePolygonExistingLineOpacity: Float by lazy {
        0.7f
    }

    val offlinePolygonExistingFillOpacity: Float by lazy {
        0.15f
    }

    /**
     * This and the other R.color values are resource ids, not ARGB colors, so they must be
     * resolved through a Context before drawing.
     */
    val offlinePolygonLineColor: Int =
        R.color.Accent

    val offlinePolygonLineWidth: Float by lazy {
        3.0f
    }

    val offlinePolygonFillColor: Int =
        R.color.Accent

    const val pathStrokeOpacity: Double =
        0.8

    const val pathFillOpacity: Double =
        0.5

    /**
     * This is not lazy, so remote config is queried when the object first initializes.
     */
    private val pathMaxMiles: Double =
        RemoteConfigManager.fetchDoubleValue(
            RemoteKeyConfig.mapOfflineMaxWidth
        )

    /**
     * Converted once, on first use; for example, a remote value of 10 miles gives about 16093
     * meters.
     */
    val pathMaxMeters: Double by lazy {
        pathMaxMiles.milesToMeters()
    }

    val pathFillColor: Int =
        R.color.MapBlack

    val pathStrokeColor: Int =
        R.color.AccentDark

    const val pathStrokeWidth: Float =
        4f

    const val pathGutter: Float =
        50f

    /*-----------------------------+
     | Mapbox offline region params |
     +-----------------------------*/

    val offlineRegionMinZoom: Double by lazy {
        // Like the max zoom below, this is cached after the first read, so later remote config
        // updates are not seen by this object.
        RemoteConfigManager.fetchDoubleValue(
            RemoteKeyConfig.mapOfflineMinZoom
        )
    }

    val offlineRegionMaxZoom: Double by lazy {
        RemoteConfigManager.fetchDoubleValue(
            RemoteKeyConfig.mapOfflineMaxZoom
        )
    }

    /**
     * Fixed, unlike the remote-config zoom bounds above.
     */
    const val OfflineRegionDefaultZoom: Double =
        9.0


    /*-----------------------------+
     | Ids for Offline Polygons    |
     +-----------------------------*/

    const val OfflineFillSourceId: String =
        "DRAW_FILL_LAYER_SOURCE_ID"

    const val OfflineFillLayerId: String =
        "DRAW_FILL_LAYER_ID"

    const val OfflineLineSourceId: String =
        "DRAW_LINE_LAYER_SOURCE_ID"

    const val OfflineLineLayerId: String =
        "DRAW_LINE_LAYER_ID"

    const val OfflineLabelLayerId: String =
        "DRAW_LABEL_LAYER_ID"


    /*-----------------------------+
     | Helper Functions            |
     +-----------------------------*/

    fun purgeDatabase(context: Context) {
        // Resetting works asynchronously and reports back through this callback, and it removes
        // every region stored in the offline database.
        OfflineManager.getInstance(context).resetDatabase(object :
            OfflineManager.FileSourceCallback {
            override fun onSuccess() {
                // todo if desired, simply update the list of offline maps to reflect
            }

            override fun onError(message: String) {
            }
        })
    }



}

/*
 * Gathers constants for the map screen: animation and refresh timing, access-token setup, date
 * formats, and style values for markers, text and the camera. MapConfig.initialize must run before
 * a Mapbox map is created, because it hands the token to the Mapbox singleton. In each stops list,
 * every pair starts with a zoom level within the 0 to 18 camera range, followed by the value for
 * that level.
 */
package com.torlador.ui.feature.map.config

import android.content.Context
import com.mapbox.mapboxsdk.Mapbox
import com.torlador.ui.BuildConfig
import com.torlador.ui.R
import com.torlador.utility.extensions.dpToPx

object MapConfig {
   const val animationFrameDuration: Long = 700
   /**
    * Returns 30000 in QA builds, so refreshes come three times as often as with the 90000 used
    * otherwise.
    */
   internal fun refreshTimerDuration(): Long =
      when (BuildConfig.QA_MODE) {
         true -> 30000
         else -> 90000
      }

   private const val mapBoxToken = "YOUR_MAPBOX_ACCESS_TOKEN"
   /**
    * Registers the token with the Mapbox singleton; call it once with a Context before any map
    * view is inflated.
    */
   fun initialize(context: Context) {
      Mapbox.getInstance(context, mapBoxToken)
   }

   /**
    * These are date-format patterns: the overlay pattern adds the weekday and time zone, and the
    * offline pattern adds the year instead.
    */
   object Date {
      // Map date formats
      val mapOverlayFormat: String by lazy {"EEE MMM dd h:mma zzz"}
      val mapOfflineFormat: String by lazy {"MMM dd, yyyy h:mma"}
   }

   object Ui {
      //region Symbol Styles
      internal val symbolFonts = listOf("Open Sans Bold", "Open Sans Regular", "Arial Unicode MS Regular")
      //endregion

      //region Symbol Positioning Configurations
      internal val circleStrokeWidthStops = listOf(0 to 0.85, 6 to 1.75, 8 to 3.25, 11 to 5.0)
      //endregion

      //region Ui
      const val circleOpacity: Float = 1.0f
      const val textFontSize: Float = 12.0f
      const val textFontSizeLarge: Float = 13.0f

      /**
       * Repeats the stroke-width stops exactly, so at zoom 11 both the radius and the stroke width
       * are 5.0.
       */
      internal val circleRadiusStops = listOf(0 to 0.85, 6 to 1.75, 8 to 3.25, 11 to 5.0)
      /**
       * Left and right offsets mirror each other in x and keep y at 0, widening from 0.5 at zoom 0
       * to 0.95 at zoom 9 and 1.6 at zoom 18.
       */
      internal val textOffsetStopsLeft = listOf(0 to floatArrayOf(-0.5f, 0f), 9 to floatArrayOf(-0.95f, 0f), 18 to floatArrayOf(-1.6f, 0f))
      internal val textOffsetStopsRight = listOf(0 to floatArrayOf(0.5f, 0f), 9 to floatArrayOf(0.95f, 0f), 18 to floatArrayOf(1.6f, 0f))

      const val textHaloWidth: Float = 1.0f
      const val textHaloWidthLarge: Float = 1.5f
      //endregion

      internal val edgePadding = 25f.dpToPx().toDouble()
      /**
       * These are colour resource IDs, not colour values, so they must be resolved through a
       * Context before use.
       */
      internal val mapTintColor: Int = R.color.MapGray
      internal val markerSelectedColor: Int = R.color.MapMarkerOrange
      internal val markerDefaultColor: Int = R.color.MapLightGray
      internal val markerUnselectedColor: Int = R.color.MapWhite
      internal val textFontColor: Int = R.color.MapTextWhite
      internal val textHaloColor: Int = R.color.MapTextBlack

      // Mapbox minimum zoom for MapboxMap camera
      const val mapMinimumZoom = 0.0
      // Mapbox maximum zoom for MapboxMap camera
      const val mapMaximumZoom = 18.0
      /**
       * Fallback camera centre, used together with defaultMapZoom when no location is known.
       */
      const val defaultMapLatitude = 39.82 // Default US center
      const val defaultMapLongitude = -98.57 // Default US center
      // Default Map zoom when location isn't defined
      const val defaultMapZoom = 2.0
      const val defaultMapMountainZoom = 10.0

      // A map layer that doesn't exist
      const val layerNone = ""
   }
}

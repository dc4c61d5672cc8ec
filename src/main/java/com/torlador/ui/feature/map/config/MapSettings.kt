/*
 * Persists map screen preferences and the last camera position in one private SharedPreferences
 * file. initialize must be called before any property is read or written, or the lateinit
 * sharedPref throws. Each property reads with its own default and writes through a fresh editor.
 * Some setters commit, writing synchronously, while others apply, writing in the background. reset
 * writes every getter's default back explicitly rather than clearing the file.
 */
package com.torlador.ui.feature.map.config

import android.content.Context
import android.content.SharedPreferences

/**
 * Singleton wrapper on shared preferences
 */
object MapSettings {
   // Keys for retrieving preferences
   private const val MapLayerKey = "MapLayerKey"
   private const val MapOverlayKey = "MapOverlayKey"
   private const val MapOpacityKey = "MapOpacityKey"
   private const val MapShowPointsKey = "MapShowPointsKey"
   private const val MapShowOfflineDownloadsKey = "MapShowOfflineDownloadsKey"
   private const val MapOptionsTabIndexKey = "MapOptionsTabIndexKey"
   private const val MapLastLatitudeKey = "MapLastLatitudeKey"
   private const val MapLastLongitudeKey = "MapLastLongitudeKey"
   private const val MapLastZoomKey = "MapLastZoomKey"
   private const val MapOfflineTutorialShown = "MapOfflineTutorialShown"

   /**
    * Name of the preferences file; it is used only to open that file in initialize.
    */
   private lateinit var key: String
   private lateinit var sharedPref: SharedPreferences

   /**
    * Call once before touching any property; a later call re-points every property to whichever
    * file is named.
    */
   fun initialize(context: Context, sharedPrefKey: String) {
      key = sharedPrefKey
      sharedPref = context.getSharedPreferences(key, Context.MODE_PRIVATE)
   }

   /**
    * Each assignment goes through its setter, so layer, overlay, tab index and the tutorial flag
    * are committed synchronously while the rest are applied in the background.
    */
   fun reset() {
      mapLayer = ""
      mapOverlay = ""
      mapOpacity = MapOpacityDefault
      mapShowPoints = false
      mapShowOfflineDownloads = true
      mapOfflineTutorialShown = false
      mapOptionsTabIndex = 0
      mapLastLatitude = 0f
      mapLastLongitude = 0f
      mapLastZoom = 10f
   }

   //region MapLayer
   private const val MapOpacityDefault = -1f
   /**
    * The elvis keeps the type non-null, because getString is declared nullable.
    */
   var mapLayer: String
      get() = sharedPref.getString(MapLayerKey, "") ?: ""
      set(value) {
         val editor = sharedPref.edit()
         editor.putString(MapLayerKey, value)
         // commit blocks until the value is written, so a layer change is on disk before the
         // setter returns.
         editor.commit()
      }

   var mapOverlay: String
      get() = sharedPref.getString(MapOverlayKey, "") ?: ""
      set(value) {
         val editor = sharedPref.edit()
         editor.putString(MapOverlayKey, value)
         editor.commit()
      }

   var mapOpacity: Float
      get() = sharedPref.getFloat(MapOpacityKey, MapOpacityDefault)
      set(value) {
         val editor = sharedPref.edit()
         editor.putFloat(MapOpacityKey, value)
         // apply returns at once, and a read right afterwards still sees the new value from the
         // in-memory copy.
         editor.apply()
      }

   var mapShowPoints: Boolean
      get() = sharedPref.getBoolean(MapShowPointsKey, false)
      set(value) {
         val editor = sharedPref.edit()
         editor.putBoolean(MapShowPointsKey, value)
         editor.apply()
      }

   var mapShowOfflineDownloads: Boolean
      get() = sharedPref.getBoolean(MapShowOfflineDownloadsKey, true)
      set(value) {
         val editor = sharedPref.edit()
         editor.putBoolean(MapShowOfflineDownloadsKey, value)
         editor.apply()
      }

   var mapOptionsTabIndex: Int
      get() = sharedPref.getInt(MapOptionsTabIndexKey, 0)
      set(value) {
         val editor = sharedPref.edit()
         editor.putInt(MapOptionsTabIndexKey, value)
         editor.commit()
      }
   //endregion

   //region Last Values
   var mapLastLatitude: Float
      get() = sharedPref.getFloat(MapLastLatitudeKey, 0f)
      set(value) {
         val editor = sharedPref.edit()
         editor.putFloat(MapLastLatitudeKey, value)
         editor.apply()
      }

   var mapLastLongitude: Float
      get() = sharedPref.getFloat(MapLastLongitudeKey, 0f)
      set(value) {
         val editor = sharedPref.edit()
         editor.putFloat(MapLastLongitudeKey, value)
         editor.apply()
      }

   var mapLastZoom: Float
      get() = sharedPref.getFloat(MapLastZoomKey, 10f)
      set(value) {
         val editor = sharedPref.edit()
         editor.putFloat(MapLastZoomKey, value)
         editor.apply()
      }
   //endregion

   //region Instruction Visibility
   var mapOfflineTutorialShown: Boolean
      get() = sharedPref.getBoolean(MapOfflineTutorialShown, false)
      set(value) {
         val editor = sharedPref.edit()
         editor.putBoolean(MapOfflineTutorialShown, value)
         editor.commit()
      }
   //endregion
}

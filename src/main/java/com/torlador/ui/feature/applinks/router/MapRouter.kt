/*
 * Parses a map deep link's path segments into saved map settings, then emits navigation
 * instructions that open the map screen. handleUrl reads a base-layer slug, an overlay slug and an
 * "@lat,lon,zoomz" location, and writes each valid piece into the shared MapSettings. Slugs are
 * looked up in local repositories first. On a miss, a coroutine fetches them from MapClient and
 * applies the first match on the main thread. Navigation is emitted through mapIndexInstructions
 * straight away, so a network lookup can finish after observers have already acted on it.
 */
package com.torlador.ui.feature.applinks.router

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zalrano.android.core.location.extension.isValidLatitude
import com.zalrano.android.core.location.extension.isValidLongitude
import com.zalrano.android.core.log.LogManager
import com.torlador.model.domain.map.MapBaseLayerRepository
import com.torlador.model.domain.map.TileSourceRepository
import com.torlador.network.client.MapClient
import com.torlador.network.model.ApiResult
import com.torlador.ui.feature.applinks.instructions.MapIndexInstructions
import com.torlador.ui.feature.applinks.instructions.NavInstructions
import com.torlador.ui.feature.main.MainSegment
import com.torlador.ui.feature.map.config.MapSettings
import com.torlador.ui.feature.map.extensions.isValidZoom
import com.torlador.ui.feature.map.overlay.overlays.base.OverlayNetworkConfig
import com.torlador.ui.feature.map.overlay.overlays.standard.NoneOverlay
import com.torlador.ui.model.AnimationOption

import javax.inject.Inject

import kotlin.text.RegexOption

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ViewModel whose only output is mapIndexInstructions; the repositories and client are used only
 * to resolve slugs into short names.
 */
class MapRouter @Inject constructor(
    private val client: MapClient,
    private val mapBaseLayerRepository: MapBaseLayerRepository,
    private val mapTileSourceRepository: TileSourceRepository,
) : ViewModel() {

    // Properties - Internal - Deep-Linking Instructions
    internal val mapIndexInstructions = MutableLiveData<MapIndexInstructions>()

    // Intents -- Internal
    // map/[baseLayerSlug]/[overlaySlug]/@[lat],[lon],[zoom]z
    internal fun handleUrl(components: List<String>, clearToRoot: Boolean) {

        // Any component count other than three skips every settings change, but navigation to the
        // map still happens.
        LogManager.logDebug("Launching `Map` Deep Link")

        /**
         *  0. First we check that all three path components are present...
         */
        if (components.size == 3) {

            /** Retrieve the first path component and fetch baseLayer + set as current */
            val baseLayerSlug = components[0]

            // A local hit sets the layer at once; otherwise the fetch runs on IO and switches back
            // to Main before it writes MapSettings.
            mapBaseLayerRepository.viewModelWithSlug(baseLayerSlug)?.let { model ->
                MapSettings.mapLayer = model.shortName
            } ?: viewModelScope.launch(Dispatchers.IO) {
                val result = client.fetchMapBaseLayersWithSlug(baseLayerSlug)

                withContext(Dispatchers.Main) {
                    when (result) {
                        is ApiResult.Success -> {
                            // An empty result list or an ApiResult.Error leaves the current layer
                            // unchanged.
                            result.value.firstOrNull()?.also { model ->
                                MapSettings.mapLayer = model.shortName
                            }
                        }
                        is ApiResult.Error -> Unit
                    }
                }
            }

            /** Retrieve the second path component and set overlay (if not empty) from databases */
            val rawOverlaySlug = components[1]

            // Matching the none overlay's short name stores an empty string without any lookup.
            if (rawOverlaySlug == NoneOverlay.shortName) {
                MapSettings.mapOverlay = ""
            } else {
                mapTileSourceRepository.recentViewModelSourceWithSlug(rawOverlaySlug)?.also { model ->
                    MapSettings.mapOverlay = model.shortName
                } ?: viewModelScope.launch(Dispatchers.IO) {
                    // The fallback works like the base layer's: only the first returned source is
                    // applied, and errors are ignored.
                    val result = client.fetchMapSourcesBySlug(
                        requestBody = OverlayNetworkConfig.emptySlugRequest(
                            slug = rawOverlaySlug
                        )
                    )

                    withContext(Dispatchers.Main) {
                        when (result) {
                            is ApiResult.Success -> {
                                result.value.firstOrNull()?.also { model ->
                                    MapSettings.mapOverlay = model.shortName
                                }
                            }
                            is ApiResult.Error -> Unit
                        }
                    }
                }
            }

            /** Parse the last path component (`@lat,lon,zoomz`), into lat/lon/zoom,
             *      then save to user's persistent settings **/
            val rawZoomLocation = components[2].replace("^@".toRegex(), "")
            // Example: "@51.5,-0.12,13z" loses the "@" above and the trailing z (either case)
            // here, giving ["51.5","-0.12","13"]; any other part count yields null, and no
            // location is saved.
            val mapPrefereces = rawZoomLocation.replace("z$".toRegex(RegexOption.IGNORE_CASE), "").split(",").takeIf {
                (it.size == 3)
            }

            // Each value is parsed and range-checked on its own, so a bad latitude is skipped
            // while a valid longitude and zoom are still stored, narrowed to Float.
            mapPrefereces?.also { prefsComponents ->
                prefsComponents[0]?.toDoubleOrNull()?.takeIf { it.isValidLatitude() }?.also { lat ->
                    MapSettings.mapLastLatitude = lat.toFloat()
                }
                prefsComponents[1]?.toDoubleOrNull()?.takeIf { it.isValidLongitude() }?.also { lon ->
                    MapSettings.mapLastLongitude = lon.toFloat()
                }
                prefsComponents[2]?.toDoubleOrNull()?.takeIf { it.isValidZoom() }?.also { zoom ->
                    MapSettings.mapLastZoom = zoom.toFloat()
                }
            }
        }

        // Runs whether or not the path was complete or parsed.
        launchIndex(clearRoot = clearToRoot)
    }

    private fun launchIndex(clearRoot: Boolean) {

        // Clearing to root uses the Alpha animation; otherwise LeftRight is used.
        val navInstructions = NavInstructions(
            clearToRoot = clearRoot,
            animationOption = if (clearRoot) AnimationOption.Alpha else AnimationOption.LeftRight,
            mainSegment = MainSegment.Map,
        )

        // Assigning LiveData.value requires the main thread, so handleUrl must be called from it.
        mapIndexInstructions.value = MapIndexInstructions(
            instructions = navInstructions,
        )
    }

}

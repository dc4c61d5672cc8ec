/*
 * Acts as the central registry for map overlays. It holds a fixed whitelist of overlay short names
 * and their network configs, turns those configs into server request objects, and builds Overlay
 * instances from tile source models held by RepositoryProvider.tileSource. The current-overlay
 * path runs from the saved MapSettings.mapOverlay value, through the whitelist, to the most recent
 * source with that name, and then to the matching factory in overlayFromSource. availableOverlays
 * instead scans every known source, takes the newest one for each overlay kind, and keeps only the
 * overlays whose isValid check passes. The points layer has a network config but no Overlay
 * factory; it is exposed as a single tile through availablePointOverlay.
 */
package com.torlador.ui.feature.map.overlay.provider

import android.content.Context

import com.torlador.model.domain.map.TileModel
import com.torlador.model.domain.map.TileSourceModel
import com.torlador.model.domain.map.TileType
import com.torlador.model.provider.RepositoryProvider
import com.torlador.model_poko.request.map.OverlayNetworkConfigRequest
import com.torlador.ui.feature.map.config.MapSettings
import com.torlador.ui.feature.map.overlay.overlays.base.Overlay
import com.torlador.ui.feature.map.overlay.overlays.base.OverlayNetworkConfig
import com.torlador.ui.feature.map.overlay.overlays.standard.AirQualityForecastOverlay
import com.torlador.ui.feature.map.overlay.overlays.standard.AirQualityOverlay
import com.torlador.ui.feature.map.overlay.overlays.standard.AvalancheOverlay
import com.torlador.ui.feature.map.overlay.overlays.standard.CloudCoverOverlay
import com.torlador.ui.feature.map.overlay.overlays.standard.ForecastRadarContourOverlay
import com.torlador.ui.feature.map.overlay.overlays.standard.LightningDensityOverlay
import com.torlador.ui.feature.map.overlay.overlays.standard.NoneOverlay
import com.torlador.ui.feature.map.overlay.overlays.standard.RadarContourOverlay
import com.torlador.ui.feature.map.overlay.overlays.standard.SmokeAtmosphereContourOverlay
import com.torlador.ui.feature.map.overlay.overlays.standard.SmokeSurfaceContourOverlay
import com.torlador.ui.feature.map.overlay.overlays.standard.SnowDailyOverlay
import com.torlador.ui.feature.map.overlay.overlays.standard.SnowDepthContourOverlay
import com.torlador.ui.feature.map.overlay.overlays.standard.SnowSeasonalOverlay
import com.torlador.ui.feature.map.overlay.overlays.standard.TemperatureRasterOverlay
import com.torlador.ui.feature.map.overlay.overlays.standard.WindGustOverlay

object OverlayProvider {

    /**
     * Short name of the points layer. It is in both the whitelist and the config list, but
     * overlayFromSource has no branch for it, so currentOverlay returns null for it even though
     * currentOverlayShortName accepts it.
     */
    private const val pointShortName = "torlador-points-unclustered"

    /**
     * Requests TileType.Points with descending sort; the meaning of the three flags and the final
     * integer is defined by OverlayNetworkConfig.
     */
    private val pointOverlayConfig = OverlayNetworkConfig(
        pointShortName,
        false,
        false,
        false,
        NETWORK_SORT_DESC,
        listOf(TileType.Points.serverParam),
        1
    )

    /**
     * Whitelist checked by currentOverlayShortName; a stored setting not in this list is treated
     * as no overlay. Adding an overlay kind needs matching entries here, in
     * validOverlayNetworkConfigs, in overlayFromSource and in availableOverlays.
     */
    private val validOverlayShortNames: List<String> = listOf(
        pointShortName,
        AvalancheOverlay.shortName,
        RadarContourOverlay.shortName,
        ForecastRadarContourOverlay.shortName,
        LightningDensityOverlay.shortName,
        AirQualityOverlay.shortName,
        AirQualityForecastOverlay.shortName,
        SmokeSurfaceContourOverlay.shortName,
        SmokeAtmosphereContourOverlay.shortName,
        SnowDepthContourOverlay.shortName,
        SnowDailyOverlay.shortName,
        SnowSeasonalOverlay.shortName,
        CloudCoverOverlay.shortName,
        TemperatureRasterOverlay.shortName,
        WindGustOverlay.shortName
    )

    /**
     * Kept in the same order as validOverlayShortNames; an overlay missing here is left out of the
     * request list that mapSourceParams() builds.
     */
    private val validOverlayNetworkConfigs: List<OverlayNetworkConfig> = listOf(
        pointOverlayConfig,
        AvalancheOverlay.networkConfig,
        RadarContourOverlay.networkConfig,
        ForecastRadarContourOverlay.networkConfig,
        LightningDensityOverlay.networkConfig,
        AirQualityOverlay.networkConfig,
        AirQualityForecastOverlay.networkConfig,
        SmokeSurfaceContourOverlay.networkConfig,
        SmokeAtmosphereContourOverlay.networkConfig,
        SnowDepthContourOverlay.networkConfig,
        SnowDailyOverlay.networkConfig,
        SnowSeasonalOverlay.networkConfig,
        CloudCoverOverlay.networkConfig,
        TemperatureRasterOverlay.networkConfig,
        WindGustOverlay.networkConfig
    )

    /**
     * Sort values stored in network configs; pointOverlayConfig uses the descending one.
     */
    const val NETWORK_SORT_ASC = "asc"
    const val NETWORK_SORT_DESC = "desc"

    /**
     * Wraps one config's request in a list, so callers get the same shape as the no-argument
     * overload below.
     */
    fun mapSourceParams(networkConfig: OverlayNetworkConfig): List<OverlayNetworkConfigRequest> {
        return listOf(networkConfig.toRequest())
    }

    /**
     * Converts all fifteen configs (the points layer plus fourteen overlays) in list order.
     */
    fun mapSourceParams(): List<OverlayNetworkConfigRequest> {
        return validOverlayNetworkConfigs.map { it.toRequest() }
    }

    /**
     * Returns null when the repository has no recent source for the name, or when
     * overlayFromSource has no branch for it.
     */
    private fun overlayWithShortName(context: Context, shortName: String): Overlay? {
        return RepositoryProvider.tileSource.recentViewModelSourceWithShortName(shortName)?.let { source ->
            overlayFromSource(context, source, shortName)
        }
    }

    /**
     * Reads the saved setting on every call, so a change to MapSettings.mapOverlay shows up on the
     * next call; the result is null when the setting is not whitelisted or no overlay can be
     * built.
     */
    internal fun currentOverlay(context: Context): Overlay? = currentOverlayShortName()?.let { shortName ->
        overlayWithShortName(context, shortName)
    }

    /**
     * Dispatches on short name. The SnowDepthContourOverlay and SnowSeasonalOverlay factories take
     * no context. Any name without a branch, the points name included, falls to else and yields
     * null.
     */
    private fun overlayFromSource(context: Context, source: TileSourceModel, shortName: String): Overlay? {
        return when (shortName) {
            AvalancheOverlay.shortName -> AvalancheOverlay.fromSource(context, source)
            RadarContourOverlay.shortName -> RadarContourOverlay.fromSource(context, source)
            ForecastRadarContourOverlay.shortName -> ForecastRadarContourOverlay.fromSource(context, source)
            LightningDensityOverlay.shortName -> LightningDensityOverlay.fromSource(context, source)
            AirQualityOverlay.shortName -> AirQualityOverlay.fromSource(context, source)
            AirQualityForecastOverlay.shortName -> AirQualityForecastOverlay.fromSource(context, source)
            SmokeSurfaceContourOverlay.shortName -> SmokeSurfaceContourOverlay.fromSource(context, source)
            SmokeAtmosphereContourOverlay.shortName -> SmokeAtmosphereContourOverlay.fromSource(context, source)
            SnowDepthContourOverlay.shortName -> SnowDepthContourOverlay.fromSource(source)
            SnowDailyOverlay.shortName -> SnowDailyOverlay.fromSource(context, source)
            SnowSeasonalOverlay.shortName -> SnowSeasonalOverlay.fromSource(source)
            CloudCoverOverlay.shortName -> CloudCoverOverlay.fromSource(context, source)
            TemperatureRasterOverlay.shortName -> TemperatureRasterOverlay.fromSource(context, source)
            WindGustOverlay.shortName -> WindGustOverlay.fromSource(context, source)
            else -> null
        }
    }

    /**
     * A whitelisted value is returned unchanged; any other value, such as a name no longer in the
     * list, becomes null.
     */
    internal fun currentOverlayShortName(): String? = MapSettings.mapOverlay.let { map ->
        if (validOverlayShortNames.contains(map)) {
            map
        } else {
            null
        }
    }

    /**
     * Takes the most recent points source and returns its newest Points tile; the result is null
     * if either the source or the tile is missing.
     */
    internal fun availablePointOverlay(): TileModel? {
        val newest = RepositoryProvider.tileSource
            .recentViewModelSourceWithShortName(pointShortName)

        return newest?.newestTile(TileType.Points)
    }

    /**
     * Builds the overlay choices: NoneOverlay first when includeNone is true, then at most one
     * overlay per kind, always in the fixed order below.
     */
    internal fun availableOverlays(context: Context, includeNone: Boolean): List<Overlay> {
        val overlaySources = mutableListOf<Overlay>()
        if (includeNone) {
            overlaySources.add(NoneOverlay())
        }

        // Sorting newest download first makes each firstOrNull below pick the most recently
        // downloaded source for its short name. For example, two radar sources downloaded at times
        // 5 and 8 lead to the one at 8 being used.
        val models = RepositoryProvider.tileSource.viewModels().sortedByDescending {
            it.lastDownloadDate
        }

        // Each block adds at most one overlay and skips its kind entirely when no source with that
        // short name exists.
        models.firstOrNull { it.shortName == AvalancheOverlay.shortName }?.let {
            overlaySources.add(AvalancheOverlay.fromSource(context, it))
        }

        models.firstOrNull { it.shortName == RadarContourOverlay.shortName }?.let {
            overlaySources.add(
                RadarContourOverlay.fromSource(
                    context,
                    it
                )
            )
        }

        models.firstOrNull { it.shortName == ForecastRadarContourOverlay.shortName }?.let {
            overlaySources.add(
                ForecastRadarContourOverlay.fromSource(
                    context,
                    it
                )
            )
        }

        models.firstOrNull { it.shortName == LightningDensityOverlay.shortName }?.let {
            overlaySources.add(
                LightningDensityOverlay.fromSource(
                    context,
                    it
                )
            )
        }

        models.firstOrNull { it.shortName == AirQualityOverlay.shortName }?.let {
            overlaySources.add(
                AirQualityOverlay.fromSource(
                    context,
                    it
                )
            )
        }

        models.firstOrNull { it.shortName == AirQualityForecastOverlay.shortName }?.let {
            overlaySources.add(
                AirQualityForecastOverlay.fromSource(
                    context,
                    it
                )
            )
        }

        models.firstOrNull { it.shortName == SmokeSurfaceContourOverlay.shortName }?.let {
            overlaySources.add(
                SmokeSurfaceContourOverlay.fromSource(
                    context,
                    it
                )
            )
        }

        models.firstOrNull { it.shortName == SmokeAtmosphereContourOverlay.shortName }?.let {
            overlaySources.add(
                SmokeAtmosphereContourOverlay.fromSource(
                    context,
                    it
                )
            )
        }

        // This factory and SnowSeasonalOverlay's take only the source, with no context.
        models.firstOrNull { it.shortName == SnowDepthContourOverlay.shortName }?.let {
            overlaySources.add(
                SnowDepthContourOverlay.fromSource(it)
            )
        }

        models.firstOrNull { it.shortName == SnowDailyOverlay.shortName }?.let {
            overlaySources.add(
                SnowDailyOverlay.fromSource(context, it)
            )
        }

        models.firstOrNull { it.shortName == SnowSeasonalOverlay.shortName }?.let {
            overlaySources.add(
                SnowSeasonalOverlay.fromSource(it)
            )
        }

        models.firstOrNull { it.shortName == CloudCoverOverlay.shortName }?.let {
            overlaySources.add(
                CloudCoverOverlay.fromSource(context, it)
            )
        }

        models.firstOrNull { it.shortName == TemperatureRasterOverlay.shortName }?.let {
            overlaySources.add(
                TemperatureRasterOverlay.fromSource(context, it)
            )
        }

        models.firstOrNull { it.shortName == WindGustOverlay.shortName }?.let {
            overlaySources.add(
                WindGustOverlay.fromSource(context, it)
            )
        }

        // Validity is checked after construction, so an overlay whose source exists but fails
        // isValid is dropped; NoneOverlay also goes through this filter.
        return overlaySources.filter { it.isValid() }
    }
}

/*
 * Describes how an overlay is fetched over the network and turns it into an
 * OverlayNetworkConfigRequest. The companion builds request-only configs that name an overlay by
 * slug or by short name, starting from an empty config with useDefaults set.
 */
package com.torlador.ui.feature.map.overlay.overlays.base

import com.torlador.model_poko.request.map.OverlayNetworkConfigRequest

data class OverlayNetworkConfig(
    var shortName: String?,
    var hasLegend: Boolean,
    var hasIndex: Boolean,
    var isForecast: Boolean,
    var sort: String,
    var tileTypes: List<String>,
    var frameCount: Int,
    var frameRange: List<OverlayFrameRange>? = null
) {

    /**
     * A null frameRange stays null rather than becoming an empty list.
     */
    fun toRequest(useDefaults: Boolean = false): OverlayNetworkConfigRequest {
        return OverlayNetworkConfigRequest(
            shortName = shortName,
            hasLegend = hasLegend,
            hasIndex = hasIndex,
            isForecast = isForecast,
            sort = sort,
            tileTypes = tileTypes,
            frameCount = frameCount,
            frameRange = frameRange?.map{ it.toRequest() },
            useDefaults = useDefaults
        )
    }

    companion object {
        /**
         * With frameRange as an empty list, requests built from this config carry an empty,
         * non-null frame range.
         */
        private fun emptyConfig(): OverlayNetworkConfig = OverlayNetworkConfig(
            shortName = null,
            hasLegend = false,
            hasIndex = false,
            isForecast = false,
            sort = "desc",
            tileTypes = emptyList(),
            frameCount = 0,
            frameRange = emptyList()
        )

        fun emptySlugRequest(slug: String): OverlayNetworkConfigRequest {
            // Slug and short name are set after conversion, so only one of them is non-null in the
            // result.
            return emptyConfig().toRequest(true).apply { shortName = null; this.slug = slug }
        }

        fun emptyShortNameRequest(shortName: String): OverlayNetworkConfigRequest {
            return emptyConfig().toRequest(true).apply { this.shortName = shortName; slug = null }
        }
    }
}

package com.torlador.model_poko.request.map

import com.google.gson.annotations.SerializedName

/**
 * One overlay source to fetch, by short name or slug, with the tile types, frames and legend
 * wanted. useDefaults asks for the source as the server configures it. Null keys are left out.
 */
data class OverlayNetworkConfigRequest(
    @SerializedName("short_name")
    var shortName: String?,

    @SerializedName("has_legend")
    var hasLegend: Boolean,

    @SerializedName("has_index")
    var hasIndex: Boolean,

    @SerializedName("is_forecast")
    var isForecast: Boolean,

    @SerializedName("sort")
    var sort: String,

    @SerializedName("tile_types")
    var tileTypes: List<String>,

    @SerializedName("frame_count")
    var frameCount: Int,

    @SerializedName("frame_range")
    var frameRange: List<OverlayFrameRangeRequest>? = null,

    @SerializedName("use_defaults")
    var useDefaults: Boolean = false,

    @SerializedName("slug")
    var slug: String? = null,
)

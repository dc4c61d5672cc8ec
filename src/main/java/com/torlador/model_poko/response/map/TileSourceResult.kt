package com.torlador.model_poko.response.map

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.torlador.model_poko.ApiResponse
import com.torlador.modeladapter.adapter.DateUtcNullAdapter
import java.util.Date

/**
 * An overlay source with its legend and tiles.
 */
data class TileSourceResult(
    @SerializedName("id")
    var id: Long = 0,

    @SerializedName("short_name")
    var shortName: String? = null,

    @SerializedName("slug")
    var slug: String? = null,

    @SerializedName("display")
    var display: String? = null,

    @SerializedName("description")
    var description: String? = null,

    @SerializedName("credit")
    var credit: String? = null,

    @SerializedName("image_url")
    var imageUrl: String? = null,

    @SerializedName("is_active")
    var isActive: Boolean? = null,

    @SerializedName("is_all_access")
    var isAllAccess: Boolean? = null,

    @SerializedName("is_estimated")
    var isEstimated: Boolean? = null,

    @SerializedName("default_opacity")
    var defaultOpacity: Float? = null,

    @SerializedName("sort_weight")
    var sortWeight: Int? = null,

    @SerializedName("last_download_date")
    @JsonAdapter(DateUtcNullAdapter::class)
    var lastDownloadDate: Date? = null,

    @SerializedName("stale_threshold")
    var staleThreshold: Int? = null,

    @SerializedName("category_id")
    var categoryId: Long = 0,

    @SerializedName("legend")
    var legend: TileSourceLegendResult? = null,

    @SerializedName("tiles")
    var tiles: TileSourceTilesResult? = null,
) : ApiResponse

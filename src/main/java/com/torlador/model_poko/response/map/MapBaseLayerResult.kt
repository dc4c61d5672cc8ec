package com.torlador.model_poko.response.map

import com.google.gson.annotations.SerializedName
import com.torlador.model_poko.ApiResponse

/**
 * A map base layer (map style).
 */
data class MapBaseLayerResult(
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

    @SerializedName("style_url")
    var styleUrl: String? = null,

    @SerializedName("image_url")
    var imageUrl: String? = null,

    @SerializedName("is_active")
    var isActive: Boolean? = null,

    @SerializedName("is_all_access")
    var isAllAccess: Boolean? = null,

    @SerializedName("is_dark")
    var isDark: Boolean? = null,

    @SerializedName("sort_weight")
    var sortWeight: Int? = null,

    @SerializedName("offline_download_multiplier")
    var offlineDownloadMultiplier: Double? = null,
) : ApiResponse

package com.torlador.model_poko.response.map

import com.google.gson.annotations.SerializedName
import com.torlador.model_poko.ApiResponse

/**
 * A category of overlay sources.
 */
data class TileSourceCategoryResult(
    @SerializedName("id")
    var id: Long = 0,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("description")
    var description: String? = null,

    @SerializedName("sort_weight")
    var sortWeight: Int? = null,

    @SerializedName("is_visible")
    var isVisible: Boolean? = null,
) : ApiResponse

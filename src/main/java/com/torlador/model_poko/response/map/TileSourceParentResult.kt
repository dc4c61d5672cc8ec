package com.torlador.model_poko.response.map

import com.google.gson.annotations.SerializedName
import com.torlador.model_poko.ApiResponse

/**
 * Answer to map/sources: the sources asked for, and every category.
 */
data class TileSourceParentResult(
    @SerializedName("categories")
    var categories: List<TileSourceCategoryResult>? = null,

    @SerializedName("sources")
    var sources: List<TileSourceResult>? = null,
) : ApiResponse

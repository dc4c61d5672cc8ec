package com.torlador.model_poko.response.map

import com.google.gson.annotations.SerializedName
import com.torlador.model_poko.ApiResponse

/**
 * The frames of an overlay source by tile type; a type the answer leaves out is null.
 */
data class TileSourceTilesResult(
    @SerializedName("points")
    var points: List<TileTypeResult>? = null,

    @SerializedName("contours")
    var contours: List<TileTypeResult>? = null,

    @SerializedName("pixels")
    var pixels: List<TileTypeResult>? = null,

    @SerializedName("rasters")
    var rasters: List<TileTypeResult>? = null,
) : ApiResponse

package com.torlador.model_poko.response

import com.google.gson.annotations.SerializedName
import com.torlador.model_poko.ApiResponse

/**
 * @class WindResult Wind information.
 *
 * {
 *     "dir": 240,
 *     "speed": 26,
 *     "gust": 38
 * }
 */
data class WindResult(
    @SerializedName("dir") var direction: Int? = null,
    @SerializedName("speed") var speed: Int? = null,
    @SerializedName("gust") var gust: Int? = null
) : ApiResponse

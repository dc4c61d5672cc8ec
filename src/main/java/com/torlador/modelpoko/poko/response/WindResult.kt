/*
 * Maps wind direction, speed and gust from JSON through Gson, and each stays null when its key is
 * absent.
 */
package com.torlador.modelpoko.poko.response

import com.google.gson.annotations.SerializedName
import com.torlador.modelpoko.poko.ApiResponse

data class WindResult(
    @SerializedName("dir") var direction: Int? = null,
    @SerializedName("speed") var speed: Int? = null,
    @SerializedName("gust") var gust: Int? = null
) : ApiResponse

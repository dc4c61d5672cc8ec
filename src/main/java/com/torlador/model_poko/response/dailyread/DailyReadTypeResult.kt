package com.torlador.model_poko.response.dailyread

import com.google.gson.annotations.SerializedName
import com.torlador.model_poko.ApiResponse

/**
 * A daily read category.
 */
data class DailyReadTypeResult(
    @SerializedName("id")
    var id: Long = 0,

    @SerializedName("name")
    var name: String = "",

    @SerializedName("code")
    var code: String = "",
) : ApiResponse

package com.torlador.modelpoko.poko.response

import com.google.gson.annotations.SerializedName
import com.torlador.modelpoko.poko.ApiResponse

/**
 * A daily summit category.
 */
data class DailySummitTypeResult(
    @SerializedName("id")
    var id: Long = 0,

    @SerializedName("name")
    var name: String = "",

    @SerializedName("code")
    var code: String = "",
) : ApiResponse

/*
 * Describes one precipitation kind with three optional strings, flag, color and name, nested
 * inside LastPrecipitationResult.
 */
package com.torlador.model_poko.response

import com.google.gson.annotations.SerializedName
import com.torlador.model_poko.ApiResponse

data class PrecipTypeResult(
        @SerializedName("flag")
        var flag: String? = null,

        @SerializedName("color")
        var color: String? = null,

        @SerializedName("name")
        var name: String? = null
) : ApiResponse

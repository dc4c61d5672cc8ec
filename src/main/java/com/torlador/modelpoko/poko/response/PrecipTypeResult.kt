/*
 * Gson decodes a precipitation type into three nullable strings, each of which stays null when its
 * key is absent.
 */
package com.torlador.modelpoko.poko.response

import com.google.gson.annotations.SerializedName
import com.torlador.modelpoko.poko.ApiResponse

data class PrecipTypeResult(
    @SerializedName("flag")
    var flag: String? = null,
    @SerializedName("color")
    var color: String? = null,
    @SerializedName("name")
    var name: String? = null,
) : ApiResponse

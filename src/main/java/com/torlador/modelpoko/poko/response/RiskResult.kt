/*
 * Gson decodes five integer values keyed by weather kind; each stays null when its key is absent,
 * so a missing value differs from zero.
 */
package com.torlador.modelpoko.poko.response

import com.google.gson.annotations.SerializedName
import com.torlador.modelpoko.poko.ApiResponse

data class RiskResult(
    @SerializedName("snow")
    var snow: Int? = null,
    @SerializedName("rain")
    var rain: Int? = null,
    @SerializedName("thunder")
    var thunder: Int? = null,
    @SerializedName("wind")
    var wind: Int? = null,
    @SerializedName("pop")
    var pop: Int? = null,
) : ApiResponse

package com.torlador.model_poko.response.avalanche

import com.google.gson.annotations.SerializedName
import com.torlador.model_poko.ApiResponse

/**
 * avalanche is null when the answer holds no zone.
 */
data class AvalancheZoneParentResult(
    @SerializedName("avalanche")
    var avalanche: AvalancheZoneResult? = null,
) : ApiResponse

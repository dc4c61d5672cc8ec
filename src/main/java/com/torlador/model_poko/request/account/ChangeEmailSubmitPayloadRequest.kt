package com.torlador.model_poko.request.account

import com.google.gson.annotations.SerializedName

/**
 * The payload of the e-mailed change link.
 */
data class ChangeEmailSubmitPayloadRequest(
    @SerializedName("payload")
    var payload: String,
)

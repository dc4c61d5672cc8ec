package com.torlador.model_poko.request.account

import com.google.gson.annotations.SerializedName

/**
 * The payload of the e-mailed delete link.
 */
data class DeleteAccountSubmitPayloadRequest(
    @SerializedName("payload")
    var payload: String,
)

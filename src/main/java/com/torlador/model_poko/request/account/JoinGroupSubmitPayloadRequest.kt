package com.torlador.model_poko.request.account

import com.google.gson.annotations.SerializedName

/**
 * The payload of the e-mailed join link, with the device id the login is stored under.
 */
data class JoinGroupSubmitPayloadRequest(
    @SerializedName("payload")
    var payload: String,

    @SerializedName("device_id")
    var deviceId: String,
)

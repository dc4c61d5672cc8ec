package com.torlador.model_poko.request.authentication

import com.google.gson.annotations.SerializedName

/**
 * The payload of the e-mailed login link, with the device id the login is stored under.
 */
data class LoginSubmitPayloadRequest(
    @SerializedName("payload")
    var payload: String,

    @SerializedName("device_id")
    var deviceId: String,
)

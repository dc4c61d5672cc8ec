package com.torlador.model_poko.request.authentication

import com.google.gson.annotations.SerializedName

/**
 * The payload of the e-mailed reset link, the new password, and the device id the login is stored under.
 */
data class ResetPasswordVerifyRequest(
    @SerializedName("payload")
    var payload: String,

    @SerializedName("password")
    var password: String,

    @SerializedName("device_id")
    var deviceId: String,
)

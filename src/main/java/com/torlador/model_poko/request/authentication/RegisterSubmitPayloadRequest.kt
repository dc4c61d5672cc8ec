package com.torlador.model_poko.request.authentication

import com.google.gson.annotations.SerializedName

/**
 * The payload of the e-mailed sign-up link, with the device id the login is stored under.
 */
data class RegisterSubmitPayloadRequest(
    @SerializedName("payload")
    var payload: String,

    @SerializedName("trial_requested")
    var trialRequested: Boolean,

    @SerializedName("device_id")
    var deviceId: String,
)

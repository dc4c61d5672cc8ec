package com.torlador.model_poko.request.authentication

import com.google.gson.annotations.SerializedName

/**
 * The device whose session ends.
 */
data class LogoutRequest(
    @SerializedName("device_id")
    var deviceId: String,
)

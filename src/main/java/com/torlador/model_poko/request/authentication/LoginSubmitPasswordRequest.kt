package com.torlador.model_poko.request.authentication

import com.google.gson.annotations.SerializedName

/**
 * Password login, with the device id the login is stored under.
 */
data class LoginSubmitPasswordRequest(
    @SerializedName("email")
    var email: String,

    @SerializedName("password")
    var password: String,

    @SerializedName("device_id")
    var deviceId: String,
)

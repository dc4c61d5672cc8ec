/*
 * Gson body for a login by email and password, sent with the device id and OS; every field is
 * required.
 */
package com.torlador.modelpoko.poko.request

import com.google.gson.annotations.SerializedName

data class LoginPasswordRequest(
        @SerializedName("email")
        var email: String,
        @SerializedName("password")
        var password: String,
        @SerializedName("device_id")
        var deviceId: String,
        @SerializedName("device_os")
        var deviceOs: String
)

/*
 * Gson body for a login by email and code, with code sent under the key passcode, plus the device
 * id and OS.
 */
package com.torlador.modelpoko.poko.request

import com.google.gson.annotations.SerializedName

data class LoginCodeRequest(
        @SerializedName("email")
        var email: String,
        @SerializedName("passcode")
        var code: String,
        @SerializedName("device_id")
        var deviceId: String,
        @SerializedName("device_os")
        var deviceOs: String
)

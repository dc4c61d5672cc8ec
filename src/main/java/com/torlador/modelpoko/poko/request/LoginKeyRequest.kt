/*
 * Gson body for a login by key, sent with the device id and OS.
 */
package com.torlador.modelpoko.poko.request

import com.google.gson.annotations.SerializedName

data class LoginKeyRequest(
        @SerializedName("key")
        var key: String,
        @SerializedName("device_id")
        var deviceId: String,
        @SerializedName("device_os")
        var deviceOs: String
)

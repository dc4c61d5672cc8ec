/*
 * Gson body for creating an account; zip is sent as zipcode and photoData as profile_picture, the
 * one field that defaults to null.
 */
package com.torlador.modelpoko.poko.request

import com.google.gson.annotations.SerializedName

data class CreateUserRequest(
        @SerializedName("name")
        var name: String,
        @SerializedName("email")
        var email: String,
        @SerializedName("password")
        var password: String,
        @SerializedName("zipcode")
        var zip: String,
        @SerializedName("device_id")
        var deviceId: String,
        @SerializedName("device_os")
        var deviceOs: String,
        @SerializedName("profile_picture")
        var photoData: String? = null
)

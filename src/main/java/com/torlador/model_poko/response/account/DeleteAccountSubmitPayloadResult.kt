/*
 * Gson maps the JSON keys email and user_deleted onto email and userDeleted of this ApiResponse.
 */
package com.torlador.model_poko.response.account

import com.google.gson.annotations.SerializedName
import com.torlador.model_poko.ApiResponse

data class DeleteAccountSubmitPayloadResult(
    @SerializedName("email")
    var email: String,

    @SerializedName("user_deleted")
    var userDeleted: Boolean,
) : ApiResponse

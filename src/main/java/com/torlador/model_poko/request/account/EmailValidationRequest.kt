package com.torlador.model_poko.request.account

import com.google.gson.annotations.SerializedName

/**
 * type names the form the address was typed into ("login", "feedback").
 */
data class EmailValidationRequest(
    @SerializedName("email")
    var email: String,

    @SerializedName("type")
    var type: String,
)

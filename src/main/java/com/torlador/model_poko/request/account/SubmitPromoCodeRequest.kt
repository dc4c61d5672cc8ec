package com.torlador.model_poko.request.account

import com.google.gson.annotations.SerializedName

/**
 * The code as the user typed it.
 */
data class SubmitPromoCodeRequest(
    @SerializedName("code")
    var promoCode: String,
)

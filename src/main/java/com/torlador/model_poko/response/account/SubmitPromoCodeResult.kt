package com.torlador.model_poko.response.account

import com.google.gson.annotations.SerializedName
import com.torlador.model_poko.ApiResponse
import com.torlador.model_poko.response.user.UserResultNeue

/**
 * Answer to a redeemed code: the code, the updated user, and messages to show.
 */
data class SubmitPromoCodeResult(
    @SerializedName("code")
    var code: String? = null,

    @SerializedName("user")
    var user: UserResultNeue? = null,

    @SerializedName("messages")
    var messages: List<String>? = null,
) : ApiResponse

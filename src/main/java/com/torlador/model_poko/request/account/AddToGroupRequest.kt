package com.torlador.model_poko.request.account

import com.google.gson.annotations.SerializedName

/**
 * Invites the address to the user's All-Access group.
 */
data class AddToGroupRequest(
    @SerializedName("email")
    var email: String,
)

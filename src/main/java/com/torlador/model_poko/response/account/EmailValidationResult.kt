package com.torlador.model_poko.response.account

import com.google.gson.annotations.SerializedName
import com.torlador.model_poko.ApiResponse

/**
 * success false: the address looks wrong; suggestion then says what to show.
 */
data class EmailValidationResult(
    @SerializedName("success")
    var success: Boolean = false,

    @SerializedName("suggestion")
    var suggestion: String? = null,
) : ApiResponse

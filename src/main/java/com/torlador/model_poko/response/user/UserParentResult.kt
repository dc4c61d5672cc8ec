/*
 * Gson response model that wraps a single user under the "user" key; the field stays null when the
 * key is missing.
 */
package com.torlador.model_poko.response.user

import com.google.gson.annotations.SerializedName
import com.torlador.model_poko.ApiResponse

data class UserParentResult(
    @field:SerializedName("user")
    var user: UserResultNeue? = null
) : ApiResponse

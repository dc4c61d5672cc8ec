/*
 * Gson model for a leave-group response; the updated user comes from the "user" key and stays null
 * when that key is missing.
 */
package com.torlador.model_poko.response.user

import com.google.gson.annotations.SerializedName
import com.torlador.model_poko.ApiResponse

data class UserLeaveGroupResult(

    @field:SerializedName("user")
    var user: UserResultNeue? = null
) : ApiResponse

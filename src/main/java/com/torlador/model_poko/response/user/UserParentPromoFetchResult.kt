/*
 * Gson response model that pairs a user with the promo codes from "promo_codes". Both fields stay
 * null when their JSON keys are absent, so callers must check them before use.
 */
package com.torlador.model_poko.response.user

import com.google.gson.annotations.SerializedName
import com.torlador.model_poko.ApiResponse
import com.torlador.model_poko.response.account.PromoCodeResult

data class UserParentPromoFetchResult(

    @field:SerializedName("user")
    var user: UserResultNeue? = null,

    @field:SerializedName("promo_codes")
    var promoCodes: List<PromoCodeResult>? = null

) : ApiResponse

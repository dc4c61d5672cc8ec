package com.torlador.model_poko.response.account

import com.torlador.model_poko.ApiResponse

/**
 * A promo code the user has redeemed.
 */
class PromoCodeResult : ApiResponse

package com.torlador.model_poko.response.user

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.torlador.model_poko.ApiResponse
import com.torlador.modeladapter.adapter.DateUtcAdapter
import com.torlador.modeladapter.adapter.DateUtcNullAdapter
import java.util.Date

/**
 * The user's All-Access membership (older API: isAutoRenewing is 0 or 1). Codes as
 * UserProStatus, UserProType, UserPaymentType and UserPaymentSource read them.
 */
data class MembershipResult(
    @SerializedName("pro_status")
    var proStatus: String? = null,

    @SerializedName("pro_type")
    var proType: String? = null,

    @SerializedName("pro_parent")
    var proParent: String? = null,

    @SerializedName("paid_until")
    @JsonAdapter(DateUtcAdapter::class)
    var paidUntil: Date = Date(),

    @SerializedName("payment_type")
    var paymentType: String? = null,

    @SerializedName("payment_source")
    var paymentSource: String? = null,

    @SerializedName("is_auto_renewing")
    var isAutoRenewing: Int? = null,

    @SerializedName("expired_at")
    @JsonAdapter(DateUtcNullAdapter::class)
    var expiredAt: Date? = null,
) : ApiResponse

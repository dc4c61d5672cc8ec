package com.torlador.model_poko.request.account

import com.google.gson.annotations.SerializedName

/**
 * A Play purchase for the server to record: purchase token, order id, product id and plan type ("i" or "g").
 */
data class UpgradeRequest(
    @SerializedName("token")
    var token: String,

    @SerializedName("order_id")
    var orderId: String,

    @SerializedName("sku")
    var sku: String,

    @SerializedName("pro_type")
    var proType: String,
)

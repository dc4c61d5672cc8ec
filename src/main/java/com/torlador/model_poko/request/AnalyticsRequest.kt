/*
 * Analytics event body; with a default Gson setup, null detail fields are left out of the JSON.
 */
package com.torlador.model_poko.request

import com.google.gson.annotations.SerializedName

data class AnalyticsRequest(
    @SerializedName("type") var type: String,
    @SerializedName("detail_one") var detailOne: String,
    @SerializedName("detail_two") var detailTwo: Any? = null,
    @SerializedName("detail_three") var detailThree: Any? = null,
)

/*
 * Gson body for an analytics event, where type and detailOne are required and the two extra
 * details take any value or null.
 */
package com.torlador.modelpoko.poko.request

import com.google.gson.annotations.SerializedName

data class AnalyticsRequest(
        @SerializedName("type")
        var type: String,
        @SerializedName("detail_one")
        var detailOne: String,
        @SerializedName("detail_two")
        var detailTwo: Any? = null,
        @SerializedName("detail_three")
        var detailThree: Any? = null
)

/*
 * Gson decodes each element of a mountain's "range" array into this class; id falls back to 0 when
 * absent.
 */
package com.torlador.modelpoko.poko.response

import com.google.gson.annotations.SerializedName
import com.torlador.modelpoko.poko.ApiResponse

data class RangeResult(
    @SerializedName("id")
    var id: Long = 0,
    @SerializedName("name")
    var name: String? = "",
    @SerializedName("parent_id")
    var parentId: Long? = null,
) : ApiResponse

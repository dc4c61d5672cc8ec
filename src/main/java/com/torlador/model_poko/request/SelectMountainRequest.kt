/*
 * Request body carrying mountain point ids, sent by Gson under the key point_ids.
 */
package com.torlador.model_poko.request

import com.google.gson.annotations.SerializedName

data class SelectMountainRequest(
    @SerializedName("point_ids") var ids: List<Long>,
)

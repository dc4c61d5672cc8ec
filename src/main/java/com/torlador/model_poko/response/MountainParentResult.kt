/*
 * Wraps a JSON object whose single "location" key holds the mountain record, left null when
 * absent.
 */
package com.torlador.model_poko.response

import com.google.gson.annotations.SerializedName
import com.torlador.model_poko.ApiResponse

data class MountainParentResult(
        @SerializedName("location")
        var location: MountainResult? = null
) : ApiResponse

package com.torlador.model_poko.request.account

import com.google.gson.annotations.SerializedName

/**
 * The unit type's value ("imperial" or "metric").
 */
data class UpdateUserUnitRequest(
    @SerializedName("units")
    var unit: String,
)

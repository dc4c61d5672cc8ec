/*
 * Holds a user record that Gson reads from snake_case JSON keys. It carries nested membership,
 * devices and favorites objects and is typed as an ApiResponse.
 */
package com.torlador.modelpoko.poko.response

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.torlador.modeladapter.adapter.DateUtcNullAdapter
import com.torlador.modelpoko.poko.ApiResponse
import java.util.Date

/**
 * Every property has a default, so Kotlin generates a no-argument constructor for Gson, and absent
 * keys keep these defaults instead of becoming null.
 */
data class UserResult(
    @SerializedName("id") var id: Long = 0,
    @SerializedName("email") var email: String = "",
    @SerializedName("name") var name: String = "",
    @SerializedName("photo_url") var photoUrl: String = "",
    @SerializedName("setup_at") @JsonAdapter(DateUtcNullAdapter::class) var setupAt: Date? = null,
    @SerializedName("zipcode") var zipCode: String = "",
    @SerializedName("token") var token: String = "",
    @SerializedName("membership") var membership: MembershipResult? = null,
    @SerializedName("devices") var devices: List<DeviceResult>? = null,
    @SerializedName("favorites") var favorites: UserFavoriteResult? = null
) : ApiResponse

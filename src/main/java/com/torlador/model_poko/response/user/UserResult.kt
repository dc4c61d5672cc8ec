/*
 * Gson model for a full user record: id, name, email, photo URL, zip code and token, the setup
 * date, a password flag, and nested favorites, notification, last-updated and membership objects.
 */
package com.torlador.model_poko.response.user

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.torlador.model_poko.ApiResponse
import com.torlador.modeladapter.adapter.DateUtcNullAdapter
import java.util.Date

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor and any key missing
 * from the JSON keeps its default. setup_at is parsed through DateUtcNullAdapter. hasPassword
 * defaults to false but becomes null if the JSON sends an explicit null.
 */
data class UserResult(
    @field:SerializedName("id")
    var id: Long = 0,
    @field:SerializedName("name")
    var name: String = "",
    @field:SerializedName("email")
    var email: String = "",
    @field:SerializedName("photo_url")
    var photoUrl: String = "",
    @JsonAdapter(DateUtcNullAdapter::class)
    @SerializedName("setup_at")
    var setupAt: Date? = null,
    @SerializedName("zipcode")
    var zipCode: String = "",
    @field:SerializedName("token")
    var token: String = "",

    @field:SerializedName("has_password")
    var hasPassword: Boolean? = false,

    @field:SerializedName("favorites")
    var favorites: UserFavoriteResult? = null,
    @field:SerializedName("notification")
    var notification: NotificationPreferenceResult? = null,
    @field:SerializedName("last_updated")
    var lastUpdated: LastUpdatedResult? = null,
    @field:SerializedName("membership")
    var membership: MembershipResult? = null
) : ApiResponse

/*
 * Holds a user record that Gson builds from API JSON, each property bound to its key by
 * @SerializedName. Every parameter has a default, so Kotlin emits a no-argument constructor and
 * keys absent from the JSON keep those defaults.
 */
package com.torlador.model_poko.response.user

import com.google.gson.annotations.SerializedName
import com.torlador.model_poko.ApiResponse

data class UserResultNeue(
        @SerializedName("id")
        var id: Long = 0,

        @SerializedName("email")
        var email: String = "",

        @SerializedName("token")
        var token: String = "",

        @SerializedName("has_password")
        var hasPassword: Boolean? = false,

        @SerializedName("notification")
        var notification: NotificationPreferenceResultNeue? = null,

        @SerializedName("banner")
        var banner: UserBannerResult? = null,

        @SerializedName("units")
        var units: String? = null,

        @SerializedName("membership")
        var membership: MembershipResultNeue? = null
): ApiResponse

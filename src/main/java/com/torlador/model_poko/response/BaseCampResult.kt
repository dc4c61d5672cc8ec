/*
 * Combines the user, their favorites and a list of articles from one JSON response into a single
 * object that Gson fills.
 */
package com.torlador.model_poko.response

import com.google.gson.annotations.SerializedName
import com.torlador.model_poko.ApiResponse
import com.torlador.model_poko.response.user.UserFavoriteResult
import com.torlador.model_poko.response.user.UserResult

/**
 * Each part is nullable and defaults to null, so a response without a given key leaves that field
 * null.
 */
data class BaseCampResult(
    @SerializedName("user")
    var user: UserResult? = null,

    @SerializedName("favorites")
    var favorites: UserFavoriteResult? = null,

    @SerializedName("articles")
    var articles: List<ArticleResult>? = null
) : ApiResponse

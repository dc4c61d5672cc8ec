/*
 * Gson model of an author record, mapping the id, user, name, photo_url and title keys onto
 * mutable properties.
 */
package com.torlador.model_poko.response

import com.google.gson.annotations.SerializedName
import com.torlador.model_poko.ApiResponse

/**
 * The all-default parameters give a no-argument constructor, so missing keys stay empty strings or
 * 0.
 */
data class AuthorResult(
	@SerializedName("id")
	var id: Long = 0,

	@SerializedName("user")
	var user: String = "",

	@SerializedName("name")
	var name: String = "",

	@SerializedName("photo_url")
	var photoUrl: String = "",

	@SerializedName("title")
	var title: String = ""
) : ApiResponse

/*
 * Storm direction and speed, mapped by Gson from the JSON keys dir and speed.
 */
package com.torlador.model_poko.response

import com.google.gson.annotations.SerializedName
import com.torlador.model_poko.ApiResponse

/**
 * Both values stay null when the response omits them.
 */
data class StormResult(
  /**
   * Storm direction
   */
  @SerializedName("dir")
  var direction: Int? = null,

  /**
   * Storm speed
   */
  @SerializedName("speed")
  var speed: Int? = null
) : ApiResponse

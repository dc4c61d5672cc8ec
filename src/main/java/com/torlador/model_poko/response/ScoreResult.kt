/*
 * Gson maps the JSON keys value and color onto scoreValue and scoreColor.
 */
package com.torlador.model_poko.response

import com.google.gson.annotations.SerializedName
import com.torlador.model_poko.ApiResponse

/**
 * An absent key keeps its default: a null value and an empty color string.
 */
data class ScoreResult(

  /**
   * The score value
   */
  @SerializedName("value")
  var scoreValue: Int? = null,

  /**
   * The score color
   */
  @SerializedName("color")
  var scoreColor: String? = ""

) : ApiResponse

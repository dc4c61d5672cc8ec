package com.torlador.model_poko.response

import com.google.gson.annotations.SerializedName
import com.torlador.model_poko.ApiResponse

/**
 * Color is a nested JSON object mapped to TrailConditionColorResult; any missing key leaves its
 * field null.
 */
data class TrailConditionResult(

  /**
   * The trail condition score.
   */
  @SerializedName("score")
  var score: Int? = null,

  /**
   * Descriptive text of the trail condition
   */
  @SerializedName("text")
  var text: String? = null,

  @SerializedName("color")
  var color: TrailConditionColorResult? = null

) : ApiResponse

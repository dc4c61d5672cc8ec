package com.torlador.model_poko.response

import com.google.gson.annotations.SerializedName
import com.torlador.model_poko.ApiResponse

/**
 * Both colors arrive as strings; either stays null when its key is missing.
 */
data class TrailConditionColorResult(

  /**
   * Color of the background of the trail conditions text
   */
  @SerializedName("background")
  var background: String? = null,

  /**
   * Color of the trail conditions text
   */
  @SerializedName("text")
  var text: String? = null

) : ApiResponse

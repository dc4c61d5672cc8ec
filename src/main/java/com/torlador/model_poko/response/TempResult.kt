/*
 * High and low temperature pair that Gson fills from the JSON keys high and low.
 */
package com.torlador.model_poko.response

import com.google.gson.annotations.SerializedName
import com.torlador.model_poko.ApiResponse

/**
 * Either bound stays null when its key is absent.
 */
data class TempResult(

  /**
   * Temperature high
   */
  @SerializedName("high")
  var high: Int? = null,

  /**
   * Temperature low
   */
  @SerializedName("low")
  var low: Int? = null

) : ApiResponse

package com.torlador.model_poko.response

import com.google.gson.annotations.SerializedName
import com.torlador.model_poko.ApiResponse

/**
 * Each risk stays null, not 0, when its key is missing from the JSON.
 */
data class RiskResult(

  /**
   * Risk of snow
   */
  @SerializedName("snow")
  var snow: Int? = null,

  /**
   * Risk of rain
   */
  @SerializedName("rain")
  var rain: Int? = null,

  /**
   * Risk of thunder
   */
  @SerializedName("thunder")
  var thunder: Int? = null,

  /**
   * Risk of wind
   */
  @SerializedName("wind")
  var wind: Int? = null,

  /**
   * Risk of precipitation
   */
  @SerializedName("pop")
  var pop: Int? = null

) : ApiResponse

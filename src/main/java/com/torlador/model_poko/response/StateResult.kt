/*
 * State record with id, name and abbreviation, read from JSON by Gson.
 */
package com.torlador.model_poko.response

import com.google.gson.annotations.SerializedName
import com.torlador.model_poko.ApiResponse

/**
 * An absent key leaves id at 0 and the name or abbreviation empty.
 */
data class StateResult(

  @SerializedName("id")
  var id: Long = 0,

  /**
   * The state's name
   */
  @SerializedName("name")
  var name: String = "",

  /**
   * The state's name abbreviation
   */
  @SerializedName("abbr")
  var abbr: String = ""

) : ApiResponse

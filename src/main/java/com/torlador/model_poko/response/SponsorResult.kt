/*
 * Sponsor text and click URL read from JSON, with start_date and end_date parsed by
 * DateUtcNullAdapter instead of Gson's default date handling.
 */
package com.torlador.model_poko.response

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.torlador.model_poko.ApiResponse
import com.torlador.modeladapter.adapter.DateUtcNullAdapter
import java.util.Date

/**
 * Every field is nullable; an absent key leaves text and clickUrl empty and both dates null.
 */
data class SponsorResult(

  @SerializedName("text")
  var text: String? = "",

  @SerializedName("click_url")
  var clickUrl: String? = "",

  @JsonAdapter(DateUtcNullAdapter::class)
  @SerializedName("start_date")
  var startDate: Date? = null,

  @JsonAdapter(DateUtcNullAdapter::class)
  @SerializedName("end_date")
  var endDate: Date? = null

) : ApiResponse

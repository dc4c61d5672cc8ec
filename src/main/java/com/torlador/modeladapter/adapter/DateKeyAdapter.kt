/*
 * Reads a JSON string in the short API date format into a pair of the parsed Date and the raw
 * string, so callers keep both. It only deserializes, and it is synchronized because its single
 * DateFormat holds mutable state.
 */
package com.torlador.modeladapter.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.torlador.utility.utility.DateFactory

import java.lang.reflect.Type
import java.text.DateFormat
import java.text.ParseException
import java.util.Date

class DateKeyAdapter : JsonDeserializer<Pair<Date, String>> {

    private val dateFormat: DateFormat = DateFactory.formatterWith(DateFactory.Config.apiDateShortFormat)
            as DateFormat

    @Synchronized
    override fun deserialize(jsonElement: JsonElement,
                             type: Type,
                             jsonDeserializationContext: JsonDeserializationContext
    ): Pair<Date, String> {
        return try {
            Pair(dateFormat.parse(jsonElement.asString) ?: Date(), jsonElement.asString)
        } catch (exception : ParseException) {
            // A ParseException is caught, so one bad date gives the current time with an empty key
            // rather than an error.
            Pair(Date(), "")
        }
    }
}

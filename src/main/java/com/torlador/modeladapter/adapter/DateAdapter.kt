/*
 * Converts java.util.Date to and from JSON strings using the formatter DateFactory builds for the
 * API date format. Serialize wraps the formatted text in a JsonPrimitive, and deserialize parses
 * the element's string, falling back to the current time when parsing fails.
 */
package com.torlador.modeladapter.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.torlador.utility.utility.DateFactory

import java.lang.reflect.Type
import java.text.DateFormat
import java.text.ParseException
import java.util.Date

class DateAdapter : JsonSerializer<Date>, JsonDeserializer<Date> {

    private val dateFormat: DateFormat = DateFactory.formatterWith(DateFactory.Config.apiDateFormat)
            as DateFormat

    /**
     * Both methods lock this adapter instance because they share one DateFormat, which keeps a
     * mutable calendar and is not safe for concurrent use.
     */
    @Synchronized
    override fun serialize(date: Date,
                           type: Type,
                           jsonSerializationContext: JsonSerializationContext
    ): JsonElement {
        val dateFormattedString = dateFormat.format(date)
        return JsonPrimitive(dateFormattedString)
    }

    @Synchronized
    override fun deserialize(jsonElement: JsonElement,
                             type: Type,
                             jsonDeserializationContext: JsonDeserializationContext
    ): Date {
        return try {
            // parse returns a platform type, so the elvis supplies the current time if it yields
            // null.
            dateFormat.parse(jsonElement.asString) ?: Date()
        } catch (exception: ParseException) {
            Date()
        }
    }
}

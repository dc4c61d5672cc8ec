/*
 * Serializes and deserializes Date as a string in the short API date format that DateFactory
 * supplies. Output is a JsonPrimitive holding the formatted text. Input that cannot be parsed
 * becomes the current time instead of an error.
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

class DateShortAdapter : JsonSerializer<Date>, JsonDeserializer<Date> {

    private val dateFormat: DateFormat = DateFactory.formatterWith(DateFactory.Config.apiDateShortFormat)
            as DateFormat

    /**
     * Synchronized on the adapter so that two threads never use the shared DateFormat at the same
     * time.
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
            dateFormat.parse(jsonElement.asString) ?: Date()
        } catch (exception: ParseException) {
            // Only ParseException is caught here; any other exception propagates to Gson.
            Date()
        }
    }
}

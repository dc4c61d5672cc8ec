/*
 * Converts Date to and from strings in the API date format, interpreted in UTC. Serialization
 * always writes a formatted JsonPrimitive. Deserialization returns null, not a fallback date, when
 * the string cannot be parsed, so the target fields must be nullable.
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
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class DateUtcNullAdapter : JsonSerializer<Date>, JsonDeserializer<Date?> {

    private val dateFormat: DateFormat = DateFactory.formatterWith(DateFactory.Config.apiDateFormat)
            as DateFormat

    init {
        // Setting the zone before any call means that an instant at midnight UTC is written as
        // midnight, whatever the JVM default zone is.
        val simpleDateFormat = dateFormat as SimpleDateFormat
        simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
    }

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
    ): Date? {
        return try {
            dateFormat.parse(jsonElement.asString)
        } catch (exception: ParseException) {
            // Returning null here leaves the deserialized field null instead of filling it with
            // the current time.
            null
        }
    }
}

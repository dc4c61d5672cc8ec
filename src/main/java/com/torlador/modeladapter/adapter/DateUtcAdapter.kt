/*
 * Maps Date to and from strings in the API date format, reading and writing them in UTC rather
 * than the JVM default zone. The formatter comes from DateFactory and is switched to UTC once, at
 * construction, and every later format or parse call uses it under the instance lock. Unparseable
 * input becomes the current time.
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

class DateUtcAdapter : JsonSerializer<Date>, JsonDeserializer<Date> {

    private val dateFormat: DateFormat = DateFactory.formatterWith(DateFactory.Config.apiDateFormat)
            as DateFormat

    /**
     * Runs after the property initializer above, so dateFormat is already set. The cast throws
     * ClassCastException if DateFactory returns a DateFormat that is not a SimpleDateFormat.
     */
    init {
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
    ): Date {
        return try {
            dateFormat.parse(jsonElement.asString) ?: Date()
        } catch (exception: ParseException) {
            Date()
        }
    }
}

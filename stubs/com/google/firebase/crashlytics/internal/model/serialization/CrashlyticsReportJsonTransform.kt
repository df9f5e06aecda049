// Stand-in for Crashlytics' crash-report JSON reader (Crashlytics is not served). Called members only.
package com.google.firebase.crashlytics.internal.model.serialization

import android.util.JsonReader
import android.util.JsonToken
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.gson.Gson

object CrashlyticsReportJsonTransform {
    /** The shared transform. */
    @JvmField
    val a = this

    /** The report as JSON text, as it is sent. */
    fun a(report: CrashlyticsReport): String = Gson().toJson(report)

    fun interface ObjectParser<T> {
        fun parse(reader: JsonReader): T
    }

    /** Reads a JSON array, each element with [parser]. */
    @JvmStatic
    fun <T> d(reader: JsonReader, parser: ObjectParser<T>): List<T> {
        val list = ArrayList<T>()
        reader.beginArray()
        while (reader.hasNext()) list.add(parser.parse(reader))
        reader.endArray()
        return list
    }

    /** Reads one stack frame object: its fields by name, numbers as longs. */
    @JvmStatic
    fun a(reader: JsonReader): Any? {
        val frame = LinkedHashMap<String, Any?>()
        reader.beginObject()
        while (reader.hasNext()) {
            val name = reader.nextName()
            frame[name] = when (reader.peek()) {
                JsonToken.NUMBER -> reader.nextLong()
                JsonToken.NULL -> reader.nextNull().let { null }
                JsonToken.BOOLEAN -> reader.nextBoolean()
                JsonToken.STRING -> reader.nextString()
                else -> reader.skipValue().let { null }
            }
        }
        reader.endObject()
        return frame
    }
}

/*
 * Maps CheckVersionResponse to and from a JSON object holding a single android key. fromJson skips
 * every other key, rejects a null value and throws if the key never appears. toJson writes only
 * that key.
 */
package com.valravel.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckVersionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckVersionResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("android")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "version")

    override fun fromJson(reader: JsonReader): CheckVersionResponse {
        var version: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Errors name both sides: the Kotlin property version and the JSON key android.
                0 -> version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
                    "android", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CheckVersionResponse(
                version = version ?: throw Util.missingProperty("version", "android", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CheckVersionResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("android")
        intAdapter.toJson(writer, value.version)
        writer.endObject()
    }

    /**
     * The buildString capacity is only a size hint for this label; the appended text is what gets
     * returned.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("CheckVersionResponse").append(')')
    }
}

/*
 * Converts JSON objects to LinkResponse and back. Each of self, first and last is optional, and a
 * missing or null key leaves that field null. Unknown keys are skipped, and a repeated key keeps
 * its last value. Writing always names the three keys in the same order.
 */
package com.valravel.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LinkResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LinkResponse>() {
    /**
     * selectName returns 0, 1 or 2 by position in this list, or -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("self", "first", "last")

    /**
     * All three keys share this one nullable string adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "self")

    override fun fromJson(reader: JsonReader): LinkResponse? {
        var self: String? = null
        var first: String? = null
        var last: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> self = nullableStringAdapter.fromJson(reader)
                1 -> first = nullableStringAdapter.fromJson(reader)
                2 -> last = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LinkResponse(
            self = self,
            first = first,
            last = last
        )
    }

    override fun toJson(writer: JsonWriter, value: LinkResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("self")
        nullableStringAdapter.toJson(writer, value.self)
        writer.name("first")
        nullableStringAdapter.toJson(writer, value.first)
        writer.name("last")
        nullableStringAdapter.toJson(writer, value.last)
        writer.endObject()
    }

    /**
     * 34 is the exact length: 21 for the prefix, 12 for LinkResponse and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("LinkResponse").append(')') }
}

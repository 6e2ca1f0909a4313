/*
 * Reads and writes MembersCountResponse as a JSON object with one required integer key, "count",
 * and skips any other keys. fromJson keeps the last count it sees and throws if that value is null
 * or never appears. toJson writes the single key and rejects a null value.
 */
package com.valravel.data.api.response.leagues

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MembersCountResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MembersCountResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("count")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(), "count"
    )

    override fun fromJson(reader: JsonReader): MembersCountResponse {
        var count: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A null from intAdapter throws immediately, whereas a missing key is only
                // detected after endObject.
                0 -> count = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "count", "count",
                        reader
                    )
            }
        }
        reader.endObject()
        return MembersCountResponse(
            count ?: throw Util.missingProperty(
                "count", "count", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: MembersCountResponse?) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, value.count)
        writer.endObject()
    }

    override fun toString(): String {
        // 42 is the exact result length: 21 for "GeneratedJsonAdapter(", 20 for
        // "MembersCountResponse" and 1 for ")".
        return buildString(42) {
            append("GeneratedJsonAdapter(")
            append("MembersCountResponse")
            append(')')
        }
    }
}

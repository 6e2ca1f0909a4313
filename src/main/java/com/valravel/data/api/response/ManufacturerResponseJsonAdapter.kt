/*
 * Converts JSON objects to ManufacturerResponse and back. The keys id, name, rank and points must
 * each be present and non-null, while picture may be missing or null. Reading stores each matched
 * value in a local variable and skips unknown keys. It checks for missing required keys only after
 * the object closes. Writing emits all five keys in a fixed order.
 */
package com.valravel.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ManufacturerResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ManufacturerResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "rank",
        "points", "picture")

    /**
     * The keys id, rank and points share this one int adapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")
    private val nullableImageResponseAdapter: JsonAdapter<ImageResponse?> =
        moshi.adapter(ImageResponse::class.java, emptySet(), "picture")

    override fun fromJson(reader: JsonReader): ManufacturerResponse? {
        var id: Int? = null
        var name: String? = null
        var rank: Int? = null
        var points: Int? = null
        var picture: ImageResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A JSON null for a required key fails at once, and the error names both the property
            // and the JSON key. A repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> rank = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("rank", "rank", reader)
                3 -> points = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("points", "points", reader)
                // The picture key has no null check, so an explicit null and an absent key both
                // end as null.
                4 -> picture = nullableImageResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys are checked in the order id, name, rank, points, so {"id":1} fails on
        // name, the first one missing.
        return ManufacturerResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            rank = rank ?: throw Util.missingProperty("rank", "rank", reader),
            points = points ?: throw Util.missingProperty("points", "points", reader),
            picture = picture
        )
    }

    override fun toJson(writer: JsonWriter, value: ManufacturerResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("rank")
        intAdapter.toJson(writer, value.rank)
        writer.name("points")
        intAdapter.toJson(writer, value.points)
        writer.name("picture")
        nullableImageResponseAdapter.toJson(writer, value.picture)
        writer.endObject()
    }

    /**
     * 42 is the exact length: 21 for the prefix, 20 for ManufacturerResponse and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ManufacturerResponse").append(')') }
}

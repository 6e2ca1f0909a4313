/*
 * Converts BonusResponse to and from a JSON object using Moshi. fromJson reads the object's keys
 * in any order and matches each against the options table. It hands each value to an adapter of
 * the right type, built once from the Moshi instance. toJson writes the three keys back in a fixed
 * order through the same adapters. Required fields are checked only after the whole object has
 * been consumed.
 */
package com.valravel.data.api.response.prediction

import com.valravel.data.api.response.ImageResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BonusResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BonusResponse>() {
    /**
     * The index order here (points=0, name=1, image=2) must match the when branches in fromJson,
     * because selectName returns the position of the matched key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("points", "name", "image")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "points")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val nullableImageResponseAdapter: JsonAdapter<ImageResponse?> = moshi.adapter<ImageResponse?>(ImageResponse::class.java, emptySet(), "image")

    override fun fromJson(reader: JsonReader): BonusResponse {
        var points: Int? = null
        var name: String? = null
        var image: ImageResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null result becomes an error that names both the property and the JSON key. A
                // repeated key overwrites the earlier value.
                0 -> points = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("points", "points", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                // Image may be absent or JSON null, and both cases leave it null.
                2 -> image = nullableImageResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys give -1 and are skipped along with their values, so
                    // {"points":5,"name":"X","extra":1} decodes to points 5, name X and image
                    // null.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BonusResponse(
            points = points ?: throw Util.missingProperty("points", "points", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            image = image,
        )
    }

    override fun toJson(writer: JsonWriter, value: BonusResponse?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("points")
        intAdapter.toJson(writer, value.points)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("image")
        nullableImageResponseAdapter.toJson(writer, value.image)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BonusResponse)"
}

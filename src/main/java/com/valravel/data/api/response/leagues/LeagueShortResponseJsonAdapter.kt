/*
 * Reads and writes the short league form with four keys, following the same pattern as the full
 * league adapter. Names are matched against a fixed table, values go to adapters taken from Moshi
 * once at construction, and the result is built only after the object closes. Only image may be
 * absent or null; id, name and type are required.
 */
package com.valravel.data.api.response.leagues

import com.valravel.data.api.response.ImageResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LeagueShortResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LeagueShortResponse>() {

    /**
     * Table order fixes the branch indices below: id 0, name 1, image 2, type 3.
     */
    private val options = JsonReader.Options.of("id", "name", "image", "type")

    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "id")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")
    private val nullableImageResponseAdapter = moshi.adapter<ImageResponse>(
        ImageResponse::class.java, emptySet(), "image"
    )

    override fun fromJson(reader: JsonReader): LeagueShortResponse {
        var id: Int? = null
        var name: String? = null
        var image: ImageResponse? = null
        var type: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unmatched names, such as count_members from a full league object, return -1 and are
            // skipped, so a full object can still be read in this short form.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> image = nullableImageResponseAdapter.fromJson(reader)
                3 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                else -> Unit
            }
        }
        reader.endObject()

        // An explicit "type":null fails earlier in the loop, while an object with no type key at
        // all fails here.
        return LeagueShortResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            image = image,
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, response: LeagueShortResponse?) {
        // Null input is refused; wrap with nullSafe to write a nullable value.
        if (response == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id"); intAdapter.toJson(writer, response.id)
        writer.name("name"); stringAdapter.toJson(writer, response.name)
        writer.name("image"); nullableImageResponseAdapter.toJson(writer, response.image)
        writer.name("type"); stringAdapter.toJson(writer, response.type)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LeagueShortResponse)"
}

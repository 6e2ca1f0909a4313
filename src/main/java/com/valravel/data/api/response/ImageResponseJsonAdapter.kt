/*
 * Converts JSON objects to ImageResponse and back, and requires all five keys to be present and
 * non-null. Reading walks the object once and matches each key against a prepared name list. It
 * keeps each value in a local nullable variable and builds the ImageResponse only after the
 * closing brace, which is where missing keys are found. Writing always emits the five keys in one
 * fixed order.
 */
package com.valravel.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ImageResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ImageResponse>() {
    /**
     * Each name's position here is the number selectName returns, so the when branches in fromJson
     * must follow this exact order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "original", "thumbnail_small", "thumbnail_big",
            "thumbnail_medium")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    /**
     * All four string keys share this one string adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "original")

    override fun fromJson(reader: JsonReader): ImageResponse? {
        var id: Int? = null
        var original: String? = null
        var thumbnailSmall: String? = null
        var thumbnailBig: String? = null
        var thumbnailMedium: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one. A JSON null for
            // any known key throws at once, and the error names both the Kotlin property and the
            // JSON key.
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> original = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("original", "original", reader)
                2 -> thumbnailSmall = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("thumbnailSmall", "thumbnail_small", reader)
                3 -> thumbnailBig = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("thumbnailBig", "thumbnail_big", reader)
                4 -> thumbnailMedium = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("thumbnailMedium", "thumbnail_medium", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The arguments are positional, so they must follow the constructor's order. An empty
        // object {} gets through the loop and throws here for the first missing key, id.
        return ImageResponse(
            id ?: throw Util.missingProperty("id", "id", reader),
            original ?: throw Util.missingProperty("original", "original", reader),
            thumbnailSmall ?: throw Util.missingProperty("thumbnailSmall", "thumbnail_small", reader),
            thumbnailBig ?: throw Util.missingProperty("thumbnailBig", "thumbnail_big", reader),
            thumbnailMedium ?: throw Util.missingProperty("thumbnailMedium", "thumbnail_medium", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ImageResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("original")
        stringAdapter.toJson(writer, value.original)
        writer.name("thumbnail_small")
        stringAdapter.toJson(writer, value.thumbnailSmall)
        writer.name("thumbnail_big")
        stringAdapter.toJson(writer, value.thumbnailBig)
        writer.name("thumbnail_medium")
        stringAdapter.toJson(writer, value.thumbnailMedium)
        writer.endObject()
    }

    /**
     * Capacity 35 is the exact length: 21 for the prefix, 13 for ImageResponse and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ImageResponse").append(')') }
}

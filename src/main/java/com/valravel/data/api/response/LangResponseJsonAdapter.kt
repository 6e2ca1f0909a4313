/*
 * Converts JSON objects to LangResponse and back, and treats every key as optional and nullable.
 * Reading fills local variables key by key, skips unknown keys and builds the result after the
 * object closes. A missing key simply stays null, so {} yields a LangResponse with all four fields
 * null. Writing names all four keys in a fixed order.
 */
package com.valravel.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LangResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LangResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "language", "name",
        "picture")

    /**
     * javaObjectType asks for the boxed Integer adapter, which matches the nullable Int? field
     * rather than a primitive int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "language")
    /**
     * Moshi's adapter for ImageResponse parses a nested picture object, so that adapter's own
     * rules apply inside it.
     */
    private val nullableImageResponseAdapter: JsonAdapter<ImageResponse?> =
        moshi.adapter(ImageResponse::class.java, emptySet(), "picture")

    override fun fromJson(reader: JsonReader): LangResponse? {
        var id: Int? = null
        var language: String? = null
        var name: String? = null
        var picture: ImageResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key keeps its last value, and a JSON null is stored as null without an
            // error.
            when (reader.selectName(options)) {
                0 -> id = nullableIntAdapter.fromJson(reader)
                1 -> language = nullableStringAdapter.fromJson(reader)
                2 -> name = nullableStringAdapter.fromJson(reader)
                3 -> picture = nullableImageResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LangResponse(
            id = id,
            language = language,
            name = name,
            picture = picture
        )
    }

    override fun toJson(writer: JsonWriter, value: LangResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The writer's serializeNulls setting decides whether a null field and its name appear in
        // the output.
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("language")
        nullableStringAdapter.toJson(writer, value.language)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("picture")
        nullableImageResponseAdapter.toJson(writer, value.picture)
        writer.endObject()
    }

    /**
     * 34 is the exact length: 21 for the prefix, 12 for LangResponse and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("LangResponse").append(')') }
}

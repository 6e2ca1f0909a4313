/*
 * Reads and writes AchievementItemResponse as JSON through Moshi. fromJson walks the object's
 * names, matches each against a fixed option table and hands its value to a per-type delegate
 * adapter, then builds the object once the closing brace is read. toJson writes the same six keys
 * in a fixed order. The delegate adapters are looked up once at construction and shared by both
 * directions.
 */
package com.valravel.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AchievementItemResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AchievementItemResponse>() {
    /**
     * The index order here is what the when branches in fromJson rely on: 0 is id and 5 is
     * is_earned, so reordering these names without renumbering the branches would put values into
     * the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "description",
        "image", "stacks", "is_earned")

    /**
     * This one Int adapter serves both id and stacks, just as stringAdapter serves both title and
     * description.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    private val imageAdapter: JsonAdapter<ImageResponse?> =
        moshi.adapter(ImageResponse::class.java, emptySet(), "image")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isEarned")

    override fun fromJson(reader: JsonReader): AchievementItemResponse {
        // Each field starts as null so that a key missing from the JSON can be told apart from one
        // that is present; a duplicate key simply overwrites the earlier value.
        var id: Int? = null
        var title: String? = null
        var description: String? = null
        var image: ImageResponse? = null
        var stacks: Int? = null
        var isEarned: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                    "title", reader)
                2 -> description = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("description", "description", reader)
                // Only image accepts a JSON null. Every other field throws unexpectedNull naming
                // both the Kotlin property and the JSON key, so "is_earned": null fails as
                // isEarned.
                3 -> image = imageAdapter.fromJson(reader)
                4 -> stacks = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stacks",
                    "stacks", reader)
                5 -> isEarned = booleanAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("isEarned", "is_earned", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required field still null here was never sent, so missingProperty is thrown; an absent
        // image just stays null.
        return AchievementItemResponse(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                description = description ?: throw Util.missingProperty("description",
                        "description", reader),
                image = image,
                stacks = stacks ?: throw Util.missingProperty("stacks", "stacks", reader),
                isEarned = isEarned ?: throw Util.missingProperty("isEarned", "is_earned", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AchievementItemResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("image")
        imageAdapter.toJson(writer, value.image)
        writer.name("stacks")
        intAdapter.toJson(writer, value.stacks)
        writer.name("is_earned")
        booleanAdapter.toJson(writer, value.isEarned)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("AchievementItemResponse").append(')')
    }
}

/*
 * Converts AchievementResponse to and from JSON for Moshi. fromJson reads keys in any order,
 * routes each one by its option index to a delegate adapter and skips unknown keys. Only after the
 * object closes does it check that the required fields arrived. The items list is decoded element
 * by element through the adapter Moshi resolves for AchievementItemResponse.
 */
package com.valravel.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AchievementResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AchievementResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items", "current_page",
        "last_page", "total", "count")

    /**
     * Types.newParameterizedType builds List<AchievementItemResponse> at runtime, because
     * List::class.java alone carries no element type.
     */
    private val listOfAchievementItemResponseAdapter:
        JsonAdapter<List<AchievementItemResponse>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, AchievementItemResponse::class.java),
            emptySet(), "items")

    /**
     * javaObjectType asks for the boxed Integer adapter, which can carry null; the primitive
     * intAdapter below is kept for total and count.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "currentPage")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "total")

    override fun fromJson(reader: JsonReader): AchievementResponse {
        var items: List<AchievementItemResponse>? = null
        var currentPage: Int? = null
        var lastPage: Int? = null
        var total: Int? = null
        var count: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> items = listOfAchievementItemResponseAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("items", "items", reader)
                // The page fields take null without throwing, so "current_page": null and a
                // missing current_page key both end up as null.
                1 -> currentPage = nullableIntAdapter.fromJson(reader)
                2 -> lastPage = nullableIntAdapter.fromJson(reader)
                3 -> total = intAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("total", "total", reader)
                4 -> count = intAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("count", "count", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key absent from the JSON throws missingProperty here; for example, a body
        // with items and total but no count fails on count.
        return AchievementResponse(
            items = items ?: throw Util.missingProperty("items", "items", reader),
            currentPage = currentPage,
            lastPage = lastPage,
            total = total ?: throw Util.missingProperty("total", "total", reader),
            count = count ?: throw Util.missingProperty("count", "count", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AchievementResponse?) {
        // toJson rejects a null value outright, so a caller that needs to write null must wrap the
        // adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        listOfAchievementItemResponseAdapter.toJson(writer, value.items)
        writer.name("current_page")
        nullableIntAdapter.toJson(writer, value.currentPage)
        writer.name("last_page")
        nullableIntAdapter.toJson(writer, value.lastPage)
        writer.name("total")
        intAdapter.toJson(writer, value.total)
        writer.name("count")
        intAdapter.toJson(writer, value.count)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("AchievementResponse").append(')')
    }
}

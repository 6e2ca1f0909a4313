/*
 * Converts one page of races between JSON and RacesListResponse, reading keys in any order and
 * writing them in the options order. The items list goes through a list adapter from Moshi, so
 * each element passes through the RaceResponse adapter. The four paging counts share one Int
 * adapter. fromJson gathers the fields into locals and, once the object ends, requires every field
 * except _links.
 */
package com.valravel.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused", "DeprecatedCallableAddReplaceWith")
class RacesListResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RacesListResponse>() {
    /**
     * selectName returns indices in this order; for example, "last_page" is index 2 and fills
     * lastPage.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "items",
        "current_page",
        "last_page",
        "total",
        "count",
        "_links",
    )

    /**
     * Types.newParameterizedType builds the List<RaceResponse> type at runtime, because
     * List::class.java alone carries no element type.
     */
    private val listOfRaceResponseAdapter: JsonAdapter<List<RaceResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RaceResponse::class.java),
            emptySet(), "items")
    /**
     * This single adapter serves current_page, last_page, total and count, even though the name
     * passed here is currentPage.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "currentPage",
    )
    private val nullableLinkResponseAdapter: JsonAdapter<LinkResponse?> =
        moshi.adapter(LinkResponse::class.java, emptySet(), "links")

    /**
     * An explicit null for any key other than _links throws at once, while an absent key throws
     * when the object is built below; a duplicate key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): RacesListResponse {
        var items: List<RaceResponse>? = null
        var currentPage: Int? = null
        var lastPage: Int? = null
        var total: Int? = null
        var count: Int? = null
        var links: LinkResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> items = listOfRaceResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
                1 -> currentPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentPage", "current_page", reader)
                2 -> lastPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastPage", "last_page", reader)
                3 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
                4 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
                5 -> links = nullableLinkResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"items":[],"current_page":1,"last_page":1,"total":0,"count":0} yields an
        // empty page with links = null.
        return RacesListResponse(
            items = items ?: throw Util.missingProperty("items", "items", reader),
            currentPage = currentPage ?: throw Util.missingProperty("currentPage", "current_page",
                reader),
            lastPage = lastPage ?: throw Util.missingProperty("lastPage", "last_page", reader),
            total = total ?: throw Util.missingProperty("total", "total", reader),
            count = count ?: throw Util.missingProperty("count", "count", reader),
            links = links,
        )
    }

    /**
     * A null value is refused; all six keys are written, and the items list is written element by
     * element through the race adapter.
     */
    override fun toJson(writer: JsonWriter, value: RacesListResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        listOfRaceResponseAdapter.toJson(writer, value.items)
        writer.name("current_page")
        intAdapter.toJson(writer, value.currentPage)
        writer.name("last_page")
        intAdapter.toJson(writer, value.lastPage)
        writer.name("total")
        intAdapter.toJson(writer, value.total)
        writer.name("count")
        intAdapter.toJson(writer, value.count)
        writer.name("_links")
        nullableLinkResponseAdapter.toJson(writer, value.links)
        writer.endObject()
    }

    /**
     * The capacity of 39 is the exact label length: 21 for the prefix, 17 for RacesListResponse
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(
        capacity = 39,
    ) {
        append("GeneratedJsonAdapter(")
        append("RacesListResponse")
        append(')')
    }
}

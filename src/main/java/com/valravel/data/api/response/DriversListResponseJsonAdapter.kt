package com.valravel.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi [JsonAdapter] for [DriversListResponse]. Any JSON field not named in [options] is
 * skipped together with its value.
 */
class DriversListResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DriversListResponse>() {
    /**
     * [JsonReader.Options] for the snake_case wire names [DriversListResponse] binds to — the
     * `items` array, the pagination fields, and the optional `_links` group.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "items",
            "current_page",
            "last_page",
            "total",
            "count",
            "_links",
        )

    /**
     * Adapter for the required `items` array of [DriverResponse].
     */
    private val listOfDriverResponseAdapter: JsonAdapter<List<DriverResponse>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, DriverResponse::class.java),
            emptySet(),
            "items",
        )

    /**
     * Adapter for the required integers ([DriversListResponse.currentPage],
     * [DriversListResponse.lastPage], [DriversListResponse.total], [DriversListResponse.count]); a
     * missing or null value raises against the JSON wire name.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "currentPage")

    /**
     * Composed adapter for the nullable `_links` object group.
     */
    private val nullableLinkResponseAdapter: JsonAdapter<LinkResponse?> =
        moshi.adapter(LinkResponse::class.java, emptySet(), "links")

    /**
     * Parses the JSON object by name into a [DriversListResponse] in one forward pass. An
     * unrecognised field is skipped by consuming both its name and its value. The required
     * `items` and the four integer fields raise a `JsonDataException` when missing or null; the
     * optional `_links` group binds nullably.
     *
     * @param reader the JSON reader positioned at the start of the root object.
     * @return the populated [DriversListResponse].
     * @throws com.squareup.moshi.JsonDataException when `items`, `current_page`, `last_page`,
     * `total`, or `count` is missing or null.
     */
    override fun fromJson(reader: JsonReader): DriversListResponse {
        reader.beginObject()
        var items: List<DriverResponse>? = null
        var currentPage: Int? = null
        var lastPage: Int? = null
        var total: Int? = null
        var count: Int? = null
        var links: LinkResponse? = null
        while (reader.hasNext()) {
            // Indices follow the order of names in options, so these branches must change whenever
            // that list does.
            when (reader.selectName(options)) {
                // A null items array fails at once; each element goes through the DriverResponse
                // adapter, so one driver with a missing or null required field fails the whole
                // page.
                0 -> items = listOfDriverResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
                1 -> currentPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentPage", "current_page", reader)
                2 -> lastPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastPage", "last_page", reader)
                3 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
                4 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
                // An absent and an explicit null _links both give null links.
                5 -> links = nullableLinkResponseAdapter.fromJson(reader)
                -1 -> {
                    // The unknown name is still unread after -1, so it is skipped first, then its
                    // value, whether scalar, array or object.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required values are checked after the loop because fields arrive in any order; a null
        // here means the key never appeared, since explicit nulls already threw.
        return DriversListResponse(
            items = items ?: throw Util.missingProperty("items", "items", reader),
            currentPage = currentPage ?: throw Util.missingProperty("currentPage", "current_page", reader),
            lastPage = lastPage ?: throw Util.missingProperty("lastPage", "last_page", reader),
            total = total ?: throw Util.missingProperty("total", "total", reader),
            count = count ?: throw Util.missingProperty("count", "count", reader),
            links = links,
        )
    }

    /**
     * Serialises a non-null [DriversListResponse] to a snake_case JSON object.
     *
     * @param writer the JSON writer to emit the object into.
     * @param value the model to serialise; must be non-null.
     * @throws NullPointerException when [value] is null.
     */
    override fun toJson(
        writer: JsonWriter,
        value: DriversListResponse?,
    ) {
        // Null input is rejected; wrap this adapter with nullSafe() to write a JSON null instead.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        listOfDriverResponseAdapter.toJson(writer, value.items)
        writer.name("current_page")
        intAdapter.toJson(writer, value.currentPage)
        writer.name("last_page")
        intAdapter.toJson(writer, value.lastPage)
        writer.name("total")
        intAdapter.toJson(writer, value.total)
        writer.name("count")
        intAdapter.toJson(writer, value.count)
        // _links is named even when null; the writer's serializeNulls setting decides whether a
        // null value is kept or dropped together with its name.
        writer.name("_links")
        nullableLinkResponseAdapter.toJson(writer, value.links)
        writer.endObject()
    }

    /**
     * Returns the `GeneratedJsonAdapter(DriversListResponse)` identifier.
     */
    override fun toString(): String =
        buildString(41) {
            // Capacity 41 is the exact length: 21 for the prefix, 19 for DriversListResponse and 1
            // for the closing bracket.
            append("GeneratedJsonAdapter(").append("DriversListResponse").append(')')
        }
}

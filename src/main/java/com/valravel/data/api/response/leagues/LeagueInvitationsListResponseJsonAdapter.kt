/*
 * Maps LeagueInvitationsListResponse to and from JSON with Moshi's streaming reader and writer.
 * The items array goes through a list adapter built from a parameterized type, whose element
 * adapter handles each LeagueInvitationResponse. All four integers share one Int adapter. fromJson
 * fills nullable locals in any key order. After the object ends it throws if any field is absent,
 * since none of the five is optional.
 */
package com.valravel.data.api.response.leagues

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LeagueInvitationsListResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LeagueInvitationsListResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "items", "current_page", "last_page", "total", "count"
    )

    /**
     * MutableList and List both map to java.util.List, so this builds the adapter for
     * List<LeagueInvitationResponse> that the items property needs.
     */
    private val listOfLeagueInvitationResponseAdapter:
            JsonAdapter<List<LeagueInvitationResponse>> = moshi.adapter(
                Types.newParameterizedType(
                    MutableList::class.java,
                    LeagueInvitationResponse::class.java
                ),
        emptySet(), "items"
    )

    /**
     * Reused for current_page, last_page, total and count even though it is labelled currentPage;
     * the label only names lookup errors.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.java, emptySet(), "currentPage"
    )

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("LeagueInvitationsListResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): LeagueInvitationsListResponse {
        var items: List<LeagueInvitationResponse>? = null
        var currentPage: Int? = null
        var lastPage: Int? = null
        var total: Int? = null
        var count: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Branch numbers follow the order in options. Unknown keys return -1 and are skipped,
            // and a repeated key keeps its last value.
            when (reader.selectName(options)) {
                // An explicit null items array throws, while an empty array decodes to an empty
                // list.
                0 -> items =
                    listOfLeagueInvitationResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "items", "items", reader)
                1 -> currentPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "currentPage", "current_page", reader)
                2 -> lastPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "lastPage", "last_page", reader)
                3 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total",
                    "total", reader)
                4 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count",
                    "count", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"items":[],"current_page":2,"last_page":5,"total":47,"count":0} every local is set
        // and the object is built. Drop last_page and missingProperty throws, naming lastPage and
        // last_page.
        return LeagueInvitationsListResponse(
            items = items ?: throw Util.missingProperty("items", "items", reader),
            currentPage = currentPage ?: throw Util.missingProperty("currentPage",
                "current_page", reader),
            lastPage = lastPage ?: throw Util.missingProperty("lastPage", "last_page", reader),
            total = total ?: throw Util.missingProperty("total", "total", reader),
            count = count ?: throw Util.missingProperty("count", "count", reader)
        )
    }

    override fun toJson(writer: JsonWriter, response: LeagueInvitationsListResponse?) {
        if (response == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys go out in options order under their JSON names, so the output reads back through
        // fromJson.
        writer.name("items")
        listOfLeagueInvitationResponseAdapter.toJson(writer, response.items)
        writer.name("current_page")
        intAdapter.toJson(writer, response.currentPage)
        writer.name("last_page")
        intAdapter.toJson(writer, response.lastPage)
        writer.name("total")
        intAdapter.toJson(writer, response.total)
        writer.name("count")
        intAdapter.toJson(writer, response.count)
        writer.endObject()
    }
}

/*
 * Converts a paged member-list object to MembersListResponse and back. fromJson walks the keys and
 * decodes items through a List<MemberResponse> adapter, which hands each element to the
 * MemberResponse adapter that Moshi resolves. It decodes the four integers through one shared int
 * adapter, and all five values are required. toJson writes the keys in the same order and spelling
 * as the name table.
 */
package com.valravel.data.api.response.leagues

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MembersListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MembersListResponse>() {

    /**
     * Positions 0 to 4 must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "items",
        "current_page",
        "last_page",
        "total",
        "count"
    )

    /**
     * Types.newParameterizedType builds the List<MemberResponse> type, so Moshi returns a list
     * adapter whose elements are decoded by the MemberResponse adapter.
     */
    private val listOfMemberResponseAdapter: JsonAdapter<List<MemberResponse>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java, MemberResponse::class.java
        ), emptySet(), "items"
    )

    /**
     * Shared by current_page, last_page, total and count; "currentPage" only labels Moshi lookup
     * errors.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(), "currentPage"
    )

    override fun fromJson(reader: JsonReader): MembersListResponse {
        // Null locals mark keys not yet seen; a repeated key overwrites the earlier value.
        var items: List<MemberResponse>? = null
        var currentPage: Int? = null
        var lastPage: Int? = null
        var total: Int? = null
        var count: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are discarded, so extra fields do not break
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> items = listOfMemberResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "items", "items",
                        reader
                    )

                // The exception names both the Kotlin property and the JSON key, for example
                // currentPage and current_page.
                1 -> currentPage = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "currentPage", "current_page",
                        reader
                    )

                2 -> lastPage = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "lastPage", "last_page",
                        reader
                    )

                3 -> total = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "total", "total",
                        reader
                    )

                4 -> count = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "count", "count",
                        reader
                    )
            }
        }
        reader.endObject()
        // Any of the five keys left unset throws missingProperty here; an empty items array is
        // still accepted, because only null and absence are rejected.
        return MembersListResponse(
            items ?: throw Util.missingProperty(
                "items", "items", reader
            ),
            currentPage
                ?: throw Util.missingProperty(
                    "currentPage", "current_page", reader
                ),
            lastPage
                ?: throw Util.missingProperty(
                    "lastPage", "last_page", reader
                ),
            total ?: throw Util.missingProperty(
                "total", "total", reader
            ),
            count ?: throw Util.missingProperty(
                "count", "count", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: MembersListResponse?) {
        // Null input throws instead of writing a JSON null.
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("items")
        listOfMemberResponseAdapter.toJson(writer, value.items)
        writer.name("current_page")
        intAdapter.toJson(writer, value.currentPage)
        writer.name("last_page")
        intAdapter.toJson(writer, value.lastPage)
        writer.name("total")
        intAdapter.toJson(writer, value.total)
        writer.name("count")
        intAdapter.toJson(writer, value.count)
        writer.endObject()
    }

    override fun toString(): String {
        // 41 is the exact result length: 21 for "GeneratedJsonAdapter(", 19 for
        // "MembersListResponse" and 1 for ")".
        return buildString(41) {
            append("GeneratedJsonAdapter(")
            append("MembersListResponse")
            append(')')
        }
    }
}

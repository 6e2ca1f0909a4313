/*
 * Converts a paged user list between JSON and UsersListResponse. Items are decoded through a
 * List<UserResponse> adapter, which hands each element to the UserResponse adapter Moshi resolves,
 * and the four counters share one int adapter. fromJson collects values per key, then requires all
 * five after the object closes. toJson writes them in the same order.
 */
package com.valravel.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UsersListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UsersListResponse>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("items", "current_page", "last_page", "total", "count")

    /**
     * The adapter is built from a parameterized List type, so Moshi knows to decode each element
     * as a UserResponse.
     */
    private val listOfUserResponseAdapter: JsonAdapter<List<UserResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, UserResponse::class.java), emptySet(), "items")

    /**
     * Created once under the label currentPage but reused for current_page, last_page, total and
     * count.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "currentPage")

    override fun fromJson(reader: JsonReader): UsersListResponse {
        var items: List<UserResponse>? = null
        var currentPage: Int? = null
        var lastPage: Int? = null
        var total: Int? = null
        var count: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // All five fields are required: a JSON null throws unexpectedNull naming both
                // property and key. No relation between the counters is checked, such as count not
                // exceeding total.
                0 -> items = listOfUserResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
                1 -> currentPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentPage", "current_page", reader)
                2 -> lastPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastPage", "last_page", reader)
                3 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
                4 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"items":[],"current_page":1,"last_page":1,"total":0,"count":0} yields an
        // empty page, while dropping "count" from it throws missingProperty here.
        return UsersListResponse(
            items = items ?: throw Util.missingProperty("items", "items", reader),
            currentPage = currentPage ?: throw Util.missingProperty("currentPage", "current_page", reader),
            lastPage = lastPage ?: throw Util.missingProperty("lastPage", "last_page", reader),
            total = total ?: throw Util.missingProperty("total", "total", reader),
            count = count ?: throw Util.missingProperty("count", "count", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UsersListResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        listOfUserResponseAdapter.toJson(writer, value.items)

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
        // Capacity 39 is 21 for "GeneratedJsonAdapter(", 17 for "UsersListResponse" and 1 for the
        // parenthesis.
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("UsersListResponse")
                .append(')')
        }
    }
}

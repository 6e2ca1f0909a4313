/*
 * Converts LeagueListResponse to and from JSON with Moshi. fromJson reads the object once, matches
 * each key against the options table, and hands the value to a list adapter for items or to one
 * Int adapter shared by the four numeric fields. All five properties are required and must be
 * non-null. toJson writes them back under the same snake_case keys.
 */
package com.valravel.data.api.response.leagues

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LeagueListResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LeagueListResponse>() {
  /**
   * The index order here is what selectName returns: 0 for items through 4 for count, and -1 for
   * any other key. It must stay in step with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("items", "current_page",
      "last_page", "total", "count")

  private val listOfLeagueResponseAdapter: JsonAdapter<List<LeagueResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LeagueResponse::class.java),
      emptySet(), "items")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "currentPage")

  /**
   * A capacity of 40 fits the result exactly: 21 characters for the prefix, 18 for the class name
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("LeagueListResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): LeagueListResponse {
    var items: List<LeagueResponse>? = null
    var currentPage: Int? = null
    var lastPage: Int? = null
    var total: Int? = null
    var count: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Keys may arrive in any order, and a repeated key overwrites the earlier value. An explicit
      // JSON null for a known key fails at once through unexpectedNull.
      when (reader.selectName(options)) {
        0 -> items = listOfLeagueResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("items", "items", reader)
        1 -> currentPage = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("currentPage", "current_page", reader)
        2 -> lastPage = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("lastPage", "last_page", reader)
        3 -> total = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("total", "total", reader)
        4 -> count = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("count", "count", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked only after endObject, so the whole object is consumed first. For
    // example, {"items":[],"current_page":1,"last_page":3,"total":25} leaves count null and throws
    // missingProperty for count.
    return LeagueListResponse(
        items = items ?: throw Util.missingProperty("items", "items", reader),
        currentPage = currentPage ?: throw Util.missingProperty("currentPage", "current_page",
            reader),
        lastPage = lastPage ?: throw Util.missingProperty("lastPage", "last_page", reader),
        total = total ?: throw Util.missingProperty("total", "total", reader),
        count = count ?: throw Util.missingProperty("count", "count", reader)
    )
  }

  /**
   * Keys are always written in this fixed order, whatever order they were read in.
   */
  override fun toJson(writer: JsonWriter, value: LeagueListResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    listOfLeagueResponseAdapter.toJson(writer, value.items)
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
}

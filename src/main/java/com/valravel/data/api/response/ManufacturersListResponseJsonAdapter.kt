/*
 * Converts ManufacturersListResponse to and from a JSON object with the keys items, current_page,
 * last_page, total and count. fromJson takes the keys in any order and fills one nullable local
 * for each. It builds the response only after the object closes, so an absent key fails there.
 * toJson writes the five keys in a fixed order.
 */
package com.valravel.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ManufacturersListResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ManufacturersListResponse>() {
  /**
   * selectName returns an index into this list, so the order must match the branches in fromJson:
   * 0 is items and 4 is count.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("items", "current_page",
      "last_page", "total", "count")

  private val listOfManufacturerResponseAdapter:
      JsonAdapter<List<ManufacturerResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ManufacturerResponse::class.java),
      emptySet(), "items")

  /**
   * This one adapter serves current_page, last_page, total and count, even though it was created
   * under the currentPage name.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "currentPage")

  public override fun fromJson(reader: JsonReader): ManufacturersListResponse {
    var items: List<ManufacturerResponse>? = null
    var currentPage: Int? = null
    var lastPage: Int? = null
    var total: Int? = null
    var count: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value. An explicit JSON null throws here at once
      // rather than reaching the missing-property check.
      when (reader.selectName(options)) {
        0 -> items = listOfManufacturerResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("items", "items", reader)
        1 -> currentPage = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("currentPage", "current_page", reader)
        2 -> lastPage = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("lastPage", "last_page", reader)
        3 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total",
            reader)
        4 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every key must have appeared. For {"items":[],"current_page":1}, lastPage is still null, so
    // missingProperty is thrown for last_page before total or count are checked.
    return ManufacturersListResponse(
        items = items ?: throw Util.missingProperty("items", "items", reader),
        currentPage = currentPage ?: throw Util.missingProperty("currentPage", "current_page",
            reader),
        lastPage = lastPage ?: throw Util.missingProperty("lastPage", "last_page", reader),
        total = total ?: throw Util.missingProperty("total", "total", reader),
        count = count ?: throw Util.missingProperty("count", "count", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: ManufacturersListResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    listOfManufacturerResponseAdapter.toJson(writer, value.items)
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

  /**
   * Capacity 47 is the exact length of the result: 21 characters of prefix, 25 of class name and 1
   * parenthesis.
   */
  public override fun toString(): String =
      buildString(47) {
        append("GeneratedJsonAdapter(").append("ManufacturersListResponse").append(')') }
}

/*
 * Converts a paged list of events between JSON and EventsListResponse. Each element of "items"
 * goes through the list adapter Moshi resolves for List<EventResponse>, while the four paging
 * counters share one Int adapter. Reading accepts keys in any order and skips unknown ones. It
 * requires all five keys to be present and non-null, and writing emits them in a fixed order.
 */
package com.valravel.data.api.response.prediction.events

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class EventsListResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EventsListResponse>() {
  /**
   * selectName returns indexes 0 to 4 in this order, and the when branches below depend on that
   * numbering.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("items", "current_page",
      "last_page", "total", "count")

  private val listOfEventResponseAdapter: JsonAdapter<List<EventResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, EventResponse::class.java),
      emptySet(), "items")

  /**
   * One Int adapter handles currentPage, lastPage, total and count alike.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "currentPage")

  /**
   * For {"items":[],"current_page":1,"last_page":1,"total":0,"count":0,"extra":true}, "extra" is
   * skipped and an empty items list is accepted, since only null or absent values are rejected. No
   * check relates count, total or the page numbers to each other.
   */
  override fun fromJson(reader: JsonReader): EventsListResponse {
    reader.beginObject()
    var items: List<EventResponse>? = null
    var currentPage: Int? = null
    var lastPage: Int? = null
    var total: Int? = null
    var count: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for the list throws here. Failures inside individual elements come from the
        // element adapter.
        0 -> items = listOfEventResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("items", "items", reader)
        1 -> currentPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentPage",
            "current_page", reader)
        2 -> lastPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastPage",
            "last_page", reader)
        3 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total",
            reader)
        4 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name and value of an unrecognised key are discarded together so the next hasNext
          // sees a key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The counters are copied as read, so a last_page lower than current_page still builds a valid
    // object.
    return EventsListResponse(
        items = items ?: throw Util.missingProperty("items", "items", reader),
        currentPage = currentPage ?: throw Util.missingProperty("currentPage", "current_page",
            reader),
        lastPage = lastPage ?: throw Util.missingProperty("lastPage", "last_page", reader),
        total = total ?: throw Util.missingProperty("total", "total", reader),
        count = count ?: throw Util.missingProperty("count", "count", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: EventsListResponse?) {
    // Writing a null page is refused rather than emitted as JSON null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    listOfEventResponseAdapter.toJson(writer, value.items)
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
   * 40 is the exact length of "GeneratedJsonAdapter(" (21), "EventsListResponse" (18) and ")" (1).
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("EventsListResponse").append(')') }
}

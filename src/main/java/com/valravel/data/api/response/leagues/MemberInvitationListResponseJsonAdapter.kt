/*
 * Reads and writes the JSON object behind MemberInvitationListResponse: a list of invitation items
 * plus four integer paging fields. fromJson matches each key against the options table by index
 * and hands the value to the adapter held in a field. It builds the response only after the
 * closing brace, once every field has been seen. toJson writes the same five keys in a fixed order
 * through the same adapters.
 */
package com.valravel.data.api.response.leagues

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MemberInvitationListResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MemberInvitationListResponse>() {
  /**
   * selectName returns a key's position in this list, so the numbers in fromJson's when branches
   * must follow this order. Reordering the list alone would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("items", "currentPage",
      "lastPage", "total", "count")

  private val listOfMemberInvitationResponseAdapter:
      JsonAdapter<List<MemberInvitationResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      MemberInvitationResponse::class.java), emptySet(), "items")

  /**
   * This one Int adapter serves currentPage, lastPage, total and count.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "currentPage")

  override fun fromJson(reader: JsonReader): MemberInvitationListResponse {
    reader.beginObject()
    var items: List<MemberInvitationResponse>? = null
    var currentPage: Int? = null
    var lastPage: Int? = null
    var total: Int? = null
    var count: Int? = null
    while (reader.hasNext()) {
      // Unknown keys give -1 and are skipped with their values, so extra fields do not fail
      // parsing. A repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> items = listOfMemberInvitationResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("items", "items", reader)
        1 -> currentPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentPage",
            "currentPage", reader)
        2 -> lastPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastPage",
            "lastPage", reader)
        3 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total",
            reader)
        4 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
            reader)
      }
    }
    reader.endObject()
    // Every field is required. Arguments are checked in the order written, so a body with only
    // items and total throws for currentPage first.
    return MemberInvitationListResponse(
        items = items ?: throw Util.missingProperty("items", "items", reader),
        currentPage = currentPage ?: throw Util.missingProperty("currentPage", "currentPage",
            reader),
        lastPage = lastPage ?: throw Util.missingProperty("lastPage", "lastPage", reader),
        total = total ?: throw Util.missingProperty("total", "total", reader),
        count = count ?: throw Util.missingProperty("count", "count", reader)
    )
  }

  override fun toJson(writer: JsonWriter, response: MemberInvitationListResponse?) {
    if (response == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    listOfMemberInvitationResponseAdapter.toJson(writer, response.items)
    writer.name("currentPage")
    intAdapter.toJson(writer, response.currentPage)
    writer.name("lastPage")
    intAdapter.toJson(writer, response.lastPage)
    writer.name("total")
    intAdapter.toJson(writer, response.total)
    writer.name("count")
    intAdapter.toJson(writer, response.count)
    writer.endObject()
  }

  /**
   * 50 is the exact length: 21 for the prefix, 28 for the class name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("MemberInvitationListResponse").append(')') }
}

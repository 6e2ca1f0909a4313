/*
 * Maps ReplyNotification to and from a JSON object whose only field is the integer reply_id.
 * fromJson accumulates the id in a nullable local while looping over names, then builds the object
 * once endObject has consumed the closing brace.
 */
package com.valravel.data.api.notifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReplyNotificationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReplyNotification>() {
  private val options: JsonReader.Options = JsonReader.Options.of("reply_id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
    emptySet(), "id")

  override fun fromJson(reader: JsonReader): ReplyNotification {
    // Stays null until reply_id is read; the final check turns that into a missing-property error.
    var id: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("id", "reply_id", reader)

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return ReplyNotification(
      id ?: throw Util.missingProperty("id", "reply_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ReplyNotification?) {
    // Null cannot be written directly; callers wanting null output must wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("reply_id")
    intAdapter.toJson(writer, value.id)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ReplyNotification)"
}

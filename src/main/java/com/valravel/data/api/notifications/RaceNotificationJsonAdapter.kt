/*
 * Serialises RaceNotification as a JSON object {"race_id": n} and parses it back. Parsing takes
 * the value for race_id, discards every other name and value so extra fields do no harm, and
 * reports a null or absent race_id as an error naming both the property and the JSON key.
 */
package com.valravel.data.api.notifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RaceNotificationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RaceNotification>() {
  private val options: JsonReader.Options = JsonReader.Options.of("race_id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
    emptySet(), "id")

  override fun fromJson(reader: JsonReader): RaceNotification {
    var id: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("id", "race_id", reader)

        -1 -> {
          // Both name and value are skipped so the next loop turn starts at a name.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return RaceNotification(
      id ?: throw Util.missingProperty("id", "race_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: RaceNotification?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("race_id")
    intAdapter.toJson(writer, value.id)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(RaceNotification)"
}

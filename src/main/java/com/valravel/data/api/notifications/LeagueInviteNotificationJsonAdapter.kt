/*
 * Converts LeagueInviteNotification to and from a JSON object holding one integer field,
 * league_id. Reading walks the object's names, fills a nullable local, ignores unknown names, and
 * fails if league_id is null or absent; writing emits exactly that one field.
 */
package com.valravel.data.api.notifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LeagueInviteNotificationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LeagueInviteNotification>() {
  /**
   * Index 0 of these options is league_id; selectName returns -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("league_id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
    emptySet(), "id")

  override fun fromJson(reader: JsonReader): LeagueInviteNotification {
    var id: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("id", "league_id", reader)

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // A missing league_id throws here, after the whole object is consumed.
    return LeagueInviteNotification(
      id ?: throw Util.missingProperty("id", "league_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: LeagueInviteNotification?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("league_id")
    intAdapter.toJson(writer, value.id)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(LeagueInviteNotification)"
}

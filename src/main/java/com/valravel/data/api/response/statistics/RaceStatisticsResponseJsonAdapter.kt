/*
 * Moshi adapter that maps RaceStatisticsResponse to and from a JSON object with the keys accuracy,
 * points, bonuses and rank. fromJson walks the keys through the options index table and hands each
 * value to the float or int adapter obtained from Moshi. It builds the object only after the whole
 * JSON object has been read, and toJson writes the same four keys in order. Unlike in the member
 * adapter, bonuses is required here.
 */
package com.valravel.data.api.response.statistics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RaceStatisticsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RaceStatisticsResponse>() {
  /**
   * Indices 0 to 3 here must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accuracy", "points", "bonuses",
      "rank")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "accuracy")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "points")

  public override fun fromJson(reader: JsonReader): RaceStatisticsResponse {
    var accuracy: Float? = null
    var points: Int? = null
    var bonuses: Int? = null
    var rank: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key outside options gives -1 and is skipped along with its value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> accuracy = floatAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("accuracy", "accuracy", reader)

        1 -> points = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("points", "points", reader)

        // bonuses is required here, so a JSON null fails at once with unexpectedNull.
        2 -> bonuses = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("bonuses", "bonuses", reader)

        3 -> rank = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("rank", "rank", reader)

        else -> Unit
      }
    }
    reader.endObject()
    // Each absent key throws missingProperty; {"accuracy":0.5,"points":10,"rank":2} fails on
    // bonuses.
    return RaceStatisticsResponse(
        accuracy = accuracy ?: throw Util.missingProperty("accuracy", "accuracy", reader),
        points = points ?: throw Util.missingProperty("points", "points", reader),
        bonuses = bonuses ?: throw Util.missingProperty("bonuses", "bonuses", reader),
        rank = rank ?: throw Util.missingProperty("rank", "rank", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RaceStatisticsResponse?) {
    // A null value is rejected; callers that want null output must wrap the adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accuracy")
    floatAdapter.toJson(writer, value_.accuracy)
    writer.name("points")
    intAdapter.toJson(writer, value_.points)
    writer.name("bonuses")
    intAdapter.toJson(writer, value_.bonuses)
    writer.name("rank")
    intAdapter.toJson(writer, value_.rank)
    writer.endObject()
  }

  /**
   * 44 is the exact length: 21 for "GeneratedJsonAdapter(", 22 for the name and 1 for ")".
   */
  public override fun toString(): String = buildString(
      44) { append("GeneratedJsonAdapter(").append("RaceStatisticsResponse").append(')') }
}

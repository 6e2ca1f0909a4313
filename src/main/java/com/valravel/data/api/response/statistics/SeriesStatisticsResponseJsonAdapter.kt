/*
 * Moshi adapter converting SeriesStatisticsResponse to and from a JSON object with the keys
 * accuracy, points and rank. fromJson matches each key against the options table and skips unknown
 * keys. It parses values with the float or int delegate, then checks that all three were seen
 * before it builds the result. toJson writes the three keys back in the same order.
 */
package com.valravel.data.api.response.statistics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SeriesStatisticsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SeriesStatisticsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("accuracy", "points", "rank")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "accuracy")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "points")

  public override fun fromJson(reader: JsonReader): SeriesStatisticsResponse {
    var accuracy: Float? = null
    var points: Int? = null
    var rank: Int? = null
    reader.beginObject()
    // Keys may come in any order, and a repeated key overwrites the earlier value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> accuracy = floatAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("accuracy", "accuracy", reader)

        1 -> points = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("points", "points", reader)

        2 -> rank = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("rank", "rank", reader)

        else -> Unit
      }
    }
    reader.endObject()
    // A key never seen leaves its local null, which triggers missingProperty; an empty object {}
    // fails on accuracy first.
    return SeriesStatisticsResponse(
        accuracy = accuracy ?: throw Util.missingProperty("accuracy", "accuracy", reader),
        points = points ?: throw Util.missingProperty("points", "points", reader),
        rank = rank ?: throw Util.missingProperty("rank", "rank", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SeriesStatisticsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accuracy")
    floatAdapter.toJson(writer, value_.accuracy)
    writer.name("points")
    intAdapter.toJson(writer, value_.points)
    writer.name("rank")
    intAdapter.toJson(writer, value_.rank)
    writer.endObject()
  }

  /**
   * 46 is the exact length: 21 for the prefix, 24 for the class name and 1 for ")".
   */
  public override fun toString(): String = buildString(
      46) { append("GeneratedJsonAdapter(").append("SeriesStatisticsResponse").append(')') }
}

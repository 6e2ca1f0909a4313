/*
 * Converts between MemberStatisticsResponse and a JSON object with eight snake_case keys. The
 * options table maps each key to an index that fromJson switches on. Four delegate adapters,
 * fetched from Moshi at construction, do the value work in both directions. accuracy, points and
 * rank must be present and non-null; bonuses, prev_rank and the three last_race keys may be null
 * or absent.
 */
package com.valravel.data.api.response.statistics

import com.valravel.data.api.response.CountryResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MemberStatisticsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MemberStatisticsResponse>() {
  /**
   * Order matters: selectName returns a key's position here, so the when branches in fromJson must
   * keep the same indices.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accuracy", "points", "bonuses",
      "rank", "prev_rank", "last_race_points", "last_race_rank", "last_race_country")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "accuracy")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "points")

  /**
   * The boxed Integer type gives an adapter that accepts JSON null; every optional Int field uses
   * it.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "bonuses")

  private val nullableCountryResponseAdapter: JsonAdapter<CountryResponse?> =
      moshi.adapter(CountryResponse::class.java, emptySet(), "lastRaceCountry")

  public override fun fromJson(reader: JsonReader): MemberStatisticsResponse {
    // Each local starts null, so after the loop null means the key never appeared; a key seen
    // twice keeps its last value.
    var accuracy: Float? = null
    var points: Int? = null
    var bonuses: Int? = null
    var rank: Int? = null
    var prevRank: Int? = null
    var lastRacePoints: Int? = null
    var lastRaceRank: Int? = null
    var lastRaceCountry: CountryResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName yields -1 for a key not in options, and the key and its value are skipped, so
      // extra keys do not break parsing.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A required value that is present but null fails here with unexpectedNull, naming both
        // the property and the JSON key.
        0 -> accuracy = floatAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("accuracy", "accuracy", reader)

        1 -> points = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("points", "points", reader)

        2 -> bonuses = nullableIntAdapter.fromJson(reader)
        3 -> rank = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("rank", "rank", reader)

        4 -> prevRank = nullableIntAdapter.fromJson(reader)
        5 -> lastRacePoints = nullableIntAdapter.fromJson(reader)
        6 -> lastRaceRank = nullableIntAdapter.fromJson(reader)
        7 -> lastRaceCountry = nullableCountryResponseAdapter.fromJson(reader)
        else -> Unit
      }
    }
    reader.endObject()
    // A required local still null here means its key was absent, so missingProperty is thrown;
    // e.g. {"points":3,"rank":1} fails on accuracy.
    return MemberStatisticsResponse(
        accuracy = accuracy ?: throw Util.missingProperty("accuracy", "accuracy", reader),
        points = points ?: throw Util.missingProperty("points", "points", reader),
        bonuses = bonuses,
        rank = rank ?: throw Util.missingProperty("rank", "rank", reader),
        prevRank = prevRank,
        lastRacePoints = lastRacePoints,
        lastRaceRank = lastRaceRank,
        lastRaceCountry = lastRaceCountry
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MemberStatisticsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written in the same order as options, so the output can be read back by
    // fromJson.
    writer.beginObject()
    writer.name("accuracy")
    floatAdapter.toJson(writer, value_.accuracy)
    writer.name("points")
    intAdapter.toJson(writer, value_.points)
    writer.name("bonuses")
    nullableIntAdapter.toJson(writer, value_.bonuses)
    writer.name("rank")
    intAdapter.toJson(writer, value_.rank)
    writer.name("prev_rank")
    nullableIntAdapter.toJson(writer, value_.prevRank)
    writer.name("last_race_points")
    nullableIntAdapter.toJson(writer, value_.lastRacePoints)
    writer.name("last_race_rank")
    nullableIntAdapter.toJson(writer, value_.lastRaceRank)
    writer.name("last_race_country")
    nullableCountryResponseAdapter.toJson(writer, value_.lastRaceCountry)
    writer.endObject()
  }

  /**
   * The capacity 46 is the exact length: 21 for "GeneratedJsonAdapter(", 24 for the class name and
   * 1 for ")".
   */
  public override fun toString(): String = buildString(
      46) { append("GeneratedJsonAdapter(").append("MemberStatisticsResponse").append(')') }
}

/*
 * Converts a prediction result between a JSON object and PredictionResultResponse using Moshi.
 * fromJson reads the object's keys once in any order and hands each value to a typed sub-adapter.
 * The values are held in nullable locals, and all five are checked for presence only after the
 * object closes. toJson writes the same five keys in a fixed order. The wire key "grid" feeds the
 * driverResults property and "share_link" feeds shareLink.
 */
package com.valravel.data.api.response.prediction

import com.valravel.data.api.response.RaceResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class PredictionResultResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PredictionResultResponse>() {
  /**
   * The order of these names sets the index that selectName returns, so the branches in fromJson
   * must use the same numbering; reordering this list without them would route values to the wrong
   * property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("race", "positions", "grid",
      "bonuses", "share_link")

  private val raceResponseAdapter: JsonAdapter<RaceResponse> =
      moshi.adapter(RaceResponse::class.java, emptySet(), "race")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "positions")

  private val listOfDriverResultResponseAdapter:
      JsonAdapter<List<DriverResultResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      DriverResultResponse::class.java), emptySet(), "driverResults")

  private val listOfBonusResponseAdapter: JsonAdapter<List<BonusResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BonusResponse::class.java),
      emptySet(), "bonuses")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "shareLink")

  /**
   * A key sent as JSON null throws unexpectedNull at once, and a key that never appears throws
   * missingProperty after the loop. If a key is repeated, the later value wins because each branch
   * simply overwrites its local.
   */
  override fun fromJson(reader: JsonReader): PredictionResultResponse {
    reader.beginObject()
    var race: RaceResponse? = null
    var positions: Int? = null
    var driverResults: List<DriverResultResponse>? = null
    var bonuses: List<BonusResponse>? = null
    var shareLink: String? = null
    while (reader.hasNext()) {
      // Any name outside the options table gives -1.
      when (reader.selectName(options)) {
        0 -> race = raceResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("race", "race",
            reader)
        1 -> positions = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("positions",
            "positions", reader)
        2 -> driverResults = listOfDriverResultResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("driverResults", "grid", reader)
        3 -> bonuses = listOfBonusResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("bonuses", "bonuses", reader)
        4 -> shareLink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shareLink",
            "share_link", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name and its value are both consumed, so the reader is left at the next key;
          // nested objects or arrays under an unknown key are skipped whole.
          reader.skipValue()
        }
      }
    }
    // endObject runs before the presence checks, so a missing-property error is reported after the
    // whole object has been consumed.
    reader.endObject()
    // Each error names both the Kotlin property and the JSON key where they differ. For example,
    // an object without "grid" fails as missing driverResults (key "grid").
    return PredictionResultResponse(
        race = race ?: throw Util.missingProperty("race", "race", reader),
        positions = positions ?: throw Util.missingProperty("positions", "positions", reader),
        driverResults = driverResults ?: throw Util.missingProperty("driverResults", "grid",
            reader),
        bonuses = bonuses ?: throw Util.missingProperty("bonuses", "bonuses", reader),
        shareLink = shareLink ?: throw Util.missingProperty("shareLink", "share_link", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PredictionResultResponse?) {
    // A null top-level value is rejected rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("race")
    raceResponseAdapter.toJson(writer, value.race)
    writer.name("positions")
    intAdapter.toJson(writer, value.positions)
    writer.name("grid")
    listOfDriverResultResponseAdapter.toJson(writer, value.driverResults)
    writer.name("bonuses")
    listOfBonusResponseAdapter.toJson(writer, value.bonuses)
    writer.name("share_link")
    stringAdapter.toJson(writer, value.shareLink)
    writer.endObject()
  }

  /**
   * The builder capacity matches the text exactly: 21 characters for "GeneratedJsonAdapter(", 24
   * for the class name and 1 for ")" make 46.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("PredictionResultResponse").append(')') }
}

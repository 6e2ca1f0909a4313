/*
 * Moshi adapter that reads the four snake_case keys into locals, skipping unknown keys, and builds
 * PushStatesRequest once the object closes, while toJson writes all four keys in a fixed order.
 * Every property is nullable, so no key is required, and a missing or null key leaves that
 * property null.
 */
package com.valravel.data.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PushStatesRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PushStatesRequest>() {
  /**
   * Indices returned by selectName match the when branches 0 to 3, so reordering this list means
   * reordering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("push_finish_calculation",
      "push_league_invite", "push_empty_prediction", "enabled_series")

  /**
   * One adapter serves all three flags; the boxed Java Boolean type is requested so that null
   * values can pass through.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "finishCalculation")

  /**
   * Types.newParameterizedType builds List<Integer> at runtime because a plain class reference
   * loses the generic parameter.
   */
  private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Int::class.javaObjectType), emptySet(), "enabledSeries")

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("PushStatesRequest").append(')') }

  public override fun fromJson(reader: JsonReader): PushStatesRequest {
    var finishCalculation: Boolean? = null
    var leagueInvite: Boolean? = null
    var emptyPrediction: Boolean? = null
    var enabledSeries: List<Int>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> finishCalculation = nullableBooleanAdapter.fromJson(reader)
        1 -> leagueInvite = nullableBooleanAdapter.fromJson(reader)
        2 -> emptyPrediction = nullableBooleanAdapter.fromJson(reader)
        3 -> enabledSeries = nullableListOfIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PushStatesRequest(
        finishCalculation = finishCalculation,
        leagueInvite = leagueInvite,
        emptyPrediction = emptyPrediction,
        enabledSeries = enabledSeries
    )
  }

  public override fun toJson(writer: JsonWriter, value: PushStatesRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("push_finish_calculation")
    // Null properties still reach the delegate adapters, so whether their keys appear depends on
    // the writer's serializeNulls setting.
    nullableBooleanAdapter.toJson(writer, value.finishCalculation)
    writer.name("push_league_invite")
    nullableBooleanAdapter.toJson(writer, value.leagueInvite)
    writer.name("push_empty_prediction")
    nullableBooleanAdapter.toJson(writer, value.emptyPrediction)
    writer.name("enabled_series")
    nullableListOfIntAdapter.toJson(writer, value.enabledSeries)
    writer.endObject()
  }
}

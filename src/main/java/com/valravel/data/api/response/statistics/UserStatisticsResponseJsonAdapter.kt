/*
 * Moshi adapter for UserStatisticsResponse that maps its single earnedAchievements property to the
 * JSON key count_achievements in both directions. fromJson reads until the object ends and ignores
 * other keys. It requires count_achievements to be present and non-null.
 */
package com.valravel.data.api.response.statistics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UserStatisticsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserStatisticsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("count_achievements")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "earnedAchievements")

  public override fun fromJson(reader: JsonReader): UserStatisticsResponse {
    var earnedAchievements: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // Error messages carry both the Kotlin property name and the JSON key, since the two
        // differ.
        0 -> earnedAchievements = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("earnedAchievements", "count_achievements", reader)

        else -> Unit
      }
    }
    reader.endObject()
    // For {} the local stays null, and missingProperty reports count_achievements.
    return UserStatisticsResponse(
        earnedAchievements = earnedAchievements ?: throw Util.missingProperty("earnedAchievements",
            "count_achievements", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UserStatisticsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count_achievements")
    intAdapter.toJson(writer, value_.earnedAchievements)
    writer.endObject()
  }

  /**
   * 44 is the exact length: 21 for the prefix, 22 for the class name and 1 for ")".
   */
  public override fun toString(): String = buildString(
      44) { append("GeneratedJsonAdapter(").append("UserStatisticsResponse").append(')') }
}

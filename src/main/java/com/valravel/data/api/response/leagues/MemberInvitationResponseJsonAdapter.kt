/*
 * Converts MemberInvitationResponse to and from its JSON object. fromJson walks the keys once and
 * uses the options table to pick the adapter that decodes each value. Results stay in local
 * nullable variables until the object closes. It then requires id, username and statistics and
 * passes the other four through as read. toJson writes all seven keys in a fixed order through the
 * same adapters.
 */
package com.valravel.data.api.response.leagues

import com.valravel.data.api.response.CountryResponse
import com.valravel.data.api.response.ImageResponse
import com.valravel.data.api.response.LangResponse
import com.valravel.data.api.response.statistics.UserStatisticsResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MemberInvitationResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MemberInvitationResponse>() {
  /**
   * selectName reports a key's index in this list, and that index must match the numbered when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "username", "lang",
      "country", "avatar", "statistics", "role")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "username")

  private val nullableLangResponseAdapter: JsonAdapter<LangResponse?> =
      moshi.adapter(LangResponse::class.java, emptySet(), "lang")

  private val nullableCountryResponseAdapter: JsonAdapter<CountryResponse?> =
      moshi.adapter(CountryResponse::class.java, emptySet(), "country")

  private val nullableImageResponseAdapter: JsonAdapter<ImageResponse?> =
      moshi.adapter(ImageResponse::class.java, emptySet(), "avatar")

  private val userStatisticsResponseAdapter: JsonAdapter<UserStatisticsResponse> =
      moshi.adapter(UserStatisticsResponse::class.java, emptySet(), "statistics")

  /**
   * This adapter uses the boxed Integer type, so a JSON null for role decodes to null instead of
   * failing the way intAdapter does for id.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "role")

  override fun fromJson(reader: JsonReader): MemberInvitationResponse {
    reader.beginObject()
    var id: Int? = null
    var username: String? = null
    var lang: LangResponse? = null
    var country: CountryResponse? = null
    var avatar: ImageResponse? = null
    var statistics: UserStatisticsResponse? = null
    var role: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username",
            "username", reader)
        // A null or absent lang, country or avatar leaves its variable null, which the constructor
        // accepts.
        2 -> lang = nullableLangResponseAdapter.fromJson(reader)
        3 -> country = nullableCountryResponseAdapter.fromJson(reader)
        4 -> avatar = nullableImageResponseAdapter.fromJson(reader)
        // statistics is required. An explicit null throws here, and a missing key throws later,
        // when the object is built.
        5 -> statistics = userStatisticsResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("statistics", "statistics", reader)
        6 -> role = nullableIntAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // For example, an object with only id and username gets past endObject and then fails on
    // statistics, the first required value still null.
    return MemberInvitationResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        username = username ?: throw Util.missingProperty("username", "username", reader),
        lang = lang,
        country = country,
        avatar = avatar,
        statistics = statistics ?: throw Util.missingProperty("statistics", "statistics", reader),
        role = role
    )
  }

  override fun toJson(writer: JsonWriter, response: MemberInvitationResponse?) {
    if (response == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, response.id)
    writer.name("username")
    stringAdapter.toJson(writer, response.username)
    writer.name("lang")
    nullableLangResponseAdapter.toJson(writer, response.lang)
    writer.name("country")
    nullableCountryResponseAdapter.toJson(writer, response.country)
    writer.name("avatar")
    nullableImageResponseAdapter.toJson(writer, response.avatar)
    writer.name("statistics")
    userStatisticsResponseAdapter.toJson(writer, response.statistics)
    // With a writer that does not serialize nulls, a null role drops both the name and the value.
    writer.name("role")
    nullableIntAdapter.toJson(writer, response.role)
    writer.endObject()
  }

  /**
   * 46 is the exact length: 21 for the prefix, 24 for the class name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("MemberInvitationResponse").append(')') }
}

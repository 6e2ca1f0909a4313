/*
 * Converts OpponentResponse to and from a JSON object with id, username and avatar. The nested
 * avatar object is handed to the ImageResponse adapter obtained from Moshi. fromJson accepts keys
 * in any order and skips unknown ones, but it rejects both explicit nulls and absent keys. toJson
 * emits the keys in id, username, avatar order.
 */
package com.valravel.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class OpponentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OpponentResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "username", "avatar")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "username")

  /**
   * This adapter is resolved from Moshi at construction, so an adapter for ImageResponse must be
   * available then or construction throws.
   */
  private val imageResponseAdapter: JsonAdapter<ImageResponse> =
      moshi.adapter(ImageResponse::class.java, emptySet(), "avatar")

  public override fun fromJson(reader: JsonReader): OpponentResponse {
    var id: Int? = null
    var username: String? = null
    var avatar: ImageResponse? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username",
            "username", reader)
        // The avatar is a whole nested object, and the delegated adapter consumes all of it,
        // leaving the reader at the next key.
        2 -> avatar = imageResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatar",
            "avatar", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in id, username, avatar order, so {"username":"a"} reports id as the missing
    // property.
    return OpponentResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        username = username ?: throw Util.missingProperty("username", "username", reader),
        avatar = avatar ?: throw Util.missingProperty("avatar", "avatar", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: OpponentResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("username")
    stringAdapter.toJson(writer, value.username)
    writer.name("avatar")
    imageResponseAdapter.toJson(writer, value.avatar)
    writer.endObject()
  }

  /**
   * 38 is 21 prefix characters, plus 16 for the class name, plus 1 for the parenthesis.
   */
  public override fun toString(): String =
      buildString(38) { append("GeneratedJsonAdapter(").append("OpponentResponse").append(')') }
}

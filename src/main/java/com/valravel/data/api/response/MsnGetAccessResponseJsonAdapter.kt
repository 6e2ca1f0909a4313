/*
 * Reads and writes MsnGetAccessResponse as a JSON object with token_type, expires_in and
 * access_token. fromJson collects each key into a nullable local and skips unknown keys. Only
 * after the object ends does it check that all three keys were present, then builds the response.
 * toJson writes the keys back in that same order.
 */
package com.valravel.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MsnGetAccessResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MsnGetAccessResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("token_type", "expires_in",
      "access_token")

  /**
   * This adapter is shared by token_type and access_token, though it was created under the
   * tokenType name.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "tokenType")

  /**
   * expires_in is read as a JSON number into a Long, so a fractional or out-of-range value is
   * rejected by the reader.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "expiresIn")

  public override fun fromJson(reader: JsonReader): MsnGetAccessResponse {
    var tokenType: String? = null
    var expiresIn: Long? = null
    var accessToken: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // The options indices map 0 to token_type, 1 to expires_in and 2 to access_token; -1 means
      // the key is none of these.
      when (reader.selectName(options)) {
        0 -> tokenType = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("tokenType", "token_type", reader)
        1 -> expiresIn = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiresIn",
            "expires_in", reader)
        2 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken",
            "access_token", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MsnGetAccessResponse(
        tokenType = tokenType ?: throw Util.missingProperty("tokenType", "token_type", reader),
        expiresIn = expiresIn ?: throw Util.missingProperty("expiresIn", "expires_in", reader),
        accessToken = accessToken ?: throw Util.missingProperty("accessToken", "access_token",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: MsnGetAccessResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token_type")
    stringAdapter.toJson(writer, value.tokenType)
    writer.name("expires_in")
    longAdapter.toJson(writer, value.expiresIn)
    writer.name("access_token")
    stringAdapter.toJson(writer, value.accessToken)
    writer.endObject()
  }

  /**
   * 42 is the exact result length: 21 for the prefix, 20 for the class name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String =
      buildString(42) { append("GeneratedJsonAdapter(").append("MsnGetAccessResponse").append(')') }
}

/*
 * Converts FeedbackRequest to and from JSON with Moshi: fromJson reads the three known keys into
 * locals, skips any other key, and builds the object only after the closing brace is consumed,
 * while toJson writes all three keys in a fixed order. The options and both string adapters are
 * built once in the constructor and reused by every call.
 */
package com.valravel.data.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FeedbackRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FeedbackRequest>() {
  /**
   * selectName returns a name's index in this list, so the when branches 0, 1 and 2 depend on this
   * order, and -1 means no match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message", "email",
      "name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "email")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("FeedbackRequest").append(')') }

  public override fun fromJson(reader: JsonReader): FeedbackRequest {
    var message: String? = null
    var email: String? = null
    var name: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for message fails here at once, whereas a missing message key
        // fails only later, at the constructor call after endObject.
        0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        1 -> email = nullableStringAdapter.fromJson(reader)
        2 -> name = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FeedbackRequest(
        message = message ?: throw Util.missingProperty("message", "message", reader),
        email = email,
        name = name
    )
  }

  public override fun toJson(writer: JsonWriter, value: FeedbackRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value.email)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.endObject()
  }
}

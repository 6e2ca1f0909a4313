/*
 * Converts EventResponse to and from a JSON object with the keys event, code, name and image.
 * Reading fills four nullable locals as the keys arrive in any order. It throws at once on a JSON
 * null and, after the object closes, on any key that never appeared. Writing emits all four keys
 * in a fixed order, with enumName going out under "event".
 */
package com.valravel.data.api.response.prediction.events

import com.valravel.data.api.response.ImageResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class EventResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EventResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("event", "code", "name", "image")

  /**
   * This single String adapter serves both the "event" and "name" keys.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "enumName")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

  private val imageResponseAdapter: JsonAdapter<ImageResponse> =
      moshi.adapter(ImageResponse::class.java, emptySet(), "image")

  /**
   * For {"event":"X","code":1,"name":"N","image":{...},"extra":0}, "extra" is skipped and the
   * other four fill the result. Dropping "code" instead would throw missingProperty after
   * endObject.
   */
  override fun fromJson(reader: JsonReader): EventResponse {
    reader.beginObject()
    var enumName: String? = null
    var code: Int? = null
    var name: String? = null
    var image: ImageResponse? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> enumName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enumName",
            "event", reader)
        1 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        3 -> image = imageResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image",
            "image", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value keeps the reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The presence checks run in declaration order, so when several keys are absent the error
    // names enumName first.
    return EventResponse(
        enumName = enumName ?: throw Util.missingProperty("enumName", "event", reader),
        code = code ?: throw Util.missingProperty("code", "code", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        image = image ?: throw Util.missingProperty("image", "image", reader)
    )
  }

  /**
   * A null value throws instead of producing JSON null.
   */
  override fun toJson(writer: JsonWriter, value: EventResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("event")
    stringAdapter.toJson(writer, value.enumName)
    writer.name("code")
    intAdapter.toJson(writer, value.code)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("image")
    imageResponseAdapter.toJson(writer, value.image)
    writer.endObject()
  }

  /**
   * Capacity 35 is exactly 21 + 13 + 1, the length of the text appended below.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("EventResponse").append(')') }
}

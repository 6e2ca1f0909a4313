/*
 * Converts CountryResponse to and from JSON with Moshi. fromJson fills nullable locals by name
 * index. An explicit null for id, name or code is rejected at once, and a missing one is rejected
 * after the object closes. Image may be null or absent, and unknown names are skipped. toJson
 * writes all four names in a fixed order.
 */
package com.valravel.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CountryResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CountryResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "code", "image")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableImageResponseAdapter: JsonAdapter<ImageResponse?> =
      moshi.adapter(ImageResponse::class.java, emptySet(), "image")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("CountryResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): CountryResponse {
    var id: Int? = null
    var name: String? = null
    var code: String? = null
    var image: ImageResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For example, {"id": null} throws unexpectedNull here, while {} gets through the loop and
        // fails later at missingProperty.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        // Image is not checked, so an explicit null and a missing key both leave it null.
        3 -> image = nullableImageResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // There are no defaults, so the constructor is called directly; when several keys are missing,
    // id is reported first, then name, then code.
    return CountryResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        code = code ?: throw Util.missingProperty("code", "code", reader),
        image = image
    )
  }

  override fun toJson(writer: JsonWriter, value: CountryResponse?) {
    // A null value cannot be written without a nullSafe wrapper.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.name("image")
    nullableImageResponseAdapter.toJson(writer, value.image)
    writer.endObject()
  }
}

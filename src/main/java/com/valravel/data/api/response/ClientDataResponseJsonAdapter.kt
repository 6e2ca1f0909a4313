/*
 * Reads and writes the token JSON object for ClientDataResponse using Moshi. fromJson walks the
 * object's names, matching each against the options table by index, and clears one bit in a mask
 * for every property it finds. It then builds the instance through a reflective constructor that
 * takes the five values, the mask and a marker, so properties left out of the JSON get their
 * declared defaults. That constructor is found once and cached in a volatile field shared by later
 * calls. toJson writes all five names in a fixed order.
 */
package com.valravel.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ClientDataResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ClientDataResponse>() {
  /**
   * The index of each name here must match the branch numbers in fromJson: 0 is access_token and 4
   * is refresh_token.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("access_token", "expires_in",
      "token_type", "scope", "refresh_token")

  /**
   * One nullable String adapter serves all four string properties.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "accessToken")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "expiresIn")

  /**
   * Volatile makes a constructor found on one thread visible to others; two threads racing may
   * both look it up, which only repeats the work.
   */
  @Volatile
  private var constructorRef: Constructor<ClientDataResponse>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ClientDataResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): ClientDataResponse {
    // Each cleared bit marks a property that was present in the JSON.
    var mask0 = -1
    var accessToken: String? = null
    var expiresIn: Long? = null
    var tokenType: String? = null
    var scope: String? = null
    var refreshToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          accessToken = nullableStringAdapter.fromJson(reader)
          // Example: JSON holding only access_token and scope leaves -1 & ~0x1 & ~0x8 =
          // 0xfffffff6. A key present with a null value still clears its bit.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          expiresIn = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          tokenType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          scope = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          refreshToken = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The synthetic defaults constructor applies default values for the properties left unset in the mask.
    val localConstructor: Constructor<ClientDataResponse> = this.constructorRef
        ?: ClientDataResponse::class.java.getDeclaredConstructor(String::class.java,
            Long::class.javaObjectType, String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
    // The trailing null fills the marker parameter.
    return localConstructor.newInstance(
        accessToken,
        expiresIn,
        tokenType,
        scope,
        refreshToken,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: ClientDataResponse?) {
    // A null value is rejected here rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("access_token")
    nullableStringAdapter.toJson(writer, value.accessToken)
    writer.name("expires_in")
    nullableLongAdapter.toJson(writer, value.expiresIn)
    writer.name("token_type")
    nullableStringAdapter.toJson(writer, value.tokenType)
    writer.name("scope")
    nullableStringAdapter.toJson(writer, value.scope)
    writer.name("refresh_token")
    nullableStringAdapter.toJson(writer, value.refreshToken)
    writer.endObject()
  }
}

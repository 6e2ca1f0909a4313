/*
 * Reads and writes RegistrationRequest as a flat JSON object of five strings and two booleans. Two
 * shared delegate adapters, one per value type, handle every field; fromJson collects each into a
 * nullable local and checks that all seven are present before constructing, while toJson emits
 * them in a fixed order.
 */
package com.valravel.data.api.request.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegistrationRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<RegistrationRequest>() {
    /**
     * The positions in this list are the when branches in fromJson, username at 0 through bySms at
     * 6; reordering it without the branches would assign values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "username", "firstName", "lastName", "email", "password", "byEmail", "bySms")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "username")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "byEmail")

    /**
     * Capacity 41 equals 21 + 19 + 1, the length of the returned text.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("RegistrationRequest").append(')') }

    override fun fromJson(reader: JsonReader): RegistrationRequest {
    // Locals stay null until their key is read, which lets the final step tell a missing key from
    // a present one.
    var username: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var email: String? = null
    var password: String? = null
    var byEmail: Boolean? = null
    var bySms: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key seen twice keeps the last value read.
      when (reader.selectName(options)) {
        0 -> username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username",
            "username", reader)
        1 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
            "firstName", reader)
        2 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
            "lastName", reader)
        3 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        4 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
            "password", reader)
        // A JSON null for either flag throws here instead of defaulting to false.
        5 -> byEmail = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("byEmail",
            "byEmail", reader)
        6 -> bySms = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bySms", "bySms",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Checks run top to bottom, so a body lacking both email and bySms reports email first.
    return RegistrationRequest(
        username = username ?: throw Util.missingProperty("username", "username", reader),
        firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
        lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
        email = email ?: throw Util.missingProperty("email", "email", reader),
        password = password ?: throw Util.missingProperty("password", "password", reader),
        byEmail = byEmail ?: throw Util.missingProperty("byEmail", "byEmail", reader),
        bySms = bySms ?: throw Util.missingProperty("bySms", "bySms", reader)
    )
  }

    override fun toJson(writer: JsonWriter, `value`: RegistrationRequest?) {
        if (`value` == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field, password included, is written in declaration order, whatever order the
        // input had.
        writer.beginObject()
        writer.name("username")
        stringAdapter.toJson(writer, `value`.username)
        writer.name("firstName")
        stringAdapter.toJson(writer, `value`.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, `value`.lastName)
        writer.name("email")
        stringAdapter.toJson(writer, `value`.email)
        writer.name("password")
        stringAdapter.toJson(writer, `value`.password)
        writer.name("byEmail")
        booleanAdapter.toJson(writer, `value`.byEmail)
        writer.name("bySms")
        booleanAdapter.toJson(writer, `value`.bySms)
        writer.endObject()
    }
}

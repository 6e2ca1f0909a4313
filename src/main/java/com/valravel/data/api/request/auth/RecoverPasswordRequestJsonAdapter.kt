/*
 * Converts RecoverPasswordRequest to and from a JSON object whose one required key, "email", is
 * read and written through a Moshi-supplied string adapter, with unknown keys skipped.
 */
package com.valravel.data.api.request.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RecoverPasswordRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<RecoverPasswordRequest>() {
    /**
     * selectName returns 0 for "email" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "email")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "email")

    /**
     * Capacity 44 matches the result length: 21 + 22 + 1 characters.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("RecoverPasswordRequest").append(')') }

    override fun fromJson(reader: JsonReader): RecoverPasswordRequest {
        var email: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated "email" key overwrites the earlier value; an explicit JSON null
                // throws immediately.
                0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
                        "email", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For an input of {} email is still null here, so missingProperty throws rather than
        // building an object.
        return RecoverPasswordRequest(
                email = email ?: throw Util.missingProperty("email", "email", reader)
            )
    }

    override fun toJson(writer: JsonWriter, value: RecoverPasswordRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.endObject()
    }
}

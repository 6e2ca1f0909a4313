/*
 * Reads and writes ValidationError as a JSON object with a "message" string and an "errors"
 * object. fromJson loops over the keys, takes message from a string adapter and errors from a map
 * adapter whose list values are read by ErrorInfo's adapter, then requires both once endObject is
 * reached. The keys inside "errors" are not fixed, so any field name the server sends becomes a
 * map key.
 */
package com.valravel.data.api.utils.validation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ValidationErrorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ValidationError>() {

    private val options: JsonReader.Options = JsonReader.Options.of("message",
            "errors")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "message")

    /**
     * The nested parameterized type describes Map<String, List<ErrorInfo>>, so Moshi builds the
     * map and list adapters together.
     */
    private val mapOfStringListOfErrorInfoAdapter: JsonAdapter<Map<String, List<ErrorInfo>>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
                    Types.newParameterizedType(List::class.java, ErrorInfo::class.java)), emptySet(),
                    "errors")

    override fun fromJson(reader: JsonReader): ValidationError {
        var message: String? = null
        var errors: Map<String, List<ErrorInfo>>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> message =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                            "message", reader)
                // A JSON null for errors throws, but an empty object is accepted:
                // {"message":"Bad","errors":{}} yields an empty map.
                1 -> errors = mapOfStringListOfErrorInfoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("errors",
                                "errors", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Either key missing throws missingProperty here, and a key repeated in the input keeps
        // its last value.
        return ValidationError(
                message = message ?: throw Util.missingProperty("message", "message", reader),
                errors = errors ?: throw Util.missingProperty("errors", "errors", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ValidationError?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("errors")
        mapOfStringListOfErrorInfoAdapter.toJson(writer, value.errors)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ValidationError").append(')')
    }
}

/*
 * Reads and writes ErrorInfo as a JSON object with "message" and "code" keys. fromJson walks the
 * object's keys, matches each against options and hands its value to the string or
 * ValidationErrorCode adapter taken from the Moshi instance given to the constructor. It builds
 * ErrorInfo only after endObject. Because the code adapter comes from that Moshi instance, code
 * strings go through ValidationErrorCodeAdapter whenever that adapter was added to it.
 */
package com.valravel.data.api.utils.validation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ErrorInfoJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ErrorInfo>() {

    /**
     * Option indexes drive the when in fromJson: 0 is "message" and 1 is "code".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message",
            "code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "message")

    private val validationErrorCodeAdapter: JsonAdapter<ValidationErrorCode> =
            moshi.adapter(ValidationErrorCode::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): ErrorInfo {
        var message: String? = null
        var code: ValidationErrorCode? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws at once rather than being left for the final missing-key
                // check.
                0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                        "message", reader)
                1 -> code = validationErrorCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
                        "code", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key leaves its variable null and throws missingProperty here, and a repeated
        // key keeps its last value.
        return ErrorInfo(
                message = message ?: throw Util.missingProperty("message", "message", reader),
                code = code ?: throw Util.missingProperty("code", "code", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ErrorInfo?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("code")
        validationErrorCodeAdapter.toJson(writer, value.code)
        writer.endObject()
    }

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("ErrorInfo").append(')')
    }
}

/*
 * Reads and writes the settings object, whose single required push_states key is delegated to the
 * adapter for PushStatesResponse.
 */
package com.valravel.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserSettingsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserSettingsResponse>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("push_states")

    private val pushStatesResponseAdapter: JsonAdapter<PushStatesResponse> =
        moshi.adapter(PushStatesResponse::class.java, emptySet(), "pushStates")

    override fun fromJson(reader: JsonReader): UserSettingsResponse {
        var pushStates: PushStatesResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails immediately via unexpectedNull, and the error names both the
                // property pushStates and the JSON key push_states.
                0 -> pushStates =
                    pushStatesResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "pushStates", "push_states", reader
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are dropped along with their values, so extra fields in the
                    // input do not break decoding.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent push_states key reaches here as null and fails with missingProperty, so an
        // empty object {} cannot decode.
        return UserSettingsResponse(
            pushStates = pushStates ?: throw Util.missingProperty(
                "pushStates", "push_states", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: UserSettingsResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("push_states")

        pushStatesResponseAdapter.toJson(writer, value.pushStates)

        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 42 equals 21 for "GeneratedJsonAdapter(", 20 for "UserSettingsResponse" and 1
        // for the parenthesis.
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("UserSettingsResponse")
                .append(')')
        }
    }
}

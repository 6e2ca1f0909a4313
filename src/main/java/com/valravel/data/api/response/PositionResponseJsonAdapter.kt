/*
 * Reads and writes PositionResponse as a JSON object with the keys position, driver and events.
 * Each value is handed to an adapter obtained from the Moshi instance. fromJson accepts the keys
 * in any order, collects them into local variables and skips unknown keys. It builds the object
 * only after the closing brace, so driver must have appeared by then. toJson writes the three keys
 * back in a fixed order.
 */
package com.valravel.data.api.response

import com.valravel.data.api.response.prediction.events.EventResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PositionResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PositionResponse>() {

    /**
     * selectName returns index 0, 1 or 2 in this order, and those indices drive the when branches
     * in fromJson.
     */
    private val options = JsonReader.Options.of("position", "driver", "events")

    private val nullableIntAdapter = moshi.adapter<Int?>(
        Int::class.javaObjectType, emptySet(), "position",
    )

    private val driverResponseAdapter = moshi.adapter<DriverResponse>(
        DriverResponse::class.java, emptySet(), "driver",
    )

    private val nullableListOfEventResponseAdapter =
        moshi.adapter<List<EventResponse>?>(
            Types.newParameterizedType(List::class.java, EventResponse::class.java),
            emptySet(),
            "events",
        )

    override fun fromJson(reader: JsonReader): PositionResponse {
        var position: Int? = null
        var driver: DriverResponse? = null
        var events: List<EventResponse>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so its last occurrence wins.
            when (reader.selectName(options)) {
                0 -> position = nullableIntAdapter.fromJson(reader)
                // Driver is non-nullable, so an explicit JSON null fails here, while an absent key
                // fails later when the object is constructed.
                1 -> driver = driverResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("driver", "driver", reader)
                2 -> events = nullableListOfEventResponseAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 without consuming the name, so skipName must come
                    // before skipValue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PositionResponse(
            position = position,
            driver = driver ?: throw Util.missingProperty("driver", "driver", reader),
            events = events,
        )
    }

    override fun toJson(writer: JsonWriter, value: PositionResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("position")
        nullableIntAdapter.toJson(writer, value.position)
        writer.name("driver")
        driverResponseAdapter.toJson(writer, value.driver)
        writer.name("events")
        nullableListOfEventResponseAdapter.toJson(writer, value.events)
        writer.endObject()
    }

    /**
     * Capacity 38 is exactly the output length: 21 characters of "GeneratedJsonAdapter(", 16 of
     * "PositionResponse" and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("PositionResponse").append(')')
    }
}

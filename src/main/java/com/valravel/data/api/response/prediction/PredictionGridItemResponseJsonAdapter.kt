/*
 * Converts between PredictionGridItemResponse and a JSON object with the keys driver, place and
 * points, using field adapters built once from the given Moshi. fromJson accepts the keys in any
 * order and requires driver, while place and points stay null when absent or null. toJson always
 * writes all three keys, including null values.
 */
package com.valravel.data.api.response.prediction

import com.valravel.data.api.response.DriverResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PredictionGridItemResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PredictionGridItemResponse>() {

    /**
     * The index of each name here (0 driver, 1 place, 2 points) is what selectName returns, so it
     * must match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "driver",
        "place",
        "points"
    )

    private val driverResponseAdapter: JsonAdapter<DriverResponse> =
        moshi.adapter(DriverResponse::class.java, emptySet(), "driver")

    /**
     * A single Int? adapter reads and writes both place and points; the "place" argument only
     * labels it.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "place")

    override fun fromJson(reader: JsonReader): PredictionGridItemResponse {
        var driver: DriverResponse? = null
        var place: Int? = null
        var points: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit JSON null for driver fails at once, while a driver key that never
                // appears is caught after endObject.
                0 -> driver = this.driverResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "driver",
                    "driver", reader
                )

                1 -> place = this.nullableIntAdapter.fromJson(reader)

                2 -> points = this.nullableIntAdapter.fromJson(reader)

                -1 -> {
                    // Keys not in options are skipped together with their values, so extra fields
                    // are ignored rather than failing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"place":1} the loop ends with driver still null, so missingProperty throws; if a
        // key repeats, its last value wins.
        driver = driver ?: throw Util.missingProperty("driver", "driver", reader)

        return PredictionGridItemResponse(
            driver = driver,
            place = place,
            points = points
        )
    }

    override fun toJson(writer: JsonWriter, value: PredictionGridItemResponse?) {
        // Null is rejected here; a caller that needs to write null wraps this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("driver")
        this.driverResponseAdapter.toJson(writer, value.driver)
        writer.name("place")
        this.nullableIntAdapter.toJson(writer, value.place)
        writer.name("points")
        this.nullableIntAdapter.toJson(writer, value.points)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("PredictionGridItemResponse").append(')')
    }
}

/*
 * Converts between PredictionResponse and a JSON object with the keys race, count_positions and
 * positions, using adapters resolved once from the given Moshi. fromJson accepts the keys in any
 * order and collects each into a nullable local. An explicit null fails as soon as it is read, and
 * a key still missing at endObject fails when the object is built, so every returned instance has
 * all three fields set. toJson writes the three fields back under their JSON names.
 */
package com.valravel.data.api.response.prediction

import com.valravel.data.api.response.PositionResponse
import com.valravel.data.api.response.RaceResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PredictionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PredictionResponse>() {

    /**
     * Indices 0 race, 1 count_positions and 2 positions are what selectName yields; the when
     * branches depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "race",
        "count_positions",
        "positions"
    )

    private val raceResponseAdapter: JsonAdapter<RaceResponse> =
        moshi.adapter(RaceResponse::class.java, emptySet(), "race")

    /**
     * The primitive int type is requested here, so a JSON null cannot become a valid value, unlike
     * the boxed Int adapters used for nullable fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(), "countPositions"
    )

    private val listOfPositionResponseAdapter: JsonAdapter<List<PositionResponse>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            PositionResponse::class.java
        ), emptySet(), "positions"
    )

    override fun fromJson(reader: JsonReader): PredictionResponse {
        var race: RaceResponse? = null
        // The local is a boxed Int? so that "never seen" can be told apart from a real 0 until the
        // missing check after endObject.
        var countPositions: Int? = null
        var positions: List<PositionResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> race = this.raceResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("race", "race", reader)

                // Example: "count_positions": null makes the adapter return null, which triggers
                // unexpectedNull with both the Kotlin and JSON names for the error message.
                1 -> countPositions = this.intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "countPositions", "count_positions", reader)

                2 -> positions = this.listOfPositionResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("positions", "positions", reader)

                -1 -> {
                    reader.skipName()
                    // Unknown keys and their values are skipped, so extra server fields do not
                    // cause a failure.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each missing required key is checked in declaration order, so {"positions":[]} reports
        // race as the missing property first.
        return PredictionResponse(
            race = race ?: throw Util.missingProperty("race", "race", reader),
            countPositions = countPositions ?: throw Util.missingProperty("countPositions", "count_positions", reader),
            positions = positions ?: throw Util.missingProperty("positions", "positions", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PredictionResponse?) {
        // Null input is rejected outright; callers wrap with nullSafe() if null must be written.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("race")
        this.raceResponseAdapter.toJson(writer, value.race)
        writer.name("count_positions")
        this.intAdapter.toJson(writer, value.countPositions)
        writer.name("positions")
        this.listOfPositionResponseAdapter.toJson(writer, value.positions)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("PredictionResponse").append(')')
    }
}

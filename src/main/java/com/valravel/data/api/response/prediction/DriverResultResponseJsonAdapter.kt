/*
 * Reads and writes DriverResultResponse as a JSON object through Moshi. fromJson stores each known
 * key in a nullable local and skips unknown ones. After endObject it builds the data class and
 * raises a missing-property error for any required field that never appeared. toJson writes all
 * ten keys in a fixed order. Child adapters are resolved once in the constructor, and fields of
 * the same type share one adapter.
 */
package com.valravel.data.api.response.prediction

import com.valravel.data.api.response.PositionResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DriverResultResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DriverResultResponse>() {
    /**
     * Positions in this list are the indices that selectName returns, so they must stay aligned
     * with branches 0 to 9 in fromJson. Reordering one without the other would send values into
     * the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "predict",
        "fact",
        "place",
        "earned_position_points",
        "earned_event_points",
        "gap",
        "time",
        "retired",
        "close_range_predict",
        "accuracy"
    )

    /**
     * Predict and fact both hold a PositionResponse but use separate adapters: predict accepts
     * JSON null, while fact is non-null and a null there is rejected.
     */
    private val nullablePositionResponseAdapter: JsonAdapter<PositionResponse?> =
        moshi.adapter<PositionResponse?>(PositionResponse::class.java, emptySet(), "predict")

    private val positionResponseAdapter: JsonAdapter<PositionResponse> =
        moshi.adapter<PositionResponse>(PositionResponse::class.java, emptySet(), "fact")

    /**
     * This single Int adapter is reused for place, both earned-points fields and time.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "place")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "gap")

    /**
     * Shared by retired and closeRangePredict.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "retired")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "accuracy")

    override fun fromJson(reader: JsonReader): DriverResultResponse {
        reader.beginObject()
        var predict: PositionResponse? = null
        var fact: PositionResponse? = null
        var place: Int? = null
        var earnedPositionPoints: Int? = null
        var earnedEventPoints: Int? = null
        var gap: String? = null
        var time: Int? = null
        var retired: Boolean? = null
        var closeRangePredict: Boolean? = null
        var accuracy: Float? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Predict is the only field allowed to stay null; an explicit null and a
                    // missing key both leave it null in the result.
                    predict = nullablePositionResponseAdapter.fromJson(reader)
                }
                1 -> {
                    fact = positionResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fact", "fact", reader)
                }
                2 -> {
                    place = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("place", "place", reader)
                }
                3 -> {
                    // Errors name both the Kotlin property and the JSON key, such as
                    // earnedPositionPoints and earned_position_points, so either can be traced.
                    earnedPositionPoints = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("earnedPositionPoints", "earned_position_points", reader)
                }
                4 -> {
                    earnedEventPoints = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("earnedEventPoints", "earned_event_points", reader)
                }
                5 -> {
                    gap = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gap", "gap", reader)
                }
                6 -> {
                    time = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)
                }
                7 -> {
                    retired = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("retired", "retired", reader)
                }
                8 -> {
                    closeRangePredict = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("closeRangePredict", "close_range_predict", reader)
                }
                9 -> {
                    accuracy = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accuracy", "accuracy", reader)
                }
                -1 -> {
                    // Unrecognised keys return -1, and skipping the name and value moves the
                    // reader on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required checks run only here, after the object has been read in full. An object lacking
        // "gap" is consumed completely and then fails with a missing-property error for gap. A
        // repeated key keeps its last value.
        return DriverResultResponse(
            predict = predict,
            fact = fact ?: throw Util.missingProperty("fact", "fact", reader),
            place = place ?: throw Util.missingProperty("place", "place", reader),
            earnedPositionPoints = earnedPositionPoints ?: throw Util.missingProperty(
                "earnedPositionPoints",
                "earned_position_points",
                reader
            ),
            earnedEventPoints = earnedEventPoints ?: throw Util.missingProperty(
                "earnedEventPoints",
                "earned_event_points",
                reader
            ),
            gap = gap ?: throw Util.missingProperty("gap", "gap", reader),
            time = time ?: throw Util.missingProperty("time", "time", reader),
            retired = retired ?: throw Util.missingProperty("retired", "retired", reader),
            closeRangePredict = closeRangePredict ?: throw Util.missingProperty(
                "closeRangePredict",
                "close_range_predict",
                reader
            ),
            accuracy = accuracy ?: throw Util.missingProperty("accuracy", "accuracy", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: DriverResultResponse?) {
        // Writing a null top-level value is refused; callers who need that must wrap the adapter
        // with nullSafe().
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("predict")
        // Whether a null predict appears in the output depends on the writer's serializeNulls
        // setting.
        nullablePositionResponseAdapter.toJson(writer, value.predict)
        writer.name("fact")
        positionResponseAdapter.toJson(writer, value.fact)
        writer.name("place")
        intAdapter.toJson(writer, value.place)
        writer.name("earned_position_points")
        intAdapter.toJson(writer, value.earnedPositionPoints)
        writer.name("earned_event_points")
        intAdapter.toJson(writer, value.earnedEventPoints)
        writer.name("gap")
        stringAdapter.toJson(writer, value.gap)
        writer.name("time")
        intAdapter.toJson(writer, value.time)
        writer.name("retired")
        booleanAdapter.toJson(writer, value.retired)
        writer.name("close_range_predict")
        booleanAdapter.toJson(writer, value.closeRangePredict)
        writer.name("accuracy")
        floatAdapter.toJson(writer, value.accuracy)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DriverResultResponse)"
}

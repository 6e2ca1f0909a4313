/*
 * Reads and writes PushStatesResponse as a JSON object whose three push_ keys map to its Boolean
 * properties. fromJson walks the object with keys in any order, ignores unknown keys and gathers
 * values in nullable locals. It constructs the result after endObject, and each key must be
 * present and non-null. toJson rejects a null value and otherwise emits all three keys in
 * declaration order.
 */
package com.valravel.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PushStatesResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PushStatesResponse>() {

    private val options = JsonReader.Options.of(
        "push_finish_calculation",
        "push_league_invite",
        "push_empty_prediction",
    )

    /**
     * One Boolean adapter is reused for all three fields because they share a type.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(
        Boolean::class.java,
        emptySet(),
        "finishCalculation",
    )

    override fun fromJson(reader: JsonReader): PushStatesResponse {
        var finishCalculation: Boolean? = null
        var leagueInvite: Boolean? = null
        var emptyPrediction: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A later duplicate of a key overwrites the earlier value.
            when (reader.selectName(options)) {
                // An explicit null is rejected at once, and the error names both the property and
                // its JSON key.
                0 -> finishCalculation = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "finishCalculation", "push_finish_calculation", reader,
                    )
                1 -> leagueInvite = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("leagueInvite", "push_league_invite", reader)
                2 -> emptyPrediction = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("emptyPrediction", "push_empty_prediction", reader)
                -1 -> {
                    // selectName does not consume an unmatched name, so the name is skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, which is reported as a missing
        // property. For example, {"push_league_invite":true,"push_empty_prediction":false} fails
        // on finishCalculation.
        return PushStatesResponse(
            finishCalculation = finishCalculation ?: throw Util.missingProperty(
                "finishCalculation", "push_finish_calculation", reader,
            ),
            leagueInvite = leagueInvite ?: throw Util.missingProperty(
                "leagueInvite", "push_league_invite", reader,
            ),
            emptyPrediction = emptyPrediction ?: throw Util.missingProperty(
                "emptyPrediction", "push_empty_prediction", reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value: PushStatesResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("push_finish_calculation")
        booleanAdapter.toJson(writer, value.finishCalculation)
        writer.name("push_league_invite")
        booleanAdapter.toJson(writer, value.leagueInvite)
        writer.name("push_empty_prediction")
        booleanAdapter.toJson(writer, value.emptyPrediction)
        writer.endObject()
    }

    /**
     * Capacity 40 is 21 characters of prefix, 18 of "PushStatesResponse" and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("PushStatesResponse").append(')')
    }
}

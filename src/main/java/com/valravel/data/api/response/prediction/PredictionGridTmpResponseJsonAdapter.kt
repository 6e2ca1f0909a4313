/*
 * Converts between PredictionGridTmpResponse and a JSON object with the keys type, grid_items,
 * race and statistic. The four field adapters are resolved once from the given Moshi. fromJson
 * reads the keys in any order, skips unknown ones, and stores null for any field that is missing
 * or null, so no input object is rejected for lacking fields. toJson writes all four keys in a
 * fixed order, writing null for any field that is null.
 */
package com.valravel.data.api.response.prediction

import com.valravel.data.api.response.RaceResponse
import com.valravel.data.api.response.statistics.UserStatisticsResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PredictionGridTmpResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PredictionGridTmpResponse>() {

    /**
     * These positions (0 type, 1 grid_items, 2 race, 3 statistic) are the values selectName
     * returns and must line up with the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "grid_items",
        "race",
        "statistic"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "type"
    )

    /**
     * The list adapter is built from a parameterized List<PredictionGridItemResponse> type, so
     * each element goes through the adapter Moshi supplies for PredictionGridItemResponse.
     */
    private val nullableListOfPredictionGridItemResponseAdapter:
            JsonAdapter<List<PredictionGridItemResponse>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            PredictionGridItemResponse::class.java
        ), emptySet(), "gridItems"
    )

    private val nullableRaceResponseAdapter: JsonAdapter<RaceResponse?> =
        moshi.adapter(RaceResponse::class.java, emptySet(), "race")

    private val nullableUserStatisticsResponseAdapter: JsonAdapter<UserStatisticsResponse?> =
        moshi.adapter(UserStatisticsResponse::class.java, emptySet(), "statistic")

    override fun fromJson(reader: JsonReader): PredictionGridTmpResponse {
        var type: Int? = null
        var gridItems: List<PredictionGridItemResponse>? = null
        var race: RaceResponse? = null
        var statistic: UserStatisticsResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // No branch throws on null, so a payload such as {"race":null} gives an object with
            // all four fields null.
            when (reader.selectName(this.options)) {
                0 -> type = this.nullableIntAdapter.fromJson(reader)

                1 -> gridItems = this.nullableListOfPredictionGridItemResponseAdapter.fromJson(reader)

                2 -> race = this.nullableRaceResponseAdapter.fromJson(reader)

                3 -> statistic = this.nullableUserStatisticsResponseAdapter.fromJson(reader)

                -1 -> {
                    // Unrecognized keys are consumed together with their values so the reader
                    // stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject must run before construction so the reader is left past the closing brace for
        // the enclosing adapter.
        reader.endObject()
        return PredictionGridTmpResponse(
            type = type,
            gridItems = gridItems,
            race = race,
            statistic = statistic,
        )
    }

    override fun toJson(writer: JsonWriter, value: PredictionGridTmpResponse?) {
        // A null value is refused rather than written as JSON null; wrap the adapter with
        // nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        this.nullableIntAdapter.toJson(writer, value.type)
        writer.name("grid_items")
        // A null gridItems is written as "grid_items": null rather than being left out.
        this.nullableListOfPredictionGridItemResponseAdapter.toJson(writer, value.gridItems)
        writer.name("race")
        this.nullableRaceResponseAdapter.toJson(writer, value.race)
        writer.name("statistic")
        this.nullableUserStatisticsResponseAdapter.toJson(writer, value.statistic)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("PredictionGridTmpResponse").append(')')
    }
}

/*
 * Converts a race between a JSON object with snake_case keys and RaceResponse, reading keys in any
 * order and writing them in one fixed order. Moshi supplies one adapter per value type when the
 * adapter is built, and several keys share one of them; the String adapter, for example, serves
 * status, name, series_name and the three time keys. fromJson keeps each known key in a local
 * variable and skips unknown keys. It builds the object only after the JSON object closes, so
 * required fields are checked once every key has been seen. toJson writes all seventeen keys in
 * the same order as the options table.
 */
package com.valravel.data.api.response

import com.valravel.data.api.response.statistics.RaceStatisticsResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "DeprecatedCallableAddReplaceWith")
class RaceResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RaceResponse>() {
    /**
     * Each key's position in this list is the number selectName returns, so the when branches in
     * fromJson depend on this order, and inserting a key in the middle shifts every later index.
     * For example, "series_name" sits at index 6, and branch 6 stores it into seriesName.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "next_race",
        "prev_race",
        "status",
        "name",
        "circuit_name",
        "series_name",
        "is_allow_make_prediction",
        "is_prediction_exist",
        "is_calculated",
        "started_at",
        "finished_at",
        "qualification_at",
        "statistics",
        "image",
        "country",
        "circuit_image",
    )

    /**
     * Int::class.java is the primitive int type, so this adapter is used only for keys that must
     * hold a number.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "id",
    )
    /**
     * javaObjectType asks for the boxed Integer adapter, which can return null for a JSON null,
     * and that is why it is typed Int?.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "nextRace",
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "status",
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "circuitName",
    )
    /**
     * The boxed Boolean type lets the three prediction flags stay null when their value is null or
     * the key is absent.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isAllowMakePrediction",
    )
    /**
     * Although it is declared non-null, its fromJson can still return null for a JSON null, and
     * the statistics branch turns that into an error.
     */
    private val raceStatisticsResponseAdapter: JsonAdapter<RaceStatisticsResponse> = moshi.adapter(
        RaceStatisticsResponse::class.java,
        emptySet(),
        "statistics",
    )
    /**
     * Shared by "image" and "circuit_image", both of which may be null or absent.
     */
    private val nullableImageResponseAdapter: JsonAdapter<ImageResponse?> = moshi.adapter(
        ImageResponse::class.java,
        emptySet(),
        "image",
    )
    /**
     * The country value is required, so a null from this adapter is rejected in fromJson.
     */
    private val countryResponseAdapter: JsonAdapter<CountryResponse> = moshi.adapter(
        CountryResponse::class.java,
        emptySet(),
        "country",
    )

    /**
     * Every local starts as null so that an absent key can be detected after the loop, and a key
     * that appears twice keeps its last value. A required key fails at one of two points: an
     * explicit JSON null throws from its branch at once, while a key that never appears throws
     * from the constructor call below.
     */
    override fun fromJson(reader: JsonReader): RaceResponse {
        var id: Int? = null
        var nextRace: Int? = null
        var prevRace: Int? = null
        var status: String? = null
        var name: String? = null
        var circuitName: String? = null
        var seriesName: String? = null
        var isAllowMakePrediction: Boolean? = null
        var isPredictionExist: Boolean? = null
        var isCalculated: Boolean? = null
        var startAt: String? = null
        var finishedAt: String? = null
        var qualificationAt: String? = null
        var statistics: RaceStatisticsResponse? = null
        var image: ImageResponse? = null
        var country: CountryResponse? = null
        var circuitImage: ImageResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a name outside options; both the name and its value are
            // then skipped so that the reader lands on the next key.
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader,
                )
                // next_race and prev_race stay null when the value is null or the key is absent.
                1 -> nextRace = nullableIntAdapter.fromJson(reader)
                2 -> prevRace = nullableIntAdapter.fromJson(reader)
                3 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "status",
                    "status",
                    reader,
                )
                4 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name",
                    "name",
                    reader,
                )
                5 -> circuitName = nullableStringAdapter.fromJson(reader)
                6 -> seriesName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "seriesName",
                    "series_name",
                    reader,
                )
                7 -> isAllowMakePrediction = nullableBooleanAdapter.fromJson(reader)
                8 -> isPredictionExist = nullableBooleanAdapter.fromJson(reader)
                9 -> isCalculated = nullableBooleanAdapter.fromJson(reader)
                10 -> startAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "startAt",
                    "started_at",
                    reader,
                )
                11 -> finishedAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "finishedAt",
                    "finished_at",
                    reader,
                )
                12 -> qualificationAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "qualificationAt",
                    "qualification_at",
                    reader,
                )
                13 -> statistics = raceStatisticsResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "statistics",
                    "statistics",
                    reader,
                )
                14 -> image = nullableImageResponseAdapter.fromJson(reader)
                15 -> country = countryResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "country",
                    "country",
                    reader,
                )
                16 -> circuitImage = nullableImageResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, a body without "country" passes through the loop and then throws here,
        // naming both country and its JSON key, while a body without "image" yields image = null.
        return RaceResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            nextRace = nextRace,
            prevRace = prevRace,
            status = status ?: throw Util.missingProperty("status", "status", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            circuitName = circuitName,
            seriesName = seriesName ?: throw Util.missingProperty("seriesName",
                "series_name", reader),
            isAllowMakePrediction = isAllowMakePrediction,
            isPredictionExist = isPredictionExist,
            isCalculated = isCalculated,
            startAt = startAt ?: throw Util.missingProperty("startAt", "started_at", reader),
            finishedAt = finishedAt ?: throw Util.missingProperty("finishedAt", "finished_at",
                reader),
            qualificationAt = qualificationAt ?: throw Util.missingProperty("qualificationAt",
                "qualification_at", reader),
            statistics = statistics ?: throw Util.missingProperty("statistics", "statistics",
                reader),
            image = image,
            country = country ?: throw Util.missingProperty("country", "country", reader),
            circuitImage = circuitImage,
        )
    }

    /**
     * A null value is rejected outright; wrapping this adapter with nullSafe() writes JSON null
     * instead.
     */
    override fun toJson(writer: JsonWriter, value: RaceResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null optional fields are still handed to their nullable adapters, so whether such a key
        // appears in the output is left to the writer's own null setting.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("next_race")
        nullableIntAdapter.toJson(writer, value.nextRace)
        writer.name("prev_race")
        nullableIntAdapter.toJson(writer, value.prevRace)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("circuit_name")
        nullableStringAdapter.toJson(writer, value.circuitName)
        writer.name("series_name")
        stringAdapter.toJson(writer, value.seriesName)
        writer.name("is_allow_make_prediction")
        nullableBooleanAdapter.toJson(writer, value.isAllowMakePrediction)
        writer.name("is_prediction_exist")
        nullableBooleanAdapter.toJson(writer, value.isPredictionExist)
        writer.name("is_calculated")
        nullableBooleanAdapter.toJson(writer, value.isCalculated)
        writer.name("started_at")
        stringAdapter.toJson(writer, value.startAt)
        writer.name("finished_at")
        stringAdapter.toJson(writer, value.finishedAt)
        writer.name("qualification_at")
        stringAdapter.toJson(writer, value.qualificationAt)
        writer.name("statistics")
        raceStatisticsResponseAdapter.toJson(writer, value.statistics)
        writer.name("image")
        nullableImageResponseAdapter.toJson(writer, value.image)
        writer.name("country")
        countryResponseAdapter.toJson(writer, value.country)
        writer.name("circuit_image")
        nullableImageResponseAdapter.toJson(writer, value.circuitImage)
        writer.endObject()
    }

    /**
     * The capacity of 34 is the exact length of the label: 21 characters for the prefix, 12 for
     * RaceResponse and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(
        capacity = 34,
    ) {
        append("GeneratedJsonAdapter(")
        append("RaceResponse")
        append(')')
    }
}

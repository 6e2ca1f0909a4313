package com.valravel.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi [JsonAdapter] for [DriverResponse]. Any JSON field not named in [options] is skipped
 * together with its value.
 */
class DriverResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DriverResponse>() {
    /**
     * [JsonReader.Options] for the snake_case wire names [DriverResponse] binds to.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "first_name",
            "second_name",
            "rank",
            "points",
            "image",
            "country",
            "team_name",
        )

    /**
     * Adapter for [DriverResponse.id]; required, so a null value raises.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * Adapter for the required [DriverResponse.firstName] and [DriverResponse.secondName]; a
     * missing or null value raises against the JSON wire name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "firstName")

    /**
     * Adapter for the nullable [DriverResponse.rank] and [DriverResponse.points]; a null value is
     * accepted rather than raising.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "rank")

    /**
     * Composed adapter for the nullable [DriverResponse.image] sub-object.
     */
    private val nullableImageResponseAdapter: JsonAdapter<ImageResponse?> =
        moshi.adapter(ImageResponse::class.java, emptySet(), "image")

    /**
     * Composed adapter for the nullable [DriverResponse.country] sub-object.
     */
    private val nullableCountryResponseAdapter: JsonAdapter<CountryResponse?> =
        moshi.adapter(CountryResponse::class.java, emptySet(), "country")

    /**
     * Adapter for the nullable [DriverResponse.teamName].
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "teamName")

    /**
     * Parses the driver JSON object by name into a [DriverResponse] in one forward pass. An
     * unrecognised field is skipped by consuming both its name and its value. The required
     * `id`, `first_name`, and `second_name` raise a `JsonDataException` when missing or null;
     * every other field is nullable.
     *
     * @param reader the JSON reader positioned at the start of a driver object.
     * @return the populated [DriverResponse].
     * @throws com.squareup.moshi.JsonDataException when the `id`, `first_name`, or `second_name`
     * field is missing or null.
     */
    override fun fromJson(reader: JsonReader): DriverResponse {
        reader.beginObject()
        var id: Int? = null
        var firstName: String? = null
        var secondName: String? = null
        var rank: Int? = null
        var points: Int? = null
        var image: ImageResponse? = null
        var country: CountryResponse? = null
        var teamName: String? = null
        while (reader.hasNext()) {
            // Each index is the position of a name in options, so reordering or inserting a name
            // there must be mirrored in these branches.
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once, naming both the Kotlin property and
                // the wire name; an absent field is only caught after the loop. A repeated key
                // overwrites the earlier value.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName", "first_name", reader)
                2 -> secondName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("secondName", "second_name", reader)
                // An explicit null and an absent field both leave rank null, so the two cannot be
                // told apart afterwards.
                3 -> rank = nullableIntAdapter.fromJson(reader)
                4 -> points = nullableIntAdapter.fromJson(reader)
                5 -> image = nullableImageResponseAdapter.fromJson(reader)
                6 -> country = nullableCountryResponseAdapter.fromJson(reader)
                7 -> teamName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 without consuming the name, so the name is skipped
                    // before its value; skipping only one would leave the reader misaligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Reached once hasNext reports no more fields; closing the object leaves the caller's
        // reader just past it.
        reader.endObject()
        // Required fields are checked only here because they may arrive in any order; a null at
        // this point means the key never appeared, since explicit nulls already threw.
        return DriverResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            firstName = firstName ?: throw Util.missingProperty("firstName", "first_name", reader),
            secondName = secondName ?: throw Util.missingProperty("secondName", "second_name", reader),
            rank = rank,
            points = points,
            image = image,
            country = country,
            teamName = teamName,
        )
    }

    /**
     * Serialises a non-null [DriverResponse] to a snake_case JSON object.
     *
     * @param writer the JSON writer to emit the object into.
     * @param value the model to serialise; must be non-null.
     * @throws NullPointerException when [value] is null.
     */
    override fun toJson(
        writer: JsonWriter,
        value: DriverResponse?,
    ) {
        // A null driver cannot be written as an object; callers needing null output wrap this
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("first_name")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("second_name")
        stringAdapter.toJson(writer, value.secondName)
        // Nullable fields always get their name written; whether a null value then appears as null
        // or is dropped with its name follows the writer's serializeNulls setting.
        writer.name("rank")
        nullableIntAdapter.toJson(writer, value.rank)
        writer.name("points")
        nullableIntAdapter.toJson(writer, value.points)
        writer.name("image")
        nullableImageResponseAdapter.toJson(writer, value.image)
        writer.name("country")
        nullableCountryResponseAdapter.toJson(writer, value.country)
        writer.name("team_name")
        nullableStringAdapter.toJson(writer, value.teamName)
        writer.endObject()
    }

    /**
     * Returns the `GeneratedJsonAdapter(DriverResponse)` identifier.
     */
    override fun toString(): String =
        buildString(36) {
            // Capacity 36 is the exact length: 21 for the prefix, 14 for DriverResponse and 1 for
            // the closing bracket.
            append("GeneratedJsonAdapter(").append("DriverResponse").append(')')
        }
}

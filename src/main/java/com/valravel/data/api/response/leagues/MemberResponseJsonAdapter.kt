/*
 * Converts a member JSON object to MemberResponse and back through Moshi. The adapters are built
 * once in the constructor and do the per-field work. fromJson matches each key against a fixed
 * name table, stores the decoded value in a local, and builds the object only after the whole JSON
 * object has been read. toJson writes the same ten keys in table order. id, username and
 * statistics are required and non-null, while the other seven fields may be absent or null.
 */
package com.valravel.data.api.response.leagues

import com.valravel.data.api.response.CountryResponse
import com.valravel.data.api.response.ImageResponse
import com.valravel.data.api.response.statistics.MemberStatisticsResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for [MemberResponse]
 */
class MemberResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MemberResponse>() {

    /**
     * Key order here fixes the indices that selectName returns, and the when branches in fromJson
     * match on those indices, so inserting a key shifts every later index and both places must
     * change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "username",
        "country",
        "role",
        "is_allowed_kick",
        "is_allowed_promote",
        "is_allowed_demote",
        "is_manager",
        "image",
        "statistics"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(), "id"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "username"
    )

    private val nullableCountryResponseAdapter: JsonAdapter<CountryResponse?> = moshi.adapter(
        CountryResponse::class.java,
        emptySet(), "country"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "role"
    )

    /**
     * One boxed-Boolean adapter serves all four permission flags; the "isAllowedKick" argument
     * only labels Moshi lookup errors.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(), "isAllowedKick"
    )

    private val nullableImageResponseAdapter: JsonAdapter<ImageResponse?> = moshi.adapter(
        ImageResponse::class.java,
        emptySet(), "image"
    )

    private val memberStatisticsResponseAdapter: JsonAdapter<MemberStatisticsResponse> =
        moshi.adapter(
            MemberStatisticsResponse::class.java, emptySet(), "statistics"
        )

    override fun fromJson(reader: JsonReader): MemberResponse {
        // Locals start null so that, after the loop, a null required value means its key never
        // appeared; a repeated key simply overwrites the earlier value.
        var id: Int? = null
        var username: String? = null
        var countryResponse: CountryResponse? = null
        var role: String? = null
        var isAllowedKick: Boolean? = null
        var isAllowedPromote: Boolean? = null
        var isAllowedDemote: Boolean? = null
        var isManager: Boolean? = null
        var image: ImageResponse? = null
        var statistics: MemberStatisticsResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for a key not in options, so both the name and its
                    // whole value, including any nested object or array, are skipped and unknown
                    // fields are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for a required field fails here at once, while an absent key is only
                // caught after endObject when the object is built.
                0 -> id = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "id", "id", reader
                    )

                1 -> username = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "username", "username", reader
                    )

                // Nullable fields accept both an absent key and an explicit null, leaving the
                // local null either way.
                2 -> countryResponse = nullableCountryResponseAdapter.fromJson(reader)

                3 -> role = nullableStringAdapter.fromJson(reader)

                4 -> isAllowedKick = nullableBooleanAdapter.fromJson(reader)

                5 -> isAllowedPromote = nullableBooleanAdapter.fromJson(reader)

                6 -> isAllowedDemote = nullableBooleanAdapter.fromJson(reader)

                7 -> isManager = nullableBooleanAdapter.fromJson(reader)

                8 -> image = nullableImageResponseAdapter.fromJson(reader)

                9 -> statistics = memberStatisticsResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "statistics", "statistics", reader
                    )
            }
        }
        reader.endObject()
        // Required values are checked only at construction; for example {"id":1,"username":"a"}
        // reads through the loop fine but throws missingProperty for statistics here.
        return MemberResponse(
            id ?: throw Util.missingProperty("id", "id", reader),
            username
                ?: throw Util.missingProperty("username", "username", reader),
            countryResponse,
            role,
            isAllowedKick,
            isAllowedPromote,
            isAllowedDemote,
            isManager,
            image,
            statistics
                ?: throw Util.missingProperty("statistics", "statistics", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MemberResponse?) {
        // A null value is rejected rather than written; as the message says, callers wanting null
        // output wrap the adapter with nullSafe.
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Keys are written with the same spelling as the options table, so the output reads back
        // through fromJson.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("username")
        stringAdapter.toJson(writer, value.username)
        writer.name("country")
        nullableCountryResponseAdapter.toJson(writer, value.country)
        writer.name("role")
        nullableStringAdapter.toJson(writer, value.role)
        writer.name("is_allowed_kick")
        nullableBooleanAdapter.toJson(writer, value.isAllowedKick)
        writer.name("is_allowed_promote")
        nullableBooleanAdapter.toJson(writer, value.isAllowedPromote)
        writer.name("is_allowed_demote")
        nullableBooleanAdapter.toJson(writer, value.isAllowedDemote)
        writer.name("is_manager")
        nullableBooleanAdapter.toJson(writer, value.isManager)
        writer.name("image")
        nullableImageResponseAdapter.toJson(writer, value.image)
        writer.name("statistics")
        memberStatisticsResponseAdapter.toJson(writer, value.statistics)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 36 is the exact result length: 21 for "GeneratedJsonAdapter(", 14 for
        // "MemberResponse" and 1 for ")".
        return buildString(36) {
            append("GeneratedJsonAdapter(")
            append("MemberResponse")
            append(')')
        }
    }
}

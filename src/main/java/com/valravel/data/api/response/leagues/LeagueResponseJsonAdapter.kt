/*
 * Converts league objects between JSON and LeagueResponse by hand, reading names through a fixed
 * option table and handing each value to a type adapter taken from the supplied Moshi instance.
 * fromJson collects fields into nullable locals and builds the response only after the whole
 * object is consumed. Because of that, missing required keys are reported at the end, while
 * explicit nulls are reported where they occur. toJson writes the same ten keys back in the option
 * table's order, and the adapters are resolved once in the constructor and reused for every call.
 */
package com.valravel.data.api.response.leagues

import com.valravel.data.api.response.ImageResponse
import com.valravel.data.api.response.statistics.LeagueStatisticsResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LeagueResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LeagueResponse>() {

    /**
     * The index selectName returns for a name is its position here, so the when branches below
     * must follow this order; for example count_members is 5 and invite_link is 6.
     */
    private val options = JsonReader.Options.of(
        "id", "name", "image", "type", "description", "count_members",
        "invite_link", "position", "permissions", "statistics"
    )

    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "id")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")
    /**
     * Only image, invite_link and statistics may stay null; their values are assigned below
     * without a null check.
     */
    private val nullableImageResponseAdapter = moshi.adapter<ImageResponse>(
        ImageResponse::class.java, emptySet(), "image"
    )
    private val nullableStringAdapter = moshi.adapter<String>(
        String::class.java, emptySet(), "inviteLink"
    )
    private val leaguePermissionsResponseAdapter = moshi.adapter<LeaguePermissionsResponse>(
        LeaguePermissionsResponse::class.java, emptySet(), "permissions"
    )
    private val nullableLeagueStatisticsResponseAdapter = moshi.adapter<LeagueStatisticsResponse>(
        LeagueStatisticsResponse::class.java, emptySet(), "statistics"
    )

    override fun fromJson(reader: JsonReader): LeagueResponse {
        // Every local starts as null so the builder below can tell an absent key from one that was
        // read.
        var id: Int? = null
        var name: String? = null
        var image: ImageResponse? = null
        var type: String? = null
        var description: String? = null
        var countMembers: Int? = null
        var inviteLink: String? = null
        var position: Int? = null
        var permissions: LeaguePermissionsResponse? = null
        var statistics: LeagueStatisticsResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order, and a repeated key overwrites the earlier value, so
            // {"id":1,"id":2} yields id 2.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for a required key, such as "id":null, fails here at once,
                // naming both the Kotlin property and the JSON key.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> image = nullableImageResponseAdapter.fromJson(reader)
                3 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                4 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                // The JSON key count_members fills the property countMembers, so its errors
                // mention both spellings.
                5 -> countMembers = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countMembers", "count_members", reader)
                6 -> inviteLink = nullableStringAdapter.fromJson(reader)
                7 -> position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position", "position", reader)
                8 -> permissions = leaguePermissionsResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("permissions", "permissions", reader)
                9 -> statistics = nullableLeagueStatisticsResponseAdapter.fromJson(reader)
                else -> Unit
            }
        }
        reader.endObject()

        // Required keys never seen in the object fail here; an object lacking position throws
        // after endObject, while a missing image, invite_link or statistics leaves that field
        // null.
        return LeagueResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            image = image,
            type = type ?: throw Util.missingProperty("type", "type", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
            countMembers = countMembers ?: throw Util.missingProperty("countMembers", "count_members", reader),
            inviteLink = inviteLink,
            position = position ?: throw Util.missingProperty("position", "position", reader),
            permissions = permissions ?: throw Util.missingProperty("permissions", "permissions", reader),
            statistics = statistics
        )
    }

    override fun toJson(writer: JsonWriter, response: LeagueResponse?) {
        // Only a non-null value can be written; callers that may pass null must use the nullSafe
        // wrapper, as the message says.
        if (response == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id"); intAdapter.toJson(writer, response.id)
        writer.name("name"); stringAdapter.toJson(writer, response.name)
        writer.name("image"); nullableImageResponseAdapter.toJson(writer, response.image)
        writer.name("type"); stringAdapter.toJson(writer, response.type)
        writer.name("description"); stringAdapter.toJson(writer, response.description)
        writer.name("count_members"); intAdapter.toJson(writer, response.countMembers)
        writer.name("invite_link"); nullableStringAdapter.toJson(writer, response.inviteLink)
        writer.name("position"); intAdapter.toJson(writer, response.position)
        writer.name("permissions"); leaguePermissionsResponseAdapter.toJson(writer, response.permissions)
        writer.name("statistics"); nullableLeagueStatisticsResponseAdapter.toJson(writer, response.statistics)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LeagueResponse)"
}

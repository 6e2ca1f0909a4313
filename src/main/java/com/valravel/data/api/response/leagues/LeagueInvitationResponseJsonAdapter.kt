/*
 * Reads and writes LeagueInvitationResponse through Moshi's streaming API, handing the nested
 * league to the adapter Moshi resolves for LeagueResponse. fromJson collects keys into nullable
 * locals in any order and checks for missing ones only once the object ends. toJson writes the
 * keys back in a fixed order under their JSON names.
 */
package com.valravel.data.api.response.leagues

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LeagueInvitationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LeagueInvitationResponse>() {

    /**
     * These are JSON names, so the last entry is is_new, not isNew; positions match the branch
     * numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "league",
        "expired",
        "is_new")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
        emptySet(), "id")

    private val leagueResponseAdapter: JsonAdapter<LeagueResponse> =
        moshi.adapter<LeagueResponse>(LeagueResponse::class.java, emptySet(), "league")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "expired")

    /**
     * The last argument names the Kotlin property and only labels lookup errors.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "isNew")

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("LeagueInvitationResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): LeagueInvitationResponse {
        var id: Int? = null
        var league: LeagueResponse? = null
        var expired: String? = null
        var isNew: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped; a repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // A null result for league throws right away, so a JSON null never reaches the
                // non-null property.
                1 -> league =
                    leagueResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("league", "league", reader)
                // expired stays a raw string or null; no parsing happens here.
                2 -> expired = nullableStringAdapter.fromJson(reader)
                3 -> isNew =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isNew", "is_new", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing id, league or is_new throws here after the whole object is read; a missing
        // expired becomes null.
        return LeagueInvitationResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            league = league ?: throw Util.missingProperty("league", "league", reader),
            expired = expired,
            isNew = isNew ?: throw Util.missingProperty("isNew", "is_new", reader)
        )
    }

    override fun toJson(writer: JsonWriter, response: LeagueInvitationResponse?) {
        if (response == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, response.id)
        writer.name("league")
        leagueResponseAdapter.toJson(writer, response.league)
        writer.name("expired")
        nullableStringAdapter.toJson(writer, response.expired)
        // Written under is_new so the output reads back through this same adapter.
        writer.name("is_new")
        booleanAdapter.toJson(writer, response.isNew)
        writer.endObject()
    }
}

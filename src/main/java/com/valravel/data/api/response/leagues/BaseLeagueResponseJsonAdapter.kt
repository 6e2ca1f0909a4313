/*
 * Converts BaseLeagueResponse to and from a JSON object through Moshi's streaming JsonReader and
 * JsonWriter. The constructor gets one delegate adapter per value type from the given Moshi, and
 * both methods reuse them on every call. fromJson collects keys into nullable locals in any order
 * and checks for missing ones only after the object closes. toJson writes all seven keys in one
 * fixed order.
 */
package com.valravel.data.api.response.leagues

import com.valravel.data.api.response.ImageResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BaseLeagueResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BaseLeagueResponse>() {

    /**
     * Positions here are the branch numbers in fromJson, so reordering names changes which
     * variable each key fills.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "name", "logo", "type", "countMembers", "isMember", "position")

    /**
     * Shared by id, type and countMembers; the last argument only labels lookup errors.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
        "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "name")

    private val nullableImageResponseAdapter: JsonAdapter<ImageResponse?> =
        moshi.adapter<ImageResponse?>(ImageResponse::class.java, emptySet(), "logo")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "isMember")

    /**
     * javaObjectType gives the boxed Integer adapter, so a JSON null for position decodes as null
     * instead of throwing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "position")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("BaseLeagueResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): BaseLeagueResponse {
        var id: Int? = null
        var name: String? = null
        var logo: ImageResponse? = null
        var type: Int? = null
        var countMembers: Int? = null
        var isMember: Boolean? = null
        var position: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1. A repeated key overwrites the earlier value. A JSON null on
            // a required key throws at once.
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                // Null here and an absent logo key both leave logo null.
                2 -> logo = nullableImageResponseAdapter.fromJson(reader)
                3 -> type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                    "type", reader)
                4 -> countMembers = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("countMembers", "countMembers", reader)
                5 -> isMember = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isMember", "isMember", reader)
                6 -> position = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped, name then value. With
                    // {"id":7,"name":"A","type":1,"countMembers":12,"isMember":true,"extra":0},
                    // extra is dropped and logo and position stay null.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If type, say, never appeared, missingProperty throws here and no object is built.
        return BaseLeagueResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            logo = logo,
            type = type ?: throw Util.missingProperty("type", "type", reader), countMembers
            = countMembers ?: throw Util.missingProperty("countMembers", "countMembers",
                reader),
            isMember = isMember ?: throw Util.missingProperty("isMember", "isMember", reader),
            position = position
        )
    }

    override fun toJson(writer: JsonWriter, response: BaseLeagueResponse?) {
        // Null is refused, so writing a nullable value needs a null-safe wrapper around this
        // adapter.
        if (response == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, response.id)
        writer.name("name")
        stringAdapter.toJson(writer, response.name)
        writer.name("logo")
        nullableImageResponseAdapter.toJson(writer, response.logo)
        writer.name("type")
        intAdapter.toJson(writer, response.type)
        writer.name("countMembers")
        intAdapter.toJson(writer, response.countMembers)
        writer.name("isMember")
        booleanAdapter.toJson(writer, response.isMember)
        writer.name("position")
        nullableIntAdapter.toJson(writer, response.position)
        writer.endObject()
    }
}

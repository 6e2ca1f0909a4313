/*
 * Converts between a user's JSON object and UserResponse, handing each field to a Moshi adapter
 * built once in the constructor. fromJson walks the object's keys and matches each one against the
 * options table. It keeps the latest value per key in a local variable. Only after the object
 * closes does it check that id, username and statistics were present and build the result. toJson
 * writes the same nine keys in a fixed order, each through the adapter that reads it.
 */
package com.valravel.data.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.valravel.data.api.response.statistics.UserStatisticsResponse

class UserResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserResponse>() {

    /**
     * selectName returns the position of a matched key in this list, so the when branches 0 to 8
     * in fromJson must follow this order, and any reordering must be mirrored there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "username",
        "notification",
        "is_online",
        "has_invitations",
        "country",
        "image",
        "statistics",
        "settings"
    )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "username")

    /**
     * The boxed Boolean type lets a JSON null decode to null instead of failing, and this one
     * instance serves notification, is_online and has_invitations.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "notification")

    private val nullableCountryResponseAdapter: JsonAdapter<CountryResponse?> =
        moshi.adapter(CountryResponse::class.java, emptySet(), "country")

    private val nullableImageResponseAdapter: JsonAdapter<ImageResponse?> =
        moshi.adapter(ImageResponse::class.java, emptySet(), "image")

    private val userStatisticsResponseAdapter: JsonAdapter<UserStatisticsResponse> =
        moshi.adapter(UserStatisticsResponse::class.java, emptySet(), "statistics")

    private val nullableUserSettingsResponseAdapter: JsonAdapter<UserSettingsResponse?> =
        moshi.adapter(UserSettingsResponse::class.java, emptySet(), "settings")

    override fun fromJson(reader: JsonReader): UserResponse {
        // Every field starts as null, so after the loop a null means the key never appeared; a
        // repeated key simply overwrites the earlier value.
        var id: Int? = null
        var username: String? = null
        var notification: Boolean? = null
        var isOnline: Boolean? = null
        var hasInvitations: Boolean? = null
        var country: CountryResponse? = null
        var image: ImageResponse? = null
        var statistics: UserStatisticsResponse? = null
        var settings: UserSettingsResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails here at once with
                // unexpectedNull, unlike an absent key, which fails later with missingProperty.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "id", reader
                )

                1 -> username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "username", "username", reader
                )

                // Optional fields take null from JSON or stay null when absent, and both cases
                // reach the constructor unchanged.
                2 -> notification = nullableBooleanAdapter.fromJson(reader)

                3 -> isOnline = nullableBooleanAdapter.fromJson(reader)

                4 -> hasInvitations = nullableBooleanAdapter.fromJson(reader)

                5 -> country = nullableCountryResponseAdapter.fromJson(reader)

                6 -> image = nullableImageResponseAdapter.fromJson(reader)

                7 -> statistics =
                    userStatisticsResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "statistics", "statistics", reader
                    )

                8 -> settings = nullableUserSettingsResponseAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: skipName consumes the unmatched key and skipValue its
                    // whole value, nested objects included, so the reader stays positioned at the
                    // next key.
                    reader.skipValue()
                }
            }
        }
        // The object is closed before validation, so a missing required key is reported only after
        // all input for this user has been consumed.
        reader.endObject()
        return UserResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            username = username ?: throw Util.missingProperty("username", "username", reader),
            notification = notification,
            isOnline = isOnline,
            hasInvitations = hasInvitations,
            country = country,
            image = image,
            statistics = statistics ?: throw Util.missingProperty(
                "statistics", "statistics", reader
            ),
            settings = settings
        )
    }

    override fun toJson(writer: JsonWriter, value: UserResponse?) {
        if (value == null) {
            // Null is rejected rather than written; callers that need a JSON null must wrap this
            // adapter with nullSafe().
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)

        writer.name("username")
        stringAdapter.toJson(writer, value.username)

        // Every key is named even when its value is null, and whether it then appears in the
        // output depends on the writer's serializeNulls setting.
        writer.name("notification")
        nullableBooleanAdapter.toJson(writer, value.notification)

        writer.name("is_online")
        nullableBooleanAdapter.toJson(writer, value.isOnline)

        writer.name("has_invitations")
        nullableBooleanAdapter.toJson(writer, value.hasInvitations)

        writer.name("country")
        nullableCountryResponseAdapter.toJson(writer, value.country)

        writer.name("image")
        nullableImageResponseAdapter.toJson(writer, value.image)

        writer.name("statistics")
        userStatisticsResponseAdapter.toJson(writer, value.statistics)

        writer.name("settings")
        nullableUserSettingsResponseAdapter.toJson(writer, value.settings)

        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 34 fits the result exactly: 21 characters for "GeneratedJsonAdapter(", 12 for
        // "UserResponse" and 1 for the closing parenthesis.
        return buildString(34) {
            append("GeneratedJsonAdapter(").append("UserResponse")
                .append(')')
        }
    }
}

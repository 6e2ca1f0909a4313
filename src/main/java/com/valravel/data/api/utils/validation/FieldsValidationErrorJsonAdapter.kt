/*
 * Converts FieldsValidationError to and from a JSON object whose five known keys each hold a list
 * of ErrorInfo. One list adapter from the given Moshi reads the value of every key and hands each
 * element to ErrorInfo's adapter. fromJson never throws for a key that is absent or null, because
 * each property starts null and stays null unless its key carries a list. toJson writes all five
 * names in a fixed order, each followed by its list or null.
 */
package com.valravel.data.api.utils.validation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class FieldsValidationErrorJsonAdapter(moshi: Moshi) : JsonAdapter<FieldsValidationError>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
            "username",
            "name",
            "description",
            "users",
            "common")

    /**
     * A single adapter serves all five fields, and the "username" argument only names the field in
     * Moshi's lookup errors.
     */
    private val nullableListOfErrorInfoAdapter: JsonAdapter<List<ErrorInfo>?> =
        moshi.adapter(
                Types.newParameterizedType(List::class.java, ErrorInfo::class.java),
                emptySet(), "username")

    override fun fromJson(reader: JsonReader): FieldsValidationError {
        var username: List<ErrorInfo>? = null
        var name: List<ErrorInfo>? = null
        var description: List<ErrorInfo>? = null
        var users: List<ErrorInfo>? = null
        var common: List<ErrorInfo>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index order follows options, from 0 for username through 4 for common, and -1 means
            // the key is not among them.
            when (reader.selectName(options)) {
                // Example: {"name":[{"message":"m","code":"x"}],"users":null} gives name a
                // one-element list and leaves username, description, users and common null.
                0 -> username = nullableListOfErrorInfoAdapter.fromJson(reader)
                1 -> name = nullableListOfErrorInfoAdapter.fromJson(reader)
                2 -> description = nullableListOfErrorInfoAdapter.fromJson(reader)
                3 -> users = nullableListOfErrorInfoAdapter.fromJson(reader)
                4 -> common = nullableListOfErrorInfoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Extra keys are consumed together with their values, so unknown server fields
                    // don't stop parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FieldsValidationError(
                username = username,
                name = name,
                description = description,
                users = users,
                common = common
        )
    }

    override fun toJson(writer: JsonWriter, value: FieldsValidationError?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("username")
        nullableListOfErrorInfoAdapter.toJson(writer, value.username)
        writer.name("name")
        nullableListOfErrorInfoAdapter.toJson(writer, value.name)
        writer.name("description")
        nullableListOfErrorInfoAdapter.toJson(writer, value.description)
        writer.name("users")
        nullableListOfErrorInfoAdapter.toJson(writer, value.users)
        writer.name("common")
        nullableListOfErrorInfoAdapter.toJson(writer, value.common)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("FieldsValidationError").append(')')
    }
}

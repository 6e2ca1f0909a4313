/*
 * Converts SeriesStatsResponse to and from a JSON object with the keys id, name, slug and
 * statistics, using Moshi. fromJson reads the keys in any order into nullable locals and hands
 * each value to a per-type adapter taken from the Moshi instance at construction. It builds the
 * object only after the closing brace, so a field that is absent or explicitly null raises an
 * error naming it. toJson writes the same four keys in a fixed order and rejects a null root
 * value.
 */
package com.valravel.data.api.response.series

import com.valravel.data.api.response.statistics.SeriesStatisticsResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SeriesStatsResponseJsonAdapter(
	moshi: Moshi
) : JsonAdapter<SeriesStatsResponse>() {
	/**
	 * The order of these strings fixes the indices 0 to 3 that selectName returns in fromJson, so
	 * reordering them without the when branches would put values into the wrong fields.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of(
			"id", "name", "slug", "statistics")

	private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

	/**
	 * Serves both name and slug, since both are non-null strings.
	 */
	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
			"name")

	private val seriesStatisticsResponseAdapter: JsonAdapter<SeriesStatisticsResponse> =
			moshi.adapter(SeriesStatisticsResponse::class.java, emptySet(), "statistics")

	override fun fromJson(reader: JsonReader): SeriesStatsResponse {
		var id: Int? = null
		var name: String? = null
		var slug: String? = null
		var statistics: SeriesStatisticsResponse? = null
		reader.beginObject()
		// A repeated key overwrites the earlier value, so the last occurrence wins.
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
						reader)

				1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
						"name", reader)

				2 -> slug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slug",
						"slug", reader)

				3 -> statistics = seriesStatisticsResponseAdapter.fromJson(reader) ?:
						throw Util.unexpectedNull("statistics", "statistics", reader)

				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Presence is checked here, not in the loop, because keys may arrive in any order; an
		// object lacking "slug" reaches this point with slug still null and throws.
		return SeriesStatsResponse(
				id = id ?: throw Util.missingProperty("id", "id", reader),
				name = name ?: throw Util.missingProperty("name", "name", reader),
				slug = slug ?: throw Util.missingProperty("slug", "slug", reader),
				statistics = statistics ?: throw Util.missingProperty("statistics", "statistics",
						reader)
		)
	}

	/**
	 * Every field is non-null by its type, so each value is passed straight to its adapter with no
	 * per-field null check.
	 */
	override fun toJson(writer: JsonWriter, value_: SeriesStatsResponse?) {
		if (value_ == null) {
			throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("id")
		intAdapter.toJson(writer, value_.id)
		writer.name("name")
		stringAdapter.toJson(writer, value_.name)
		writer.name("slug")
		stringAdapter.toJson(writer, value_.slug)
		writer.name("statistics")
		seriesStatisticsResponseAdapter.toJson(writer, value_.statistics)
		writer.endObject()
	}

	override fun toString(): String = buildString(41) {
		append("GeneratedJsonAdapter(").append("SeriesStatsResponse").append(')')
	}
}

/*
 * Reads and writes LeagueStatisticsResponse as a JSON object through Moshi. fromJson collects the
 * five keys in any order. The four integer fields must be present and non-null, while
 * last_race_country may be absent or null, leaving the property null either way. toJson writes all
 * five keys in a fixed order, starting with points.
 */
package com.valravel.data.api.response.statistics

import com.valravel.data.api.response.CountryResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class LeagueStatisticsResponseJsonAdapter(
	moshi: Moshi
) : JsonAdapter<LeagueStatisticsResponse>() {
	/**
	 * Indices 0 to 4 returned by selectName follow this order and must stay in step with the when
	 * branches in fromJson.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of(
			"points", "rank", "last_race_points", "last_race_rank", "last_race_country")

	/**
	 * This single adapter handles all four integer fields.
	 */
	private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "points")

	/**
	 * Declared nullable so that a JSON null is accepted here, unlike the integer fields.
	 */
	private val nullableCountryResponseAdapter: JsonAdapter<CountryResponse?> =
			moshi.adapter(CountryResponse::class.java, emptySet(), "lastRaceCountry")

	override fun fromJson(reader: JsonReader): LeagueStatisticsResponse {
		var points: Int? = null
		var rank: Int? = null
		var lastRacePoints: Int? = null
		var lastRaceRank: Int? = null
		var lastRaceCountry: CountryResponse? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> points = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("points",
						"points", reader)

				1 -> rank = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rank", "rank",
						reader)

				// The error carries both the property name and the JSON key, for example
				// lastRacePoints and last_race_points.
				2 -> lastRacePoints = intAdapter.fromJson(reader) ?: throw
						Util.unexpectedNull("lastRacePoints", "last_race_points", reader)

				3 -> lastRaceRank = intAdapter.fromJson(reader) ?: throw
						Util.unexpectedNull("lastRaceRank", "last_race_rank", reader)

				// No null check here: an explicit null and an absent key both leave
				// lastRaceCountry null.
				4 -> lastRaceCountry = nullableCountryResponseAdapter.fromJson(reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Arguments are checked in order, so {"points":10,"rank":3} fails on lastRacePoints before
		// lastRaceRank is ever checked.
		return LeagueStatisticsResponse(
				points = points ?: throw Util.missingProperty("points", "points", reader),
				rank = rank ?: throw Util.missingProperty("rank", "rank", reader),
				lastRacePoints = lastRacePoints ?: throw Util.missingProperty("lastRacePoints",
						"last_race_points", reader),
				lastRaceRank = lastRaceRank ?: throw Util.missingProperty("lastRaceRank",
						"last_race_rank", reader),
				lastRaceCountry = lastRaceCountry
		)
	}

	override fun toJson(writer: JsonWriter, value_: LeagueStatisticsResponse?) {
		if (value_ == null) {
			throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("points")
		intAdapter.toJson(writer, value_.points)
		writer.name("rank")
		intAdapter.toJson(writer, value_.rank)
		writer.name("last_race_points")
		intAdapter.toJson(writer, value_.lastRacePoints)
		writer.name("last_race_rank")
		intAdapter.toJson(writer, value_.lastRaceRank)
		writer.name("last_race_country")
		nullableCountryResponseAdapter.toJson(writer, value_.lastRaceCountry)
		writer.endObject()
	}

	override fun toString(): String = buildString(46) {
		append("GeneratedJsonAdapter(").append("LeagueStatisticsResponse").append(')')
	}
}

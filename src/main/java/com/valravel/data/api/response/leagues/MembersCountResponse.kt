/*
 * Holds a single required member count read from JSON.
 */
package com.valravel.data.api.response.leagues

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MembersCountResponse(
    val count: Int
)

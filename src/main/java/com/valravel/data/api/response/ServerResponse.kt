/*
 * Wraps any payload type under a single "data" key.
 */
package com.valravel.data.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServerResponse<T>(
    val data: T,
)

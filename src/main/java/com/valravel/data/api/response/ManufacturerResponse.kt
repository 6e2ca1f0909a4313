/*
 * Holds one manufacturer. The id, name, rank and points are required, while the picture may be
 * absent.
 */
package com.valravel.data.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ManufacturerResponse(
    val id: Int,
    val name: String,
    val rank: Int,
    val points: Int,
    val picture: ImageResponse?
)

/*
 * Holds one language entry whose fields, including the nested picture, may all be null.
 */
package com.valravel.data.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LangResponse(
    val id: Int?,
    val language: String?,
    val name: String?,
    val picture: ImageResponse?,
)

package com.valravel.data.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * DTO for an image and its thumbnail renditions.
 *
 * @property id The image identifier.
 * @property original The original image.
 * @property thumbnailSmall The small thumbnail rendition.
 * @property thumbnailBig The large thumbnail rendition.
 * @property thumbnailMedium The medium thumbnail rendition.
 */
@JsonClass(generateAdapter = true)
data class ImageResponse(
    @Json(name = "id") val id: Int,
    @Json(name = "original") val original: String,
    @Json(name = "thumbnail_small") val thumbnailSmall: String,
    @Json(name = "thumbnail_big") val thumbnailBig: String,
    @Json(name = "thumbnail_medium") val thumbnailMedium: String,
)

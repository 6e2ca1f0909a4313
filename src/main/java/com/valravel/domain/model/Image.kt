/*
 * Serializable image record with four size variants; defaultQuality always returns
 * thumbnailMedium.
 */
package com.valravel.domain.model

import java.io.Serializable

data class Image(
    val id: Int,
    val original: String,
    val thumbnailSmall: String,
    val thumbnailMedium: String,
    val thumbnailBig: String
) : Serializable {
    val defaultQuality: String
        get() = thumbnailMedium
}

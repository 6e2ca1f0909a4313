/*
 * Request body with a required feedback message plus optional email and name.
 */
package com.valravel.data.api.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedbackRequest(
    val message: String,
    val email: String?,
    val name: String?
)

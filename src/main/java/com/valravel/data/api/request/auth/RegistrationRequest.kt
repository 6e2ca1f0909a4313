/*
 * JSON request body of five required strings plus two required boolean flags, mapped by a
 * generated adapter.
 */
package com.valravel.data.api.request.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegistrationRequest(
    val username: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val password: String,
    val byEmail: Boolean,
    val bySms: Boolean
)

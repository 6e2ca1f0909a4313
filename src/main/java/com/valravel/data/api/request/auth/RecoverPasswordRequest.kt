/*
 * Single-field JSON request body carrying an email string, mapped by a generated Moshi adapter.
 */
package com.valravel.data.api.request.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecoverPasswordRequest(val email: String)

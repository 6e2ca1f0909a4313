/*
 * Wraps a single non-null token string as a request body.
 */
package com.valravel.data.api.request

data class TokenRequest(
     private val token: String
)

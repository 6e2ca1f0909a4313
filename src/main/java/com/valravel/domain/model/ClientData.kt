/*
 * All nullable fields default to null and expireInDate defaults to 0L, so ClientData() is an empty
 * value.
 */
package com.valravel.domain.model

data class ClientData(
    val accessToken: String? = null,
    val expiresIn: Long? = null,
    val tokenType: String? = null,
    val scope: String? = null,
    val refreshToken: String? = null,
    val expireInDate: Long = 0L
)

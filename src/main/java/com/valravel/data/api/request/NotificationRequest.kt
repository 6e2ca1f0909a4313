/*
 * Carries a nullable token with a type that defaults to 2.
 */
package com.valravel.data.api.request

data class NotificationRequest(
    private val type: Int = 2,
    private val token: String?
)

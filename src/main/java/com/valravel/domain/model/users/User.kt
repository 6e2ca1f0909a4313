package com.valravel.domain.model.users

import com.valravel.domain.model.Country
import com.valravel.domain.model.Image
import com.valravel.domain.model.statistics.UserStatistics

/**
 * Immutable user record with id, username, notification, online and invitation flags, a nullable
 * country, image and settings, and statistics that are always present; as a data class, equality
 * compares every field.
 */
data class User constructor(
    val id: Int,
    val username: String,
    val notification: Boolean,
    val isOnline: Boolean,
    val hasInvitations: Boolean,
    val country: Country?,
    val image: Image?,
    val statistics: UserStatistics,
    val settings: UserSettings?
)

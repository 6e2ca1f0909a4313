/*
 * Holds one league member with per-action flags, a nullable country and image, and required
 * statistics.
 */
package com.valravel.domain.model.leagues

import com.valravel.domain.model.Country
import com.valravel.domain.model.Image
import com.valravel.domain.model.statistics.MemberStatistics

/**
 * Unlike League, this is not Serializable, and role is a free string rather than an enum.
 */
data class Member(
    val id: Int,
    val username: String,
    val country: Country?,
    val role: String,
    val isAllowedKick: Boolean,
    val isAllowedPromote: Boolean,
    val isAllowedDemote: Boolean,
    val isManager: Boolean,
    val image: Image?,
    val statistics: MemberStatistics
)

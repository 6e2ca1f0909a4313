/*
 * Pairs an invitation id with its league; expiredDate stays an optional unparsed string.
 */
package com.valravel.domain.model.leagues

data class LeagueInvitation(
    val id: Int,
    val league: League,
    val expiredDate: String?,
    val isNew: Boolean
)

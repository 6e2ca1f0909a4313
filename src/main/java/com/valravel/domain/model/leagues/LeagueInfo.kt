/*
 * Groups a league with its members, an optional current-user member and race results.
 */
package com.valravel.domain.model.leagues

import com.valravel.domain.model.races.Race

data class LeagueInfo(
    val league: League,
    val members: List<Member>,
    val currentUserMember: Member?,
    val racesResults: List<Race>
)

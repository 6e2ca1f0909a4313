/*
 * Holds two read-only league lists, the user's own leagues and suggested ones.
 */
package com.valravel.mspredictor.league.state

import com.valravel.domain.model.leagues.League

class LeagueListsState(
    val myLeagues: List<League>,
    val suggestedLeagues: List<League>
)

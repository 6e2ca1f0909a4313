/*
 * Mutable league form input: name and search query start empty, type starts as PUBLIC, and the
 * other fields start null.
 */
package com.valravel.mspredictor.league.state

import com.valravel.domain.model.leagues.LeagueType

class LeagueFormState {
    var name: String = ""
    var description: String? = null
    var imageUri: String? = null
    var inviteCode: String? = null
    var searchQuery: String = ""
    var type: LeagueType = LeagueType.PUBLIC
}

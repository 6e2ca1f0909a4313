/*
 * Pairs a user to invite with a load state that defaults to WAIT.
 */
package com.valravel.mspredictor.league.state

import com.valravel.domain.model.users.User

data class InviteToLeagueStateModel(val user: User, val state: LoadState = LoadState.WAIT)

/*
 * Pairs a league invitation with its load state, which starts at WAIT.
 */
package com.valravel.mspredictor.league.state

import com.valravel.domain.model.leagues.LeagueInvitation

data class InvitationStateModel(val invitation: LeagueInvitation, val state: LoadState = LoadState.WAIT)

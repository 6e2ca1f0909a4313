/*
 * Pairs a league number with a user number; both default to zero.
 */
package com.valravel.data.api.request

data class LeagueUserBodyRequest(
     private var league: Int = 0,
     private var user: Int = 0,
)

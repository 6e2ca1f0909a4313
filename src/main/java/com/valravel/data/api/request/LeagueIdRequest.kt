/*
 * Wraps a single league number, which defaults to zero when omitted.
 */
package com.valravel.data.api.request

data class LeagueIdRequest(
     private var league: Int = 0
)

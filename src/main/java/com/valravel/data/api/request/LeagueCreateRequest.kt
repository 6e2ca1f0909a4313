/*
 * League creation body; description defaults to null when not passed.
 */
package com.valravel.data.api.request

data class LeagueCreateRequest(
     private val name: String,
     private val image: Int?,
     private val description: String? = null,
     private val type: String
)

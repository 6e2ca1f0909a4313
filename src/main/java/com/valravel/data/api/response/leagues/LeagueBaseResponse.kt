package com.valravel.data.api.response.leagues

/**
 * Marker interface with no members.
 */
interface LeagueBaseResponse

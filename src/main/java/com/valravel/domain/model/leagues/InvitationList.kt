package com.valravel.domain.model.leagues

// total and count are accepted but not kept
class InvitationList(
    val items: List<LeagueInvitation>,
    val currentPage: Int,
    val lastPage: Int,
    total: Int,
    count: Int
)

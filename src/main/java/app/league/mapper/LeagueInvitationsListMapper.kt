/*
 * Builds an InvitationList from a nullable paged response, copying the paging counters as they
 * are.
 */
package app.league.mapper

import com.valravel.data.api.response.leagues.LeagueInvitationsListResponse
import com.valravel.domain.model.leagues.InvitationList

object LeagueInvitationsListMapper {
    /**
     * Null input throws IllegalArgumentException, and entries that LeagueInvitationMapper maps to
     * null are dropped, so items may hold fewer entries than the response had.
     */
    fun toLeagueInvitationsList(response: LeagueInvitationsListResponse?) = response?.let {
        InvitationList(
            items = it.items.asSequence().map(LeagueInvitationMapper.INSTANCE::map).filterNotNull().toList(),
            currentPage = it.currentPage,
            lastPage = it.lastPage,
            total = it.total,
            count = it.count
        )
    } ?: throw IllegalArgumentException("LeagueInvitationsListResponse is null")
}

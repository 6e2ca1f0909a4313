/*
 * Converts a paged league list response into a LeagueList, mapping each item with
 * LeagueMapper.toLeague and copying currentPage, lastPage, total and count unchanged.
 */
package app.league.mapper

import com.valravel.data.api.response.leagues.LeagueListResponse
import com.valravel.domain.model.leagues.LeagueList

object LeagueListMapper {
    fun toLeagueList(source: LeagueListResponse) = LeagueList(
        items = source.items.map { LeagueMapper.toLeague(it) },
        currentPage = source.currentPage,
        lastPage = source.lastPage,
        total = source.total,
        count = source.count
    )
}

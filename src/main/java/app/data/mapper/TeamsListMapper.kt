/*
 * Converts a page of teams into the domain TeamList, mapping each item with TeamMapper and copying
 * current page, last page, total and count.
 */
package app.data.mapper

import com.valravel.data.api.response.TeamListResponse
import com.valravel.domain.model.TeamList

object TeamsListMapper {

    fun map(response: TeamListResponse?): TeamList {
        // A null response throws IllegalArgumentException before any mapping.
        requireNotNull(response) { "LeagueListResponse is null" }
        return TeamList(
            items = response.items
                .asSequence()
                .map { TeamMapper.map(it) }
                .filterNotNull()
                .toList(),
            currentPage = response.currentPage,
            lastPage = response.lastPage,
            total = response.total,
            count = response.count
        )
    }
}

/*
 * Converts a page of races from the API into the domain RacesList, running each item through
 * RaceMapper and carrying over the paging fields.
 */
package app.data.mapper

import com.valravel.data.api.response.RacesListResponse
import com.valravel.domain.model.races.RacesList

object RacesListMapper {

    fun map(response: RacesListResponse?): RacesList {
        // A null response fails fast with IllegalArgumentException.
        requireNotNull(response) { "LeagueListResponse is null" }
        return RacesList(
            items = response.items
                .asSequence()
                .map { RaceMapper.map(it) }
                .filterNotNull()
                .toList(),
            currentPage = response.currentPage,
            lastPage = response.lastPage,
            total = response.total,
            count = response.count
        )
    }

}

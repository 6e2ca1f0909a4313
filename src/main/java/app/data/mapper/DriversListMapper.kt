/*
 * Converts one page of drivers from the API into the domain DriversList, mapping each item through
 * DriverMapper and copying the paging counters.
 */
package app.data.mapper

import com.valravel.data.api.response.DriversListResponse
import com.valravel.domain.model.DriversList

object DriversListMapper {

    fun map(response: DriversListResponse?): DriversList {
        // A null response throws IllegalArgumentException here instead of yielding an empty list.
        requireNotNull(response) { "LeagueListResponse is null" }
        return DriversList(
            items = response.items
                .asSequence()
                .map { DriverMapper.map(it) }
                .filterNotNull()
                .toList(),
            currentPage = response.currentPage,
            lastPage = response.lastPage,
            total = response.total,
            count = response.count
        )
    }
}

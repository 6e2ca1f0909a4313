/*
 * Fetches paged driver, team and manufacturer standings and converts each response envelope
 * through its own mapper; page, size and query, including a null query, reach the API service
 * unchanged.
 */
package app.data.remote

import app.api.StandingsApi
import com.valravel.data.api.service.ApiService
import com.valravel.domain.model.DriversList
import com.valravel.domain.model.TeamList
import com.valravel.domain.model.races.ManufacturersList
import io.reactivex.Single

class StandingsRemoteRepository(
    private val apiService: ApiService
) : StandingsApi {

    override fun getStandingsDrivers(page: Int, perPage: Int, query: String?): Single<DriversList> =
        apiService.getDriversRanks(page, perPage, query).map(DriversRankMapper::toDriversRanks)

    override fun getStandingsTeams(page: Int, perPage: Int, query: String?): Single<TeamList> =
        apiService.getRaceTeams(page, perPage, query).map(TeamsMapper::toTeams)

    /**
     * The size argument is called limit here but goes in the same position as perPage in the other
     * two calls.
     */
    override fun getStandingsManufacturers(
        page: Int,
        limit: Int,
        query: String?
    ): Single<ManufacturersList> =
        apiService.getManufacturers(page, limit, query).map(ManufacturersMapper::toManufacturers)
}

/*
 * Loads the standings tables for a series. getStandings zips the first page of the driver, team
 * and manufacturer tables into one Standings and fails if any request fails. The other methods
 * fetch a single table page by page.
 */
package app.usecase

import app.api.StandingsApi
import com.valravel.domain.model.races.Standings
import io.reactivex.Single

class StandingsInteractor(private val standingsRepository: StandingsApi) {
    fun getStandings(seriesId: Int): Single<Standings> {
        return Single.zip(
            standingsRepository.getStandingsDrivers(1, seriesId, null),
            standingsRepository.getStandingsTeams(1, seriesId, null),
            standingsRepository.getStandingsManufacturers(1, seriesId, null)) {
            // Only each page's items are kept, so any other data on the pages is dropped.
            drivers, teams, manufacturers ->
            Standings(drivers.items, teams.items, manufacturers.items)
        }
    }

    /**
     * Every paged call passes null as the third argument, as getStandings does.
     */
    fun getDrivers(page: Int, seriesId: Int) = standingsRepository.getStandingsDrivers(page, seriesId, null)

    fun getManufacturers(page: Int, seriesId: Int) = standingsRepository.getStandingsManufacturers(page, seriesId, null)

    fun getTeams(page: Int, seriesId: Int) = standingsRepository.getStandingsTeams(page, seriesId, null)
}

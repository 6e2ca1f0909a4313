package app.usecase

import app.api.StandingsApi
import com.valravel.domain.model.races.Standings
import io.reactivex.Single

class StandingsInteractor(private val standingsRepository: StandingsApi) {
    /**
     * Only the first page of each list is loaded, and only its items are kept. If any of the three
     * requests fails, the result fails.
     */
    fun getStandings(seriesId: Int): Single<Standings> {
        return Single.zip(
            standingsRepository.getStandingsDrivers(1, seriesId),
            standingsRepository.getStandingsTeams(1, seriesId),
            standingsRepository.getStandingsManufacturers(1, seriesId)) {
            drivers, teams, manufacturers ->
            Standings(drivers.items, teams.items, manufacturers.items)
        }
    }

    fun getDrivers(page: Int, seriesId: Int) = standingsRepository.getStandingsDrivers(page, seriesId)

    fun getManufacturers(page: Int, seriesId: Int) = standingsRepository.getStandingsManufacturers(page, seriesId)

    fun getTeams(page: Int, seriesId: Int) = standingsRepository.getStandingsTeams(page, seriesId)
}

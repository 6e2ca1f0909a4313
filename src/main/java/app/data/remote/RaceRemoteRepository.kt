/*
 * Each method pairs one API service call with the mapper for its payload shape: lists of races for
 * upcoming and past races, and one race for the current race.
 */
package app.data.remote

import app.api.RaceApi
import com.valravel.data.api.service.ApiService
import com.valravel.domain.model.races.Race
import io.reactivex.Single

class RaceRemoteRepository(
    private val apiService: ApiService
) : RaceApi {

    override fun getRaces(): Single<List<Race>> =
        apiService.getUpcomingRacesList().map(UpcomingRacesMapper::toRaces)

    override fun getRecentRaces(): Single<List<Race>> =
        apiService.getPastRacesList().map(PastRacesMapper::toRaces)

    override fun getCurrentRace(): Single<Race> =
        apiService.getCurrentRace().map(CurrentRaceMapper::toRace)

}

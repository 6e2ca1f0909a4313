/*
 * Passes race list requests to the race API and pairs the current race with recent races into one
 * result that fails if either request fails.
 */
package app.usecase

import app.api.RaceApi
import com.valravel.domain.model.races.PredictionRacesData
import io.reactivex.Single

class RaceInteractor(private val raceRepository: RaceApi) {
    fun getPastRaces() = raceRepository.getRecentRaces()

    fun getRaceSummary() = Single.zip(
        raceRepository.getCurrentRace(), getPastRaces()) {
            current, past -> PredictionRacesData(current, past)
        }

    fun getAllRaces() = raceRepository.getRaces()
}

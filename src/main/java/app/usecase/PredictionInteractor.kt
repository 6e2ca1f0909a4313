/*
 * Loads, merges and sends a user's race predictions. getPredictionDetails zips the server
 * prediction, the event list and the locally cached predictions, and overlays the cache only while
 * the race has no prediction yet and the caller allows the cache. savePositions turns every
 * position into a Prediction unfiltered. submitPositions turns only filled-in positions into
 * Predictions, submits them, and then deletes that race's cache. Result lookups fall back to the
 * current user's id when none is given.
 */
package app.usecase

import app.api.PredictionApi
import app.api.UserApi
import com.valravel.domain.model.Event
import com.valravel.domain.model.Position
import com.valravel.domain.model.predictions.Prediction
import com.valravel.domain.model.predictions.PredictionData
import com.valravel.domain.model.predictions.PredictionInfo
import com.valravel.domain.model.predictions.RaceResults
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.functions.Function3
import java.util.concurrent.Callable

class PredictionInteractor(
    private val repository: PredictionApi,
    private val userRepository: UserApi
) {
    // Replaces each position that has a cached entry for its driver with the cached position and events
    private fun applyPositions(
        prediction: PredictionData,
        events: List<Event>,
        cache: List<Prediction>
    ): PredictionData {
        // Works on a new mutable list so the incoming prediction stays unchanged; the result goes
        // into a copy.
        val positions = prediction.positions.toMutableList()

        // Cache entries whose driverId matches no position are skipped; if two entries share a
        // driver, the later one wins because both write to the same slot.
        cache.forEach { updatedPrediction ->
            val position = positions.firstOrNull { it.driver.id == updatedPrediction.driverId }
            if (position != null) {
                val positionIndex = positions.indexOf(position)
                // Event codes not present in the full event list are dropped, and the kept events
                // follow that list's order.
                val newEvents = events.filter { updatedPrediction.events.contains(it.code) }

                // Removing and reinserting at the same index keeps the driver order, e.g. [A, B,
                // C] with a cache entry for B gives [A, B', C].
                positions.removeAt(positionIndex)
                positions.add(index = positionIndex, element = position.copy(
                    position = updatedPrediction.position,
                    events = newEvents
                ))
            }
        }

        return prediction.copy(positions = positions)
    }

    fun savePositions(raceId: Int, positions: List<Position>): Completable {
        return repository.updatePredictions(raceId, positions.map {
            Prediction(
                raceId,
                it.position,
                it.driver.id,
                it.events.map { it.code }
            )
        })
    }

    fun getPositionCache(raceId: Int): Maybe<List<Prediction>> {
        return repository.observePredictions(raceId)
    }

    private fun getCurrentUserId(): Single<Int> {
        // Uses the observed current user first and requests it only if that completes empty; if
        // both are empty the Single fails.
        return Maybe.concat(userRepository.observeCurrentUser(), userRepository.getCurrentUser())
            .firstOrError()
            .map { it.id }
    }

    fun getPredictionDetails(
        raceId: Int,
        skipCache: Boolean
    ): Single<PredictionInfo> = Single.zip(
        repository.getPrediction(raceId, skipCache),
        repository.getAvailableRaces(),
        getPositionCache(raceId).toSingle(emptyList()),
        Function3 { prediction: PredictionData, eventsList: List<Event>, cache: List<Prediction> ->
            val predictionWithCacheIfNeeded = when {
                // Example: a non-empty cache, no existing prediction and skipCache false give the
                // merged data; any other combination returns the server prediction as is.
                cache.isNotEmpty() && !prediction.race.isPredictionExist && !skipCache ->
                    applyPositions(prediction, eventsList, cache)
                else -> prediction
            }

            PredictionInfo(predictionWithCacheIfNeeded, eventsList)
        }
    )

    // Keeps only positions that have a position or events set
    private fun buildPositionCache(
        raceId: Int,
        positions: List<Position>
    ): Single<List<Prediction>> {
        // fromCallable delays the filtering until subscription.
        return Single.fromCallable(Callable {
            positions
                .asSequence()
                .filter { it.events.isNotEmpty() || it.position != null }
                .map { Prediction(
                    raceId, it.position,
                    it.driver.id, it.events.map { it.code }
                ) }
                .toList()
        })
    }

    fun submitPositions(raceId: Int, positions: List<Position>): Completable {
        // The cache is deleted only after submission completes; a failed submit or build skips the
        // delete.
        return buildPositionCache(raceId, positions)
            .flatMapCompletable { repository.submitPredictions(raceId, it) }
            .andThen(repository.deletePredictions(raceId))
    }

    fun getPredictionResultForUser(userId: Int?, raceId: Int): Single<RaceResults> {
        // A null userId resolves to the current user before the result is requested.
        val userIdSource = if (userId == null) getCurrentUserId() else Single.just(userId)
        return userIdSource.flatMap { repository.getPredictionResult(it, raceId) }
    }
}

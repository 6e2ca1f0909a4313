/*
 * Checks, without the UI, the rules under the race screens: how a race's getPredictionStatus picks
 * one of five states from three flags, how PredictionInteractor lays a saved draft over a
 * prediction, and how PagedState and the standings and leaderboard PageProgress results count
 * pages. Every test signs in first and runs its Single calls on the io scheduler while the test
 * thread blocks for the result, so the steps take effect in the written order.
 */
package com.valravel.mspredictor

import app.api.RaceApi
import app.usecase.PredictionInteractor
import app.usecase.ProfileInteractor
import app.usecase.StandingsInteractor
import com.valravel.domain.model.Driver
import com.valravel.domain.model.pagination.PageProgress
import com.valravel.domain.model.races.PredictionStatus
import com.valravel.mspredictor.state.paged.PagedState
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules the race jobs rest on: a race's prediction status, the prediction draft, and paging. */
class PredictionRulesTest : AppTest() {

    /**
     * Blocks the test thread until the Single emits on an io thread; an error from the Single is
     * rethrown here and fails the test.
     */
    private fun <T> Single<T>.io(): T = subscribeOn(Schedulers.io()).blockingGet()

    @Test
    fun raceStatusFollowsCalculatedThenAllowedThenExisting() {
        signIn()
        val race = get<RaceApi>().getCurrentRace().io()
        fun status(calculated: Boolean, allowed: Boolean, exists: Boolean) =
            race.copy(isCalculated = calculated, isAllowMakePrediction = allowed, isPredictionExist = exists).getPredictionStatus()
        // Calculated wins whatever the other two flags are; otherwise the allowed flag splits make
        // and edit from the two closed states, and the exists flag picks within each pair.
        assertEquals(PredictionStatus.PREDICTION_CALCULATED, status(true, true, true))
        assertEquals(PredictionStatus.MAKE_PREDICTION, status(false, true, false))
        assertEquals(PredictionStatus.EDIT_PREDICTION, status(false, true, true))
        assertEquals(PredictionStatus.PREDICTION_EDIT_CLOSED, status(false, false, true))
        assertEquals(PredictionStatus.PREDICTION_CLOSED, status(false, false, false))
    }

    @Test
    fun draftIsLaidOnlyOverANewPredictionThatDoesNotStartFromThePreviousOne() {
        signIn()
        val predictions = get<PredictionInteractor>()
        // Read before any draft is saved, so it gives the positions and events the draft is built
        // from.
        val fresh = predictions.getPredictionDetails(3, false).io()
        // Event code 1 is the one the draft gives to driver 1; the later check reads the codes
        // back as [1].
        val fastestLap = fresh.events.first { it.code == 1 }
        // Only driver 1 changes, to position 5 with that one event; every other entry stays as
        // fetched.
        val draft = fresh.prediction.positions.map { if (it.driver.id == 1) it.copy(position = 5, events = listOf(fastestLap)) else it }
        fun marco(skipDraft: Boolean) = predictions.getPredictionDetails(3, skipDraft).io().prediction.positions.first { it.driver.id == 1 }

        // savePositions completes without a value, so toSingleDefault turns it into a Single for
        // the io helper.
        predictions.savePositions(3, draft).toSingleDefault(0).io()
        // Without skipping the draft, its position 5 and event show through in the details.
        assertEquals(5, marco(false).position)
        assertEquals(listOf(1), marco(false).events.map { it.code })
        // starting from the previous prediction (Grand Prix of Spain) leaves the draft aside
        assertEquals(1, marco(true).position)

        // once the race has a prediction, a draft no longer overrides it
        predictions.submitPositions(3, predictions.getPredictionDetails(3, true).io().prediction.positions).toSingleDefault(0).io()
        // After submitPositions gives race 3 a prediction, the same draft is saved again, yet the
        // details keep position 1 from the submitted prediction.
        predictions.savePositions(3, draft).toSingleDefault(0).io()
        assertEquals(1, marco(false).position)
    }

    @Test
    fun pagesGoOnWhileTheServersLastPageIsAheadOfTheCurrentOne() {
        signIn()
        val standings = get<StandingsInteractor>()
        val pager = PagedState<Driver>()
        // A new pager starts at page 1 and reports more to load before anything is fetched.
        assertEquals(1, pager.nextPage)
        assertTrue(pager.hasMoreToLoad())
        // Page 1 of size 5: afterwards nextPage is 2 and more remains, so the server's last page
        // lies beyond 1.
        pager.setPage(standings.getDrivers(1, 5).io())
        assertEquals(2, pager.nextPage)
        assertTrue(pager.hasMoreToLoad())
        // Page 3 reaches the server's last page, so hasMoreToLoad turns false.
        pager.setPage(standings.getDrivers(3, 5).io())
        assertFalse(pager.hasMoreToLoad())
        // clear resets paging so the next load starts from page 1 again.
        pager.clear()
        assertEquals(1, pager.nextPage)

        // teams, manufacturers and the race leaderboard read their pages the same way
        fun pages(p: PageProgress<*>) = p.loadedCount to p.totalCount
        // Pairs read loaded to total: teams page 1 of size 3 gives 1 of 2, manufacturers page 2 of
        // size 2 gives 2 of 2.
        assertEquals(1 to 2, pages(standings.getTeams(1, 3).io()))
        assertEquals(2 to 2, pages(standings.getManufacturers(2, 2).io()))
        assertEquals(1 to 2, pages(get<ProfileInteractor>().getRaceLeaderboard(1, 1, 2, "").io()))
    }
}

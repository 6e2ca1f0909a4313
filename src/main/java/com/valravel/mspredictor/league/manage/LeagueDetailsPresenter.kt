/*
 * Loads one league's details, its members and its recent race results, keeps them in
 * leagueDetails, and drives the view from that cache. The navigation, leave and permission methods
 * all read leagueDetails, so they do nothing or return false until loadLeague succeeds. Join and
 * leave swap only the league inside the cached details for the one the server returns, then redraw
 * it.
 */
package com.valravel.mspredictor.league.manage

import com.valravel.domain.model.leagues.League
import com.valravel.domain.model.leagues.LeagueInfo
import com.valravel.domain.model.races.Race
import com.valravel.mspredictor.presentation.view.league.LeagueDetailsView
import com.valravel.mspredictor.presenter.base.BasePresenter
import app.league.interactor.LeagueInteractor
import app.media.applySingleSchedulers
import org.koin.core.inject

class LeagueDetailsPresenter : BasePresenter<LeagueDetailsView>() {

    companion object {
        /**
         * Number of recent race results requested with the details; the view shows them through
         * showLastResults.
         */
        private const val RESULTS_LIMIT = 3
    }

    /**
     * The last loaded details; null before the first success and again right after reloadLeague.
     */
    private var leagueDetails: LeagueInfo? = null

    private val useCase: LeagueInteractor by inject()

    fun loadLeague(leagueId: Int) {
        addDisposable {
            // Loading is shown here but hidden only in onSuccess.
            viewState.showLoading()
            useCase.loadLeagueDetails(leagueId, RESULTS_LIMIT)
                .applySingleSchedulers()
                .subscribeWith(object : SingleViewObserver<LeagueInfo>(viewState) {
                    override fun onSuccess(leagueInfo: LeagueInfo) {
                        leagueDetails = leagueInfo
                        viewState.showLeague(leagueInfo.league)
                        viewState.showMembers(leagueInfo.members, leagueInfo.currentUserMember)
                        viewState.showLastResults(leagueInfo.racesResults)
                        viewState.hideLoading()
                    }
                })
        }
    }

    fun joinLeague(league: League) {
        addDisposable {
            useCase.joinLeague(league.id)
                .applySingleSchedulers()
                .subscribeWith(object : SingleViewObserver<League>(viewState) {
                    override fun onSuccess(league: League) {
                        // If the details were never loaded, the safe call leaves leagueDetails
                        // null, yet the view still shows the joined league.
                        leagueDetails = leagueDetails?.copy(league = league)
                        viewState.showLeague(league)
                    }
                })
        }
    }

    fun showRaceInLeague(race: Race) = leagueDetails?.let { details ->
        viewState.navigateToRaceLastResult(details.league.id, race, details.currentUserMember?.id)
    }

    fun leaveLeague() {
        // Does nothing when no details are loaded, since the league id comes from the cache.
        leagueDetails?.league?.let { league ->
            addDisposable {
                useCase.leaveLeagueAndGet(league.id)
                    .applySingleSchedulers()
                    .subscribeWith(object : SingleViewObserver<League>(viewState) {
                        override fun onSuccess(league: League) {
                            leagueDetails = leagueDetails?.copy(league = league)
                            viewState.showLeague(league)
                        }
                    })
            }
        }
    }

    fun openLeagueSettings() = leagueDetails?.league?.let { league ->
        viewState.navigateToManageScreen(league)
    }

    fun showLeagueStandings() = leagueDetails?.let { details ->
        viewState.navigateToLeagueResults(details.league.id, details.currentUserMember?.id)
    }

    /**
     * Opens the leaderboard screen, passing the current user's member id, or null when that member
     * is absent.
     */
    fun showLeagueRaces() = leagueDetails?.let { details ->
        viewState.navigateToLeaderboard(details.league.id, details.currentUserMember?.id)
    }

    fun reloadLeague(leagueId: Int) {
        // Clearing the cache first makes the navigation methods no-ops and the permission checks
        // false until the new load succeeds.
        leagueDetails = null
        loadLeague(leagueId)
    }

    /**
     * False when the details are not loaded or the league has no permissions object.
     */
    fun canManageLeague(): Boolean = leagueDetails?.league?.permissions?.isAllowManage ?: false

    fun canInviteMembers() = leagueDetails?.league?.permissions?.isOwner ?: false
}

/*
 * Exposes league operations as RxJava types, mostly by forwarding each call unchanged to the
 * league API. Two methods first find the current user, trying the observed user before a direct
 * fetch. One uses that user to page through the user's leagues. The other builds a league screen
 * from the league, its podium and the first page of recent results. The interactor keeps no state
 * of its own.
 */
package app.league.interactor

import app.api.LeagueApi
import app.api.UserApi
import com.valravel.domain.model.leagues.League
import com.valravel.domain.model.leagues.LeagueInfo
import com.valravel.domain.model.leagues.LeagueList
import com.valravel.domain.model.leagues.LeagueType
import com.valravel.domain.model.leagues.Member
import com.valravel.domain.model.leagues.MembersList
import com.valravel.domain.model.races.RacesList
import com.valravel.domain.model.users.User
import com.valravel.domain.model.users.UsersList
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.functions.Function3

/**
 * userRepository is used only to find the current user, and all league data comes from repository.
 */
class LeagueInteractor(
    private val userRepository: UserApi,
    private val repository: LeagueApi
) {

    // Takes the user from the first source that emits one.
    private fun loadCurrentUser(): Single<User> =
        Maybe.concat(
            userRepository.observeCurrentUser(),
            userRepository.getCurrentUser()
        ).firstOrError()

    private fun loadLeague(leagueId: Int): Single<League> =
        repository.getLeagueById(leagueId)

    private fun loadPodium(leagueId: Int): Single<List<Member>> =
        repository.getLeaguePodium(leagueId)

    /**
     * Used only by fetchUserLeaguesPage, which passes in the user id it has already resolved.
     */
    private fun loadUserLeagues(userId: Int, page: Int, perPage: Int, query: String?): Single<LeagueList> =
        repository.getUserLeagues(userId, page, perPage, query)

    /**
     * Sends userId as a one-element list to the league invite call, so this completes or fails
     * exactly as that call does.
     */
    fun updateMemberRole(leagueId: Int, userId: Int): Completable =
        repository.inviteUsers(leagueId, listOf(userId))

    /**
     * Passes leagueId on to the API's createLeague; callers that leave out description and type
     * send null and PRIVATE.
     */
    fun updateLeague(
        leagueId: Int,
        name: String,
        limit: Int?,
        description: String? = null,
        type: LeagueType = LeagueType.PRIVATE
    ): Single<League> =
        repository.createLeague(leagueId, name, limit, description, type)

    /**
     * Reads only the direct current-user source, not the observed one; if that Maybe completes
     * empty, flatMapSingle fails the Single with NoSuchElementException.
     */
    fun hasInvitations(): Single<Boolean> =
        userRepository.getCurrentUser().flatMapSingle { Single.just(it.hasInvitations) }

    /**
     * Forwards to createLeagueFromCode; unlike updateLeague, it sends no league id and sets no
     * defaults.
     */
    fun createLeague(name: String, limit: Int?, description: String?, type: LeagueType): Single<League> =
        repository.createLeagueFromCode(name, limit, description, type)

    fun deleteLeague(leagueId: Int): Completable =
        repository.deleteLeague(leagueId)

    fun resetInvitationLink(leagueId: Int): Completable =
        repository.refreshInvitationLink(leagueId)

    fun demoteMember(leagueId: Int, userId: Int): Single<Member> =
        repository.demoteMember(leagueId, userId)

    /**
     * The user is resolved before the three league requests start, and zip waits for all three,
     * failing if any one fails. Only page 1 of results is loaded. The user's own podium entry is
     * matched by id: podium ids [3, 7, 9] with user 7 give the second member, while user 5 gives
     * null.
     */
    fun loadLeagueDetails(leagueId: Int, perPage: Int): Single<LeagueInfo> =
        loadCurrentUser().flatMap { currentUser ->
            Single.zip(
                loadLeague(leagueId),
                loadPodium(leagueId),
                fetchLeagueLastResults(leagueId, 1, perPage),
                Function3 { league, podium, racesList ->
                    LeagueInfo(
                        league,
                        podium,
                        podium.firstOrNull { it.id == currentUser.id },
                        racesList.items
                    )
                }
            )
        }

    fun fetchLeagueLastResults(leagueId: Int, page: Int, perPage: Int): Single<RacesList> =
        repository.getLeagueLastResults(leagueId, page, perPage)

    fun fetchLeagueLeaderboard(leagueId: Int, page: Int, perPage: Int, query: String?): Single<MembersList> =
        repository.getLeagueLeaderboard(leagueId, page, perPage, query)

    fun fetchLeagueStats(leagueId: Int, seriesId: Int, page: Int, perPage: Int): Single<MembersList> =
        repository.getLeagueStandings(leagueId, seriesId, page, perPage)

    fun fetchInvitableUsers(leagueId: Int, page: Int, perPage: Int, query: String?): Single<UsersList> =
        repository.getUsersForInvitation(leagueId, page, perPage, query)

    fun joinLeague(leagueId: Int): Single<League> =
        repository.joinLeague(leagueId)

    fun kickMember(leagueId: Int, userId: Int): Completable =
        repository.kickMember(leagueId, userId)

    fun leaveLeagueAndGet(leagueId: Int): Single<League> =
        repository.leaveLeagueAndGet(leagueId)

    /**
     * Uses the same lookup order as loadCurrentUser, mapped to the id; if neither source has a
     * user, firstOrError fails before any league request is made.
     */
    fun fetchUserLeaguesPage(page: Int, perPage: Int, query: String? = null): Single<LeagueList> =
        Maybe.concat(
            userRepository.observeCurrentUser().map { it.id },
            userRepository.getCurrentUser().map { it.id }
        )
            .firstOrError()
            .flatMap { loadUserLeagues(it, page, perPage, query) }

    fun searchLeagues(page: Int, perPage: Int, query: String?): Single<LeagueList> =
        repository.getLeagueList(page, perPage, query)

    fun suggestLeagues(page: Int, perPage: Int, query: String? = null): Single<LeagueList> =
        repository.getSuggestedLeagues(page, perPage, query)

    fun promoteMember(leagueId: Int, userId: Int): Single<Member> =
        repository.promoteMember(leagueId, userId)

    /**
     * Completes without a value, whereas leaveLeagueAndGet emits the league.
     */
    fun leaveLeague(leagueId: Int): Completable =
        repository.leaveLeague(leagueId)
}

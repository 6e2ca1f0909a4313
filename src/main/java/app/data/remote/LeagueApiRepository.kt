/*
 * Implements LeagueApi by forwarding each call to ApiService and turning its ServerResponse
 * wrapper into domain models. Calls that return a Single pass the response through one of the
 * private data-object mappers. Each mapper takes the data field and hands it to LeagueMapper,
 * LeagueMemberMapper, MembersListMapper, UsersListMapper, RacesListMapper or the league list
 * mapper. Calls that return a Completable are passed back from the service unchanged. The class
 * holds no state beyond the service, so its methods do not depend on each other's call order.
 */
package app.data.remote

import app.api.LeagueApi
import app.data.mapper.RacesListMapper
import app.data.mapper.UsersListMapper
import app.league.mapper.LeagueMapper
import app.league.mapper.LeagueMemberMapper
import app.league.mapper.LeagueListMapper as LeaguesListMapper
import app.league.mapper.MembersListMapper
import com.valravel.data.api.request.InviteMembersRequest
import com.valravel.data.api.request.LeagueCreateRequest
import com.valravel.data.api.response.RacesListResponse
import com.valravel.data.api.response.ServerResponse
import com.valravel.data.api.response.UsersListResponse
import com.valravel.data.api.response.leagues.LeagueListResponse
import com.valravel.data.api.response.leagues.LeagueResponse
import com.valravel.data.api.response.leagues.MemberResponse
import com.valravel.data.api.response.leagues.MembersListResponse
import com.valravel.data.api.service.ApiService
import com.valravel.domain.model.users.UsersList
import com.valravel.domain.model.leagues.League
import com.valravel.domain.model.leagues.LeagueList
import com.valravel.domain.model.leagues.LeagueType
import com.valravel.domain.model.leagues.Member
import com.valravel.domain.model.leagues.MembersList
import com.valravel.domain.model.races.RacesList
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Function
import java.util.Locale

class LeagueApiRepository(
    private val api: ApiService,
) : LeagueApi {

    /**
     * Page, page size and search go to the service unchanged. A null search is forwarded as null.
     */
    override fun getLeagueList(
        page: Int,
        perPage: Int,
        search: String?
    ): Single<LeagueList> {
        return api.getLeaguesList(page, perPage, search)
            .map(LeagueListMapper)
    }

    /**
     * Sends an update for an existing leagueId. The request's image field is filled from
     * maxMembers. For example, 20 is sent as 20, -1 is sent as null, and null stays null.
     */
    override fun createLeague(
        leagueId: Int,
        name: String,
        maxMembers: Int?,
        description: String?,
        type: LeagueType
    ): Single<League> {
        // -1 means "no new image"
        val members = if (maxMembers == -1) null else maxMembers
        // type is the enum constant's name in lower case. For example, a constant FOO is
        // sent as "foo". Locale.US keeps the result the same whatever the device locale is.
        val body = LeagueCreateRequest(
            name = name,
            image = members,
            description = description,
            type = type.name.lowercase(Locale.US)
        )
        // LeagueUpdateMapper takes the response's data and builds the League from it.
        return api.updateLeague(leagueId, body)
            .map(LeagueUpdateMapper)
    }

    /**
     * The response is unwrapped by LeagueByIdMapper into a single League.
     */
    override fun getLeagueById(id: Int): Single<League> {
        return api.getLeagueById(id).map(LeagueByIdMapper)
    }

    /**
     * Takes no league id and posts to leagueCreate. The created league comes back through
     * LeagueCreateMapper.
     */
    override fun createLeagueFromCode(
        name: String,
        maxMembers: Int?,
        description: String?,
        type: LeagueType
    ): Single<League> {
        // maxMembers is sent exactly as given. The -1 to null translation happens only in
        // the five-argument createLeague, so a -1 passed here goes into the request as -1.
        val body = LeagueCreateRequest(
            name = name,
            image = maxMembers,
            description = description,
            type = type.name.lowercase(Locale.US)
        )
        return api.leagueCreate(body).map(LeagueCreateMapper)
    }

    /**
     * The user id scopes the list. Paging and search are forwarded exactly as in getLeagueList,
     * and the result is converted the same way.
     */
    override fun getUserLeagues(userId: Int, page: Int, perPage: Int, search: String?): Single<LeagueList> {
        return api.getUserLeagues(userId, page, perPage, search).map(UserLeaguesMapper)
    }

    override fun getSuggestedLeagues(page: Int, perPage: Int, search: String?): Single<LeagueList> {
        return api.getSuggestedLeagues(page, perPage, search).map(SuggestedLeaguesMapper)
    }

    override fun deleteLeague(id: Int): Completable {
        return api.leagueDelete(id)
    }

    /**
     * The invite code is passed as given. The League that comes back is the league the code
     * joined.
     */
    override fun joinByCode(inviteCode: String): Single<League> {
        return api.joinByCode(inviteCode).map(JoinByCodeMapper)
    }

    /**
     * The Completable carries no value, so the refreshed link is not returned by this call.
     */
    override fun refreshInvitationLink(id: Int): Completable {
        return api.refreshInvitationLink(id)
    }

    override fun joinLeague(id: Int): Single<League> {
        return api.leagueJoin(id).map(LeagueJoinMapper)
    }

    /**
     * Leaving returns the league as the server reports it after the leave.
     */
    override fun leaveLeagueAndGet(id: Int): Single<League> {
        return api.leagueLeave(id).map(LeagueLeaveMapper)
    }

    /**
     * Reuses leaveLeagueAndGet and discards the League. A request error or a mapping error still
     * fails the Completable.
     */
    override fun leaveLeague(id: Int): Completable = leaveLeagueAndGet(id).ignoreElement()

    override fun getLeagueLastResults(leagueId: Int, page: Int, perPage: Int): Single<RacesList> {
        return api.getLeagueLastResults(leagueId, page, perPage)
            .map(LastResultsMapper)
    }

    /**
     * Leaderboard and per-race standings below share MembersListMapper. Standings read
     * getLeagueRaceResults for one raceId, while this method covers the whole league and accepts a
     * search string.
     */
    override fun getLeagueLeaderboard(
        leagueId: Int,
        page: Int,
        perPage: Int,
        search: String?
    ): Single<MembersList> {
        return api.getLeagueLeaderboard(leagueId, page, perPage, search)
            .map(LeaderboardMapper)
    }

    /**
     * Each MemberResponse is converted on its own and the order is kept. An empty list from the
     * server gives an empty list.
     */
    override fun getLeaguePodium(leagueId: Int): Single<List<Member>> {
        return api.getLeaguePodium(leagueId).map(PodiumMembersMapper)
    }

    override fun getLeagueStandings(
        leagueId: Int,
        raceId: Int,
        page: Int,
        perPage: Int
    ): Single<MembersList> {
        return api.getLeagueRaceResults(leagueId, raceId, page, perPage)
            .map(RaceResultsMapper)
    }

    override fun getUsersForInvitation(
        leagueId: Int,
        page: Int,
        perPage: Int,
        query: String?
    ): Single<UsersList> {
        return api.getUsersForInvitation(leagueId, page, perPage, query)
            .map(InvitableUsersMapper)
    }

    /**
     * The ids are wrapped in the request as given. Nothing here removes duplicates or checks for
     * an empty list.
     */
    override fun inviteUsers(
        leagueId: Int,
        users: List<Int>
    ): Completable {
        val body = InviteMembersRequest(users)
        return api.inviteUser(leagueId, body)
    }

    /**
     * Promote and demote both return the affected member as the server reports it after the
     * change.
     */
    override fun promoteMember(
        leagueId: Int,
        userId: Int
    ): Single<Member> {
        return api.promoteMember(leagueId, userId).map(MemberPromoteMapper)
    }

    override fun demoteMember(
        leagueId: Int,
        userId: Int
    ): Single<Member> {
        return api.demoteMember(leagueId, userId).map(MemberDemoteMapper)
    }

    /**
     * Like deleteLeague and inviteUsers, this returns the service's Completable without mapping.
     */
    override fun kickMember(
        leagueId: Int,
        userId: Int
    ): Completable {
        return api.kickMember(leagueId, userId)
    }


    /**
     * Each mapper is a stateless singleton, so one instance serves every call. Being a data
     * object, it also gets a toString that prints its name.
     */
    private data object MemberDemoteMapper: Function<ServerResponse<MemberResponse>, Member> {
        override fun apply(t: ServerResponse<MemberResponse>) = LeagueMemberMapper.toLeagueMember(t.data)
    }

    private data object MemberPromoteMapper: Function<ServerResponse<MemberResponse>, Member> {
        override fun apply(t: ServerResponse<MemberResponse>) = LeagueMemberMapper.toLeagueMember(t.data)
    }

    /**
     * run makes the response data the receiver, so this is the UsersListResponse being mapped.
     */
    private data object InvitableUsersMapper : Function<ServerResponse<UsersListResponse>, UsersList> {
        override fun apply(it: ServerResponse<UsersListResponse>) =
            it.data.run { UsersListMapper.map(this) }
    }

    /**
     * let with a function reference calls LeagueMapper.toLeague on the data, the same as the
     * direct call in the mappers below.
     */
    private data object JoinByCodeMapper : Function<ServerResponse<LeagueResponse>, League> {
        override fun apply(it: ServerResponse<LeagueResponse>) =
            it.data.let(LeagueMapper::toLeague)
    }

    private data object LeagueJoinMapper : Function<ServerResponse<LeagueResponse>, League> {
        override fun apply(it: ServerResponse<LeagueResponse>) = LeagueMapper.toLeague(it.data)
    }

    private data object LeagueLeaveMapper : Function<ServerResponse<LeagueResponse>, League> {
        override fun apply(it: ServerResponse<LeagueResponse>) = LeagueMapper.toLeague(it.data)
    }

    private data object LeagueListMapper : Function<ServerResponse<LeagueListResponse>, LeagueList> {
        override fun apply(it: ServerResponse<LeagueListResponse>) =
            LeaguesListMapper.toLeagueList(it.data)
    }

    private data object SuggestedLeaguesMapper :
        Function<ServerResponse<LeagueListResponse>, LeagueList> {
        override fun apply(it: ServerResponse<LeagueListResponse>) = LeaguesListMapper.toLeagueList(it.data)
    }

    private data object LeagueByIdMapper : Function<ServerResponse<LeagueResponse>, League> {
        override fun apply(it: ServerResponse<LeagueResponse>) = LeagueMapper.toLeague(it.data)
    }

    private data object LeagueCreateMapper : Function<ServerResponse<LeagueResponse>, League> {
        override fun apply(it: ServerResponse<LeagueResponse>) = LeagueMapper.toLeague(it.data)
    }

    private data object UserLeaguesMapper : Function<ServerResponse<LeagueListResponse>, LeagueList> {
        override fun apply(it: ServerResponse<LeagueListResponse>) = LeaguesListMapper.toLeagueList(it.data)
    }

    private data object LastResultsMapper : Function<ServerResponse<RacesListResponse>, RacesList> {
        override fun apply(it: ServerResponse<RacesListResponse>) =
            RacesListMapper.map(it.data)
    }

    /**
     * The inner lambda's it is each MemberResponse, which shadows the outer response parameter.
     */
    private data object PodiumMembersMapper :
        Function<ServerResponse<List<MemberResponse>>, List<Member>> {
        override fun apply(it: ServerResponse<List<MemberResponse>>) =
            it.data.map { LeagueMemberMapper.toLeagueMember(it) }
    }

    private data object RaceResultsMapper :
        Function<ServerResponse<MembersListResponse>, MembersList> {
        override fun apply(it: ServerResponse<MembersListResponse>) =
            MembersListMapper.toMembersList(it.data)
    }

    private data object LeaderboardMapper :
        Function<ServerResponse<MembersListResponse>, MembersList> {
        override fun apply(it: ServerResponse<MembersListResponse>) =
            MembersListMapper.toMembersList(it.data)
    }

    private data object LeagueUpdateMapper : Function<ServerResponse<LeagueResponse>, League> {
        override fun apply(it: ServerResponse<LeagueResponse>) = LeagueMapper.toLeague(it.data)
    }

}

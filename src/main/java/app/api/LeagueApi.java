/*
 * Declares league operations as RxJava types. Reads emit a Single with the result, and actions
 * with no result, such as leaving, deleting, kicking or inviting, return a Completable. Listing
 * calls take a page and a per-page count, and several also take a search string.
 */
package app.api;

import com.valravel.domain.model.users.UsersList;
import com.valravel.domain.model.leagues.League;
import com.valravel.domain.model.leagues.LeagueList;
import com.valravel.domain.model.leagues.LeagueType;
import com.valravel.domain.model.leagues.Member;
import com.valravel.domain.model.leagues.MembersList;
import com.valravel.domain.model.races.RacesList;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface LeagueApi
{
   Single<MembersList> getLeagueStandings(final int leagueId, final int raceId, final int page, final int perPage);
   /**
    * Demoting emits a Member rather than only completion; promoteMember does the same.
    */
   Single<Member> demoteMember(final int leagueId, final int userId);
   Single<League> joinLeague(final int id);
   Completable leaveLeague(final int id);
   /**
    * Unlike leaveLeague, which only completes, this variant emits a League.
    */
   Single<League> leaveLeagueAndGet(final int id);
   Single<League> getLeagueById(final int id);
   Single<RacesList> getLeagueLastResults(final int leagueId, final int page, final int perPage);
   Single<MembersList> getLeagueLeaderboard(final int leagueId, final int page, final int perPage, final String search);
   Single<List<Member>> getLeaguePodium(final int leagueId);
   Single<LeagueList> getSuggestedLeagues(final int page, final int perPage, final String search);
   Single<LeagueList> getUserLeagues(final int userId, final int page, final int perPage, final String search);
   Single<UsersList> getUsersForInvitation(final int leagueId, final int page, final int perPage, final String query);
   /**
    * users is a list of integer user ids, sent with the target leagueId.
    */
   Completable inviteUsers(final int leagueId, final List<Integer> users);
   Completable deleteLeague(final int id);
   Completable refreshInvitationLink(final int id);
   Single<League> joinByCode(final String inviteCode);
   Completable kickMember(final int leagueId, final int userId);
   Single<Member> promoteMember(final int leagueId, final int userId);
   /**
    * maxMembers is a boxed Integer, so it may be null; createLeagueFromCode takes the same fields
    * but no leagueId.
    */
   Single<League> createLeague(final int leagueId, final String name, final Integer maxMembers, final String description, final LeagueType type);
   Single<LeagueList> getLeagueList(final int page, final int perPage, final String search);
   Single<League> createLeagueFromCode(final String name, final Integer maxMembers, final String description, final LeagueType type);
}

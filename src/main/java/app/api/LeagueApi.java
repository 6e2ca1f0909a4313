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

/**
 * Most ids here are plain ints, so passing a league id in place of a member id compiles silently.
 */
public interface LeagueApi
{
   Single<MembersList> getLeagueStandings(final int p0, final int p1, final int p2, final int p3);
   Single<Member> demoteMember(final int p0, final int p1);
   Single<League> refreshLeague(final int p0);
   Completable leaveLeague(final int p0);
   Single<League> getLeagueSummary(final int p0);
   Single<League> getLeagueById(final int p0);
   Single<RacesList> getLeagueLastResults(final int p0, final int p1, final int p2);
   Single<MembersList> getLeagueLeaderboard(final int p0, final int p1, final int p2, final String p3);
   Single<List<Member>> getLeaguePodium(final int p0);
   Single<LeagueList> getSuggestedLeagues(final int p0, final int p1, final String p2);
   Single<LeagueList> getUserLeagues(final int p0, final int p1, final int p2, final String p3);
   Single<UsersList> getUsersForInvitation(final int p0, final int p1, final int p2, final String p3);
   Completable inviteUsers(final int p0, final List<Integer> p1);
   Completable deleteLeague(final int p0);
   Completable refreshInvitationLink(final int p0);
   Single<League> joinByCode(final String p0);
   Completable kickMember(final int p0, final int p1);
   Single<Member> promoteMember(final int p0, final int p1);
   /**
    * The Integer argument is boxed and may be null, unlike the leading int.
    */
   Single<League> createLeague(final int p0, final String p1, final Integer p2, final String p3, final LeagueType p4);
   Single<LeagueList> getLeagueList(final int p0, final int p1, final String p2);
   /**
    * Same as createLeague but starts from a String instead of an int.
    */
   Single<League> createLeagueFromCode(final String p0, final Integer p1, final String p2, final LeagueType p3);
}

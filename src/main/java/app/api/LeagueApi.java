package app.api;

import com.valravel.domain.model.users.UsersList;
import com.valravel.domain.model.leagues.League;
import com.valravel.domain.model.leagues.LeagueList;
import com.valravel.domain.model.leagues.LeagueType;
import com.valravel.domain.model.leagues.Member;
import com.valravel.domain.model.leagues.MembersList;
import com.valravel.domain.model.races.RacesList;

import d.a.b_2;
import d.a.u;

import java.util.List;

/**
 * Most ids here are plain ints, so passing a league id in place of a member id compiles silently.
 */
public interface LeagueApi
{
   u<MembersList> getLeagueStandings(final int p0, final int p1, final int p2, final int p3);
   u<Member> demoteMember(final int p0, final int p1);
   u<League> refreshLeague(final int p0);
   b_2 leaveLeague(final int p0);
   u<League> getLeagueSummary(final int p0);
   u<League> getLeagueById(final int p0);
   u<RacesList> getLeagueLastResults(final int p0, final int p1, final int p2);
   u<MembersList> getLeagueLeaderboard(final int p0, final int p1, final int p2, final String p3);
   u<List<Member>> getLeaguePodium(final int p0);
   u<LeagueList> getSuggestedLeagues(final int p0, final int p1, final String p2);
   u<LeagueList> getUserLeagues(final int p0, final int p1, final int p2, final String p3);
   u<UsersList> getUsersForInvitation(final int p0, final int p1, final int p2, final String p3);
   b_2 inviteUsers(final int p0, final List<Integer> p1);
   b_2 deleteLeague(final int p0);
   u<League> joinByCode(final String p0);
   b_2 kickMember(final int p0, final int p1);
   u<Member> promoteMember(final int p0, final int p1);
   /**
    * The Integer argument is boxed and may be null, unlike the leading int.
    */
   u<League> createLeague(final int p0, final String p1, final Integer p2, final String p3, final LeagueType p4);
   u<LeagueList> getLeagueList(final int p0, final int p1, final String p2);
   /**
    * Same as createLeague but starts from a String instead of an int.
    */
   u<League> createLeagueFromCode(final String p0, final Integer p1, final String p2, final LeagueType p3);
}

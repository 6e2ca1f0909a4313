/*
 * Contract for the league details screen: the LoadingView states, plus calls that show a league,
 * its members and recent races, or open other screens.
 */
package com.valravel.mspredictor.presentation.view.league;

import com.valravel.domain.model.leagues.League;
import com.valravel.domain.model.leagues.Member;
import com.valravel.domain.model.races.Race;
import com.valravel.mspredictor.view.pagination.LoadingView;

import java.util.List;

public interface LeagueDetailsView extends LoadingView {

    void navigateToManageScreen(League league);

    void showLastResults(List<Race> races);

    void navigateToLeagueResults(int position, Integer divisionId);

    void showLeague(League league);

    void navigateToLeaderboard(int position, Integer divisionId);

    void showMembers(List<Member> members, Member owner);

    /**
     * The only navigation call that also passes the Race object alongside the position and the
     * division id.
     */
    void navigateToRaceLastResult(int position, Race race, Integer divisionId);
}

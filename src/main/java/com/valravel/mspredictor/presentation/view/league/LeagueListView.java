/*
 * Contract for a member list screen: the LoadingView states plus one call that passes a list of
 * Member results.
 */
package com.valravel.mspredictor.presentation.view.league;

import com.valravel.domain.model.leagues.Member;
import com.valravel.mspredictor.view.pagination.LoadingView;

import java.util.List;

public interface LeagueListView extends LoadingView {

    void updateLastResults(List<Member> members);
}

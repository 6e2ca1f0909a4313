/*
 * Contract for a screen that shows Standings, with the loading calls inherited from LoadingView.
 */
package com.valravel.mspredictor.e.c.standings;

import com.valravel.domain.model.races.Standings;
import com.valravel.mspredictor.view.pagination.LoadingView;

public interface StandingsView extends LoadingView {

    void updateStandings(Standings standings);
}

/*
 * Defines the race-details screen contract: the LoadingView calls plus showing a current race with
 * a race list.
 */
package com.valravel.mspredictor.races;

import com.valravel.domain.model.races.Race;
import com.valravel.mspredictor.view.pagination.LoadingView;

import java.util.List;

public interface RaceDetailsView extends LoadingView {

    void showRaces(Race currentRace, List<Race> races);
}

/*
 * Defines the race-list screen contract: the LoadingView calls plus replacing the displayed race
 * list.
 */
package com.valravel.mspredictor.races;

import com.valravel.domain.model.races.Race;
import com.valravel.mspredictor.view.pagination.LoadingView;

import java.util.List;

public interface RacesView extends LoadingView {

    void updateRaces(List<Race> races);
}

/*
 * Race list screen contract: the LoadingView states plus one call that passes Race results.
 */
package com.valravel.mspredictor.presentation.view.league;

import com.valravel.domain.model.races.Race;
import com.valravel.mspredictor.view.pagination.LoadingView;

import java.util.List;

public interface RaceListView extends LoadingView {

    void updateLastResults(List<Race> races);
}

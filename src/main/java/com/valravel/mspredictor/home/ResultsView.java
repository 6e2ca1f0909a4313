/*
 * Declares the results screen contract: LoadingView's calls plus a race list update.
 */
package com.valravel.mspredictor.home;

import com.valravel.domain.model.races.Race;
import com.valravel.mspredictor.view.pagination.LoadingView;

import java.util.List;

public interface ResultsView extends LoadingView {
    void updateResultsList(List<Race> results);
}

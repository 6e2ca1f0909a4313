/*
 * Declares the calls a presenter makes on a races view: the error callbacks of ErrorView plus an
 * events grid with predictions, a drivers grid, loading and upload progress indicators, a menu
 * refresh, upward navigation and a per-race update. RacesViewState implements every one of them.
 */
package com.valravel.mspredictor.view.races;

import com.valravel.domain.model.Position;
import com.valravel.domain.model.races.Race;
import com.valravel.mspredictor.event.model.EventModel;
import com.valravel.mspredictor.view.pagination.ErrorView;

import java.util.List;

public interface RacesView extends ErrorView {

    void showErrorToast();

    void showEventsGrid(List<Position> events, List<EventModel> predictions, EventModel race, Integer position);

    void showDriversGrid(List<Position> drivers, Position position);

    void showLoading();

    void showUploadProgress();

    void hideUploadProgress();

    void invalidateOptionMenu();

    void hideLoading();

    void navigateUp();

    void updateUiByRace(Race next);
}

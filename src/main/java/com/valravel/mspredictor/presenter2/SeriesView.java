/*
 * Defines the calls that SeriesPresenter implements and forwards: those of ErrorView, plus showing
 * a SeriesInfo, a rate dialog, the two join results and a tab fragment.
 */
package com.valravel.mspredictor.presenter2;

import com.valravel.domain.model.series.SeriesInfo;
import com.valravel.mspredictor.view.pagination.ErrorView;

public interface SeriesView extends ErrorView {
    void showSeries(SeriesInfo series);

    void showRateDialog();

    void showJoinError();

    void showJoinSuccessToast(String seriesName);

    void showTabFragment();
}

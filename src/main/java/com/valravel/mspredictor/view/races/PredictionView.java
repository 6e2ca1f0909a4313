/*
 * Contract for a race prediction screen: Race statistics, a DriverResult list with an int, a link
 * to share and a Bonus list, plus inherited loading and error calls.
 */
package com.valravel.mspredictor.view.races;

import com.valravel.domain.model.predictions.Bonus;
import com.valravel.domain.model.predictions.DriverResult;
import com.valravel.domain.model.races.Race;
import com.valravel.mspredictor.view.pagination.LoadingView;

import java.util.List;

public interface PredictionView extends LoadingView {
    void showStatistics(Race race);

    void showPredictionResult(List<DriverResult> predictions, int total);

    void shareLink(String link);

    void showBonuses(List<Bonus> bonuses);

}

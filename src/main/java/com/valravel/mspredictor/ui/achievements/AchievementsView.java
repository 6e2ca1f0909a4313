/*
 * Screen contract that adds one achievements-list callback to everything LoadingView requires.
 */
package com.valravel.mspredictor.ui.achievements;

import com.valravel.domain.model.Achievement;
import com.valravel.mspredictor.view.pagination.LoadingView;

import java.util.List;

public interface AchievementsView extends LoadingView {
    void updateAchievementsList(List<Achievement> achievements);
}

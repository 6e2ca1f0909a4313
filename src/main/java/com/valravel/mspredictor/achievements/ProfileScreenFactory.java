/*
 * Moxy view state provider whose getViewState builds a new AchievementsViewState on every call, so
 * no two callers share an instance.
 */
package com.valravel.mspredictor.achievements;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.valravel.mspredictor.ui.achievements.AchievementsViewState;

public class ProfileScreenFactory extends ViewStateProvider {

    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends MvpView> getViewState() {
        return new AchievementsViewState();
    }
}

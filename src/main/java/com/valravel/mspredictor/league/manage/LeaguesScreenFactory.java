/*
 * Moxy view state provider that creates a new LeagueViewImpl each time getViewState is called, so
 * callers never share one instance.
 */
package com.valravel.mspredictor.league.manage;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.valravel.mspredictor.presentation.view.league.LeagueViewImpl;

public class LeaguesScreenFactory extends ViewStateProvider {

    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends MvpView> getViewState() {
        return new LeagueViewImpl();
    }
}

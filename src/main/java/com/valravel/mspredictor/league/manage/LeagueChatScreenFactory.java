/*
 * Moxy view state provider whose getViewState creates a new LeaguesListViewDispatcher per call, so
 * each caller receives its own separate instance.
 */
package com.valravel.mspredictor.league.manage;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.valravel.mspredictor.presentation.view.league.LeaguesListViewDispatcher;

public class LeagueChatScreenFactory extends ViewStateProvider {

    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends MvpView> getViewState() {
        return new LeaguesListViewDispatcher();
    }
}

/*
 * Supplies a Moxy view state: every getViewState call builds and returns a new UserDataViewState,
 * so calls never share an instance.
 */
package com.valravel.mspredictor.di.login;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.valravel.mspredictor.e.c.notifications.UserDataViewState;

public class SignUpScreenFactory extends ViewStateProvider {
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends MvpView> getViewState() {
        return new UserDataViewState();
    }
}

/*
 * Declares the error and login-navigation callbacks that presenters send to an attached MVP view.
 */
package com.valravel.mspredictor.view.pagination;

import com.arellomobile.mvp.MvpView;

public interface ErrorView extends MvpView {

    void navigateToLogin();

    void showError(String text);

    void showNetworkError();

    void showUnknownError();
}

/*
 * Splash screen contract: ErrorView plus a loading callback and main-screen navigation.
 */
package com.valravel.mspredictor.ui.auth;

import com.valravel.mspredictor.view.pagination.ErrorView;

public interface SplashView extends ErrorView {
    void showLoading();

    void navigateToMainScreen();
}

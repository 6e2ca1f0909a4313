/*
 * Registration screen contract: ErrorView plus loading, success, and separate username, password
 * and email error callbacks.
 */
package com.valravel.mspredictor.ui.auth;

import com.valravel.mspredictor.view.pagination.ErrorView;

public interface RegistrationView extends ErrorView {
    void showLoading();

    void showUsernameError(String string);

    void registrationSuccess();

    void showPasswordError(String string);

    void showEmailError(String string);
}

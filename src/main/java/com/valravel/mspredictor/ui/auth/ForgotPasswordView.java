/*
 * Forgot-password screen contract: ErrorView plus an email-sent callback and a loading callback.
 */
package com.valravel.mspredictor.ui.auth;

import com.valravel.mspredictor.view.pagination.ErrorView;

public interface ForgotPasswordView extends ErrorView {
    void passwordSendOnEmail();

    void showLoading();
}

package com.valravel.mspredictor.view.pagination;

import c.b.a.h_2;

/**
 * Both view state classes implement views built on this interface, so a method added here must
 * also be implemented in both.
 */
public interface ErrorView extends h_2 {

    void navigateToLogin();

    void showError(String text);

    void showNetworkError();

    void showUnknownError();
}

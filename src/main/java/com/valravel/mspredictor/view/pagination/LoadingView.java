/*
 * Adds full-screen and pagination loading toggles to the error callbacks of ErrorView.
 */
package com.valravel.mspredictor.view.pagination;

public interface LoadingView extends ErrorView {

    void showPaginationLoading();

    void hidePaginationLoading();

    void showLoading();

    void hideLoading();
}

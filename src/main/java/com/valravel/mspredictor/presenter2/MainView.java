/*
 * Defines the calls that MainPresenter implements and forwards: those of ErrorView, plus an update
 * dialog and a start call that takes a login flag and a Notification.
 */
package com.valravel.mspredictor.presenter2;

import com.valravel.data.api.notifications.Notification;
import com.valravel.mspredictor.view.pagination.ErrorView;

public interface MainView extends ErrorView {
    void showUpdateDialog();
    void startMainActivity(boolean loggedIn, Notification notification);
}

/*
 * Contract for a screen that displays one User, plus inherited error handling.
 */
package com.valravel.mspredictor.e.c.notifications;

import com.valravel.domain.model.users.User;
import com.valravel.mspredictor.view.pagination.ErrorView;

public interface UserDataView extends ErrorView {

    void showUserData(User userData);
}

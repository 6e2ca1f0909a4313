/*
 * Contract for a profile screen: avatar updates, an upload progress pair, User data and username
 * validation messages, plus inherited error calls.
 */
package com.valravel.mspredictor.home;

import com.valravel.domain.model.users.User;
import com.valravel.mspredictor.view.pagination.ErrorView;

public interface ProfileView extends ErrorView {
    void updateAvatar(String avatar);

    void showUploadProgress();

    void hideUploadProgress();

    void showUserData(User userData);

    void showUsernameValidationError(String errorMessage);
}

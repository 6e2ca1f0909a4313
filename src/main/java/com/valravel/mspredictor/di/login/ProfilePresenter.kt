/*
 * Loads the signed-in user into a UserDataView and signs the user out. Each action is one RxJava
 * chain on the injected UserSessionInteractor, handed to addDisposable from BasePresenter. Results
 * reach the screen only through observer callbacks: showUserData on success, and navigateToLogin
 * once logout and the instance id deletion have both completed.
 */
package com.valravel.mspredictor.di.login

import com.google.firebase.iid.FirebaseInstanceId
import com.valravel.domain.model.users.User
import com.valravel.mspredictor.presenter.base.BasePresenter
import com.valravel.mspredictor.e.c.notifications.UserDataView
import app.media.applyCompletableSchedulers
import app.media.applySingleSchedulers
import app.user.session.UserSessionInteractor
import io.reactivex.Completable
import org.koin.core.inject

class ProfilePresenter : BasePresenter<UserDataView>() {

    val settingsUseCase: UserSessionInteractor by inject()

    fun loadCurrentUser() {
        addDisposable {
            settingsUseCase.fetchCurrentUser()
                    .applySingleSchedulers()
                    .subscribeWith(object : SingleViewObserver<User>(viewState) {
                        override fun onSuccess(user: User) {
                            viewState.showUserData(user)
                        }
                    })
        }
    }

    fun logout() {
        addDisposable {
            // andThen runs the deletion only after logout completes, so if logout errors the
            // deletion is skipped, onComplete never fires and the view is not sent to login.
            settingsUseCase.logout()
                    // Also deletes the Firebase instance id.
                    .andThen(Completable.fromAction { FirebaseInstanceId.getInstance().deleteInstanceId() })
                    .applyCompletableSchedulers()
                    .subscribeWith(object : DisposableViewObserver(viewState) {
                        override fun onComplete() {
                            viewState.navigateToLogin()
                        }
                    })
        }
    }
}

/*
 * Asks AuthUseCase to send a password-reset email for the given address and tells the
 * ForgotPasswordView once the request completes.
 */
package com.valravel.mspredictor.auth

import app.media.applyCompletableSchedulers
import app.usecase.AuthUseCase
import com.valravel.mspredictor.presenter.base.BasePresenter
import com.valravel.mspredictor.ui.auth.ForgotPasswordView
import org.koin.core.inject

class PasswordRecoveryPresenter : BasePresenter<ForgotPasswordView>() {

    private val useCase: AuthUseCase by inject()

    fun requestPasswordReset(email: String) {
        viewState.showLoading()
        // The subscription is tied to the presenter through addDisposable, like the other
        // presenters' requests.
        addDisposable {
            useCase
                    .resetPassword(email)
                    .applyCompletableSchedulers()
                    .subscribeWith(object : BasePresenter.DisposableViewObserver(viewState) {
                        // The Completable carries no value, so completion alone tells the view the
                        // email was sent. Failures go to DisposableViewObserver.
                        override fun onComplete() {
                            viewState.passwordSendOnEmail()
                        }
                    })
        }
    }

}

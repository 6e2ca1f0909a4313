/*
 * Handles account creation for the RegistrationView, either from the full form through
 * AuthUseCase.register or from a Facebook or Google token through social sign-in. Both paths show
 * loading first and report registrationSuccess on success. Only form registration adds field-level
 * error mapping: after the base observer handles a failure, a ValidationException is split into
 * username, email and password messages.
 */
package com.valravel.mspredictor.auth

import app.data.exception.ValidationException
import app.media.applySingleSchedulers
import app.usecase.AuthUseCase
import app.usecase.social.SocialNetwork
import com.valravel.domain.model.ClientData
import com.valravel.mspredictor.presenter.base.BasePresenter
import com.valravel.mspredictor.ui.auth.RegistrationView
import org.koin.core.inject

class RegisterPresenter : BasePresenter<RegistrationView>() {

    /**
     * Social sign-up reuses the sign-in call but reports registrationSuccess instead of
     * navigating, and its errors get no field mapping.
     */
    private fun signInWithSocial(social: SocialNetwork, token: String) {
        viewState.showLoading()
        addDisposable {
            useCase
                    .signInWithSocialNetwork(social, token)
                    .applySingleSchedulers()
                    .subscribeWith(object : BasePresenter.SingleViewObserver<ClientData>(viewState) {
                        override fun onSuccess(t: ClientData) {
                            viewState.registrationSuccess()
                        }
                    })
        }
    }

    /**
     * Errors other than ValidationException return early. For each key only the first message is
     * shown, and keys outside the three fields are skipped. For example, errors {"email": [a, b],
     * "age": [c]} lead only to showEmailError(a.message).
     */
    private fun showValidationErrors(e: Throwable) {
        if(e !is ValidationException) return
        for ((k, v) in e.error.errors) when (k) {
            "username" -> viewState.showUsernameError(v.first().message)
            "email"    -> viewState.showEmailError(v.first().message)
            "password" -> viewState.showPasswordError(v.first().message)
        }
    }

    fun signInWithFacebook(token: String) {
        signInWithSocial(SocialNetwork.FACEBOOK, token)
    }

    fun signInWithGoogle(token: String) {
        signInWithSocial(SocialNetwork.GOOGLE, token)
    }

    /**
     * This is a lazy Koin delegate that resolves on first access, so declaring it after the
     * methods that use it has no effect.
     */
    private val useCase: AuthUseCase by inject()

    fun register(username: String, firstName: String, lastName: String, email: String, password: String, recaptcha: Boolean, personalDataAccepted: Boolean) {
        viewState.showLoading()
        addDisposable {
            useCase
                    .register(username, firstName, lastName, email, password, recaptcha, personalDataAccepted)
                    .applySingleSchedulers()
                    .subscribeWith(object : BasePresenter.SingleViewObserver<ClientData>(viewState) {
                        override fun onSuccess(t: ClientData) {
                            viewState.registrationSuccess()
                        }

                        override fun onError(e: Throwable) {
                            // Base handling runs first, and the per-field messages are shown
                            // afterwards.
                            super.onError(e)
                            showValidationErrors(e)
                        }
                    })
        }
    }
}

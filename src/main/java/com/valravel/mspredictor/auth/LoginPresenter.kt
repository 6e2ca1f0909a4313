/*
 * Drives sign-in for the SplashView through AuthUseCase, using either email and password or a
 * Facebook or Google token. Each request first shows loading and is then registered with
 * addDisposable. A successful result sends the view to the main screen, and failures are left to
 * the shared observer.
 */
package com.valravel.mspredictor.auth

import app.media.applySingleSchedulers
import app.usecase.AuthUseCase
import app.usecase.social.SocialNetwork
import com.valravel.domain.model.ClientData
import com.valravel.mspredictor.presenter.base.BasePresenter
import com.valravel.mspredictor.ui.auth.SplashView
import org.koin.core.inject

class LoginPresenter : BasePresenter<SplashView>() {

    private val useCase: AuthUseCase by inject()

    /**
     * Both public social methods funnel into this one, and they differ only in the SocialNetwork
     * constant they pass along with the token.
     */
    private fun signInWithSocial(social: SocialNetwork, token: String) {
        viewState.showLoading()
        addDisposable {
            useCase
                    .signInWithSocialNetwork(social, token)
                    .applySingleSchedulers()
                    .subscribeWith(object : BasePresenter.SingleViewObserver<ClientData>(viewState) {
                        // The returned ClientData is not used; success alone triggers navigation.
                        // Failures are left to SingleViewObserver's own handling.
                        override fun onSuccess(t: ClientData) {
                            viewState.navigateToMainScreen()
                        }
                    })
        }
    }

    /**
     * Credentials go to the use case exactly as received, and the flow matches social sign-in,
     * ending in the same navigation.
     */
    fun signIn(email: String, password: String) {
        viewState.showLoading()
        addDisposable {
            useCase
                    .signIn(email, password)
                    .applySingleSchedulers()
                    .subscribeWith(object : BasePresenter.SingleViewObserver<ClientData>(viewState) {
                        override fun onSuccess(t: ClientData) {
                            viewState.navigateToMainScreen()
                        }
                    })
        }
    }

    fun signInWithFacebook(token: String) {
        signInWithSocial(SocialNetwork.FACEBOOK, token)
    }

    fun signInWithGoogle(token: String) {
        signInWithSocial(SocialNetwork.GOOGLE, token)
    }

}

/*
 * Drives the profile screen. On first attach it loads the current user and starts a username
 * pipeline. Each successful profile load, avatar update or country update is written to a
 * per-presenter UserCache before the view is refreshed. Username edits pass through a subject that
 * skips the cached name, then debounces, trims, deduplicates and switches to the latest update
 * request. Validation errors for the username field are shown on the view, and request failures in
 * that pipeline end as empty streams so it keeps running.
 */
package com.valravel.mspredictor.di.main

import android.net.Uri
import app.media.applyObservableSchedulers
import app.media.applySingleSchedulers
import app.usecase.UserUseCase
import com.valravel.data.api.utils.validation.ValidationErrorParser
import com.valravel.domain.model.Country
import com.valravel.domain.model.users.User
import com.valravel.mspredictor.ui.data.cache.UserCache
import com.valravel.mspredictor.presenter.base.BasePresenter
import com.valravel.mspredictor.home.ProfileView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.koin.core.inject
import java.util.concurrent.TimeUnit

class ProfilePresenter() :
    BasePresenter<ProfileView>() {
    private val useCase: UserUseCase by inject()
    private val userCache = UserCache()

    private val usernameSubject = PublishSubject.create<String>()

    /**
     * Only errors that ValidationErrorParser maps to a "username" entry reach the view, using the
     * first message. Other failures are dropped silently by the empty fallback, which also keeps
     * the outer switchMap alive.
     */
    private fun updateUserName(username: String) = useCase.updateUserName(username)
        .toObservable()
        .applyObservableSchedulers()
        .doOnError { error ->
            ValidationErrorParser.parse(error)?.errors?.get("username")?.let { errors ->
                viewState.showUsernameValidationError(errors.firstOrNull()?.message ?: "")
            }
        }
        .onErrorResumeNext(Observable.empty())

    private fun loadCurrentUser() {
        addDisposable {
            useCase.getCurrentUserProfile()
                .applySingleSchedulers()
                .subscribeWith(object : BasePresenter.SingleViewObserver<User>(viewState) {
                    override fun onSuccess(user: User) {
                        userCache.user = user
                        viewState.showUserData(user)
                    }
                })
        }
    }

    /**
     * A null Uri does nothing and returns null. Progress is shown before the request and hidden in
     * both onSuccess and onError, so the indicator clears either way.
     */
    fun uploadUserImage(fileUri: Uri?): Unit? = fileUri?.let {
        addDisposable {
            viewState.showUploadProgress()
            useCase.updateAvatar(fileUri.toString())
                .applySingleSchedulers()
                .subscribeWith(object : BasePresenter.SingleViewObserver<User>(viewState) {
                    override fun onSuccess(user: User) {
                        userCache.user = user
                        viewState.updateAvatar(user.image?.original)
                        viewState.hideUploadProgress()
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        viewState.hideUploadProgress()
                    }
                })
        }
    }

    fun updateCountry(country: Country) {
        addDisposable {
            viewState.showUploadProgress()
            // Only the country id is sent; the returned user replaces the cached one and the whole
            // profile is redrawn.
            useCase.updateUserCountry(country.id)
                .applySingleSchedulers()
                .subscribeWith(object : BasePresenter.SingleViewObserver<User>(viewState) {
                    override fun onSuccess(user: User) {
                        userCache.user = user
                        viewState.showUserData(user)
                        viewState.hideUploadProgress()
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        viewState.hideUploadProgress()
                    }
                })
        }
    }

    /**
     * Names pushed before onFirstViewAttach subscribes are lost, because a PublishSubject does not
     * replay.
     */
    fun onUsernameChanged(username: String) {
        usernameSubject.onNext(username)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        loadCurrentUser()

        addDisposable {
            // The filter compares raw text before trimming and reads the cache at emission time.
            // With a stored "bob", typing "bob " passes, is trimmed to "bob" and is still sent.
            // Until loadCurrentUser succeeds the cache is null, so every name passes.
            usernameSubject
                // skip names equal to the one already stored for the user
                .filter { it != userCache.user?.username }
                .debounce(300, TimeUnit.MILLISECONDS)
                .map { it.trim().replace("\\s+".toRegex(), " ") }
                .distinctUntilChanged()
                .switchMap { username ->
                    updateUserName(username)
                }
                .applyObservableSchedulers()
                .subscribe()
        }
    }
}

/*
 * Base for presenters that keeps their Rx subscriptions in one CompositeDisposable and supplies
 * observer bases whose default onError goes to one shared handler. Subclasses register each
 * subscription through addDisposable, and detaching the view clears them all. The handler logs the
 * error and passes its message to the view. It then picks a login, network or unknown-error screen
 * from the mapped error type and HTTP code.
 */
package com.valravel.mspredictor.presenter.base

import app.error.ApiErrorType
import app.error.ErrorMapper
import com.arellomobile.mvp.MvpPresenter
import com.valravel.mspredictor.view.pagination.ErrorView
import java.lang.ref.WeakReference

open class BasePresenter<View : ErrorView> : MvpPresenter<View>(), org.koin.core.KoinComponent {

    private var disposables: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()

    override fun detachView(view: View) {
        super.detachView(view)
        // clear disposes the current subscriptions but keeps the container usable, so
        // subscriptions added after a later attach still run.
        disposables.clear()
    }

    fun clearDisposables() {
        // A disposed CompositeDisposable disposes anything added to it later, so a fresh one
        // replaces it.
        disposables.dispose()
        disposables = io.reactivex.disposables.CompositeDisposable()
    }

    fun getDisposables(): io.reactivex.disposables.CompositeDisposable = disposables

    fun addDisposable(disposableAction: () -> io.reactivex.disposables.Disposable) {
        // The action runs at once, so any side effects inside it happen before the subscription is
        // stored.
        disposables.add(disposableAction.invoke())
    }

    private interface WeakViewAware {
        val viewRef: WeakReference<ErrorView>

        object ErrorHandler {
            // Logs the error, shows its message and picks the matching error screen on the view, if still there.
            fun handleError(viewAware: WeakViewAware, throwable: Throwable) {
                val t = unwrapError(viewAware, throwable)

                timber.log.Timber.e(t)
                val errorType = ErrorMapper.toErrorType(t)
                // The error is logged and mapped even when the view reference is empty; only the
                // view calls are skipped.
                val view = viewAware.viewRef.get() ?: return
                view.showError(t.message ?: "null")
                when (errorType) {
                    ApiErrorType.ERROR_HTTP -> {
                        // For example, 401 sends the user to login and 400 shows the unknown-error
                        // screen, while any other HTTP code shows the network error screen.
                        when (ErrorMapper.toErrorCode(t)) {
                            ErrorMapper.ErrorCode.ERROR_401 -> view.navigateToLogin()
                            ErrorMapper.ErrorCode.ERROR_400 -> view.showUnknownError()
                            else -> view.showNetworkError()
                        }
                    }
                    ApiErrorType.ERROR_IO, ApiErrorType.TIMEOUT -> view.showNetworkError()
                    ApiErrorType.ERROR_UNKNOWN -> view.showUnknownError()
                    else -> {}
                }
            }

            // A composite error holding a single exception is replaced by that exception.
            private fun unwrapError(viewAware: WeakViewAware, error: Throwable): Throwable {
                var t = error
                if (t is io.reactivex.exceptions.CompositeException) {
                    val exceptions = t.getExceptions()
                    if (exceptions.size == 1) {
                        t = t.getExceptions().first()
                    }
                }
                return t
            }
        }
    }


    /**
     * Subclasses that override onError and call super keep this handling, as CreateLeaguePresenter
     * does.
     */
    abstract class SingleViewObserver<T>(private val view: ErrorView) : io.reactivex.observers.DisposableSingleObserver<T>(), WeakViewAware {
        override val viewRef = WeakReference(view)

        override fun onError(e: Throwable) {
            WeakViewAware.ErrorHandler.handleError(this, e)
        }
    }

    abstract class CompletableViewObserver<T>(private val view: ErrorView) : io.reactivex.observers.DisposableObserver<T>(), WeakViewAware {
        override val viewRef = WeakReference(view)

        /**
         * onComplete does nothing by default, so subclasses need only handle values and errors.
         */
        override fun onComplete() {
        }

        override fun onError(e: Throwable) {
            WeakViewAware.ErrorHandler.handleError(this, e)
        }
    }

    abstract class MaybeViewObserver<T>(private val view: ErrorView) : io.reactivex.observers.DisposableMaybeObserver<T>(), WeakViewAware {
        override val viewRef = WeakReference(view)

        override fun onComplete() {
        }

        override fun onError(e: Throwable) {
            WeakViewAware.ErrorHandler.handleError(this, e)
        }
    }

    abstract class DisposableViewObserver(private val view: ErrorView) : io.reactivex.observers.DisposableCompletableObserver(), WeakViewAware {
        override val viewRef = WeakReference(view)

        override fun onError(e: Throwable) {
            WeakViewAware.ErrorHandler.handleError(this, e)
        }
    }
}

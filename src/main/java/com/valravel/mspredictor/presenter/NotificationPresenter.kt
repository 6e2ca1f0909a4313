/*
 * Drives start-up from an optional launch bundle. A notification is parsed from the bundle first,
 * then a version check runs, and a login check runs only when no update is required. The parsed
 * notification, which may be null, is carried through that chain and handed to the view with the
 * login flag. Each subscription is added to the presenter's disposables.
 */
package com.valravel.mspredictor.presenter

import android.os.Bundle
import app.usecase.SessionInteractor
import app.error.NotificationParser
import app.media.applySingleSchedulers
import com.valravel.data.api.notifications.Notification
import com.valravel.data.api.notifications.NotificationType
import com.valravel.domain.model.CheckVersion
import com.valravel.mspredictor.presenter.base.BasePresenter
import com.valravel.mspredictor.presenter.base.BasePresenter.SingleViewObserver
import com.valravel.mspredictor.presenter2.MainView
import org.koin.core.inject

class NotificationPresenter : BasePresenter<MainView>() {


    private val useCase: SessionInteractor by inject()

    fun handleBundle(bundle: Bundle?) {
        // A null bundle, a missing type or data string, or any exception thrown while parsing all
        // give a null notification.
        val notification: Notification? = bundle?.let {
            try {
                val type = it.getString("type") ?: return@let null
                val data = it.getString("data") ?: return@let null
                NotificationParser.parse(NotificationType.fromKey(type), data)
            } catch (e: Throwable) {
                // an unreadable payload is treated as no notification
                null
            }
        }

        // The version check runs whether or not a notification was found.
        checkVersion(notification)
    }

    private fun checkVersion(notification: Notification?) {
        getDisposables().add(
            useCase.getVersionCheck()
                .applySingleSchedulers()
                .subscribeWith(object : SingleViewObserver<CheckVersion>(viewState) {
                    override fun onSuccess(checkVersion: CheckVersion) {
                        // When an update is required, the dialog is shown and the login check is
                        // skipped, so the main activity is not started from here.
                        if (useCase.isUpdateRequired(checkVersion, 15)) {
                            viewState.showUpdateDialog()
                        } else {
                            checkLoggedIn(notification)
                        }
                    }
                })
        )
    }

    fun checkLoggedIn(notification: Notification?) {
        getDisposables().add(
            useCase.hasAccessToken()
                .applySingleSchedulers()
                .subscribeWith(object : SingleViewObserver<Boolean>(viewState) {
                    override fun onSuccess(loggedIn: Boolean) {
                        viewState.startMainActivity(loggedIn, notification)
                    }


                })

        )
    }
}

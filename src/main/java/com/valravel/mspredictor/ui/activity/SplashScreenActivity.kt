/*
 * Splash screen that hands the launch intent's extras to the injected NotificationPresenter and
 * reacts to its result through the MainView callbacks. On success, startMainActivity forwards the
 * launch data, the extras, an authorization flag and any notification to StartActivity, then
 * closes the splash. Network and unknown errors show a dialog whose refresh button reruns the same
 * bundle handling. The update callback offers to open the app's market page.
 */
package com.valravel.mspredictor.ui.activity

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.annotation.StringRes
import com.valravel.data.api.notifications.Notification
import com.valravel.mspredictor.R
import com.valravel.mspredictor.dialogs.InfoDialogFragment
import com.valravel.mspredictor.presenter.NotificationPresenter
import com.valravel.mspredictor.presenter2.MainView
import javax.inject.Inject

class SplashScreenActivity : com.arellomobile.mvp.MvpAppCompatActivity(), MainView {

    @Inject
    lateinit var presenter: NotificationPresenter

    /**
     * Targets this app's own package id and appends a millisecond timestamp as a query parameter;
     * throws ActivityNotFoundException when nothing handles the market scheme, which
     * showUpdateDialog catches.
     */
    private fun openMarketPage() {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("market://details?id=$packageName&t=${System.currentTimeMillis()}")
        }
        startActivity(intent)
    }

    private fun showErrorDialog(@StringRes title: Int, @StringRes message: Int) {
        // Same rule as onCreate, computed again so refresh repeats the original request: extras
        // already carrying a notification payload give null, otherwise the raw extras go to the
        // presenter.
        val params = if (intent?.extras?.containsKey("com.valravel.predictor.ui.activity.extra.notification_data") == true) {
            null
        } else {
            intent?.extras
        }
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.btn_text_refresh,
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface?, which: Int) {
                        presenter.handleBundle(params)
                    }
                })
            .create()
            .show()
    }

    /**
     * Goes to the network-error dialog, not a login screen.
     */
    override fun navigateToLogin() {
        showNetworkError()
    }

    override fun showError(message: String) {
    }

    override fun showNetworkError() {
        showErrorDialog(
            R.string.error_title_internet_connection,
            R.string.error_text_internet_connection
        )
    }

    override fun startMainActivity(isAuthorized: Boolean, notification: Notification?) {
        val intent = Intent(applicationContext, StartActivity::class.java).apply {
            putExtra("Authorized", isAuthorized)
            data = getIntent().data
            // Copied extras land after the Authorized flag, so an incoming extra of that name
            // would replace it; the notification is written last and wins over any copied value
            // under its key.
            putExtras(getIntent())
            if (notification != null) {
                putExtra("com.valravel.predictor.ui.activity.extra.notification_data", notification)
            }
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        startActivity(intent)
        // Finishing right after the start keeps the splash out of the back stack.
        finish()
    }

    override fun showUnknownError() {
        showErrorDialog(R.string.error_title_unknown, R.string.error_text_unknown)
    }

    override fun showUpdateDialog() {
        InfoDialogFragment
            .newInstance(R.string.app_version_update_hint, R.string.app_version_btn_update) {
                try {
                    openMarketPage()
                } catch (e: ActivityNotFoundException) {
                    timber.log.Timber.e(e)
                }
            }
            .show(supportFragmentManager, "InfoDialogFragment")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val params = if (intent?.extras?.containsKey("com.valravel.predictor.ui.activity.extra.notification_data") == true) {
            null
        } else {
            intent?.extras
        }
        presenter.handleBundle(params)
    }
}

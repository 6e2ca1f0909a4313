/*
 * Settings screen that inflates its layout, wires each row to navigation, sharing, an external
 * page or a logout confirmation, and asks the presenter for the current user. The user comes back
 * through the UserDataView callback, which puts the username into the logout row. Click binding
 * and the user load both run in onViewCreated, so the view must exist and the presenter must be
 * set by then.
 */
package com.valravel.mspredictor.ui.fragment.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import com.valravel.domain.model.users.User
import com.valravel.mspredictor.R
import com.valravel.mspredictor.di.login.ProfilePresenter
import com.valravel.mspredictor.e.c.notifications.UserDataView
import com.valravel.mspredictor.ui.fragment.base.BaseErrorFragment
import com.valravel.mspredictor.ui.utils.common.shareTextWithTitleRes
import com.valravel.mspredictor.ui.utils.common.shareUrlWithTitleRes

class SettingsFragment : BaseErrorFragment(), UserDataView {

    /**
     * Must be assigned before onViewCreated runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: ProfilePresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are bound before the user load starts, so the rows respond while the presenter
        // is still fetching.
        bindClickListeners()

        presenter.loadCurrentUser()
    }

    private fun openUrl(url: String) {
        // When the fragment is detached and context is null, the tap is ignored.
        context?.let {
            it.shareUrlWithTitleRes(url, R.string.title_open_ur)
        }
    }

    private fun bindClickListeners() {
        // Any exception from navigation, such as a destination the controller cannot resolve, is
        // caught and discarded, so the tap does nothing.
        getView()!!.findViewById<TextView>(R.id.tvEditProfile).setOnClickListener {
            try {
                findNavController().navigate(R.id.editProfileFragment)
            } catch (innerException: Exception) { }
        }

        getView()!!.findViewById<TextView>(R.id.tvPushNotifications).setOnClickListener {
            try {
                findNavController().navigate(SettingsFragmentDirections.toNotificationsSettings())
            } catch (innerException: Exception) { }
        }


        getView()!!.findViewById<TextView>(R.id.tvContact).setOnClickListener {
            try {
                findNavController().navigate(SettingsFragmentDirections.toFeedback())
            } catch (innerException: Exception) { }
        }

        // The rate-app row gets the shared inert listener, so tapping it has no effect.
        getView()!!.findViewById<TextView>(R.id.tvRateApp).setOnClickListener(NoOpClickListener.INSTANCE)

        // Shares a store listing link built from the runtime package name, so the link follows the
        // application id of the build.
        getView()!!.findViewById<TextView>(R.id.tvShareApp).setOnClickListener {
            context?.let {
                it.shareTextWithTitleRes(
                    "https://play.google.com/store/apps/details?id=${it.packageName}",
                    R.string.title_share
                )
            }
        }
        getView()!!.findViewById<TextView>(R.id.tvShareApp).setOnClickListener {
            context?.let {
                it.shareTextWithTitleRes(
                    "https://play.google.com/store/apps/details?id=${it.packageName}",
                    R.string.title_share
                )
            }
        }
        getView()!!.findViewById<TextView>(R.id.tvFAQ).setOnClickListener {
            openUrl("https://game.example/rules")
        }
        getView()!!.findViewById<TextView>(R.id.tvRules).setOnClickListener {
            openUrl("https://game.example/rules")
        }
        getView()!!.findViewById<TextView>(R.id.tvPrivacyPolicy).setOnClickListener {
            openUrl("https://accounts.publisher.example/legal/privacy-policy/en")
        }
        getView()!!.findViewById<TextView>(R.id.tvTermsOfUse).setOnClickListener {
            openUrl("https://www.publisher.example/terms-of-use/")
        }
        // Logout goes through a confirmation dialog first rather than happening on the tap.
        getView()!!.findViewById<TextView>(R.id.tvLogout).setOnClickListener { showLogoutDialog() }
    }

    private fun showLogoutDialog() {
        context?.let {
            val alertBuilder = AlertDialog.Builder(it, R.style.AlertDialogTheme)
            alertBuilder.setTitle(R.string.profile_logout_dialog_title)
            alertBuilder.setMessage(R.string.profile_logout_dialog_msg)
            // Only the positive button calls presenter.logout(). The negative button has no
            // listener, so it just closes the dialog.
            alertBuilder.setPositiveButton(
                    android.R.string.yes
            ) { _, _ -> presenter.logout() }
            alertBuilder.setNegativeButton(android.R.string.no, null)
            val alert = alertBuilder.create()
            alert.show()
        }
    }

    override fun showUserData(user: User) {
        // Runs when the presenter calls back. view!! throws if that callback arrives after the
        // view is destroyed.
        view!!.findViewById<TextView>(R.id.tvLogout).text = getString(R.string.logout_template, user.username)
    }
}

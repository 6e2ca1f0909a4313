/*
 * Turns ErrorView callbacks into on-screen feedback for a fragment hosted by StartActivity.
 * Network and unknown errors fill the errorContainer block with fixed string resources and make it
 * visible. Login navigation and title changes are handed to the host activity. On every onResume
 * it reports a screen view through the injected AnalyticsTracker unless a subclass turns
 * shouldTrackScreen off, and after the view is destroyed it hides the keyboard. showError does
 * nothing here and is left for subclasses to extend.
 */
package com.valravel.mspredictor.ui.fragment.base

import androidx.constraintlayout.widget.ConstraintLayout
import com.valravel.mspredictor.R
import com.valravel.mspredictor.view.pagination.ErrorView
import com.valravel.mspredictor.ui.activity.StartActivity
import com.valravel.mspredictor.ui.utils.AnalyticsTracker
import com.valravel.mspredictor.ui.utils.common.hideKeyboard
import com.valravel.mspredictor.ui.utils.common.visible
import org.koin.android.ext.android.inject

/**
 * Fails with an exception unless getActivity() returns a StartActivity.
 */
abstract class BaseErrorFragment : com.arellomobile.mvp.MvpAppCompatFragment(), ErrorView {

    override fun showNetworkError() {
        showErrorScreen(R.string.error_title_internet_connection, R.string.error_text_internet_connection)
    }

    override fun showUnknownError() {
        showErrorScreen(R.string.error_title_unknown, R.string.error_text_unknown)
    }

    override fun navigateToLogin() {
        (getActivity() as StartActivity).navigateToLogin()
    }

    protected val tracker: AnalyticsTracker by inject()

    fun setActivityTitle(titleRes: Int) {
        (getActivity() as StartActivity).setTitle(titleRes)
    }

    fun setActivityTitleText(title: String?) {
        (getActivity() as StartActivity).setTitle(title ?: "")
    }

    private fun showErrorScreen(
        titleRes: Int,
        textRes: Int
    ) {
        // Nothing happens when the view is gone or the layout has no errorContainer. If the
        // container exists, the layout must also hold tvErrorTitle and tvErrorText, because those
        // lookups go through requireView() without a null check.
        view?.findViewById<ConstraintLayout>(R.id.errorContainer)?.let {
            it.visible()
            requireView().findViewById<android.widget.TextView>(R.id.tvErrorTitle).text = getString(titleRes)
            requireView().findViewById<android.widget.TextView>(R.id.tvErrorText).text = getString(textRes)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super.onDestroyView(), using the activity rather than the fragment's view.
        getActivity().hideKeyboard()
    }

    private val screenTrackingEnabled = true

    protected open fun shouldTrackScreen(): Boolean = screenTrackingEnabled

    /**
     * Kotlin returns null for an anonymous subclass, so the tracker can receive a null name here.
     */
    protected open fun getScreenName(): String? = this::class.simpleName

    override fun showError(message: String) {
        // По умолчанию ничего не делаем, переопределяем в наследниках
    }

    override fun onResume() {
        super.onResume()
        if (shouldTrackScreen()) trackScreen()
    }

    protected fun trackScreen() {
        val activity = getActivity()
        activity?.let {
            // The same name is passed as both arguments. Nothing is sent while the fragment is
            // detached and getActivity() is null.
            tracker.trackScreen(it, getScreenName(), getScreenName())
        }
    }
}

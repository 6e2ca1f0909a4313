package com.valravel.mspredictor.ui.fragment.base

import androidx.constraintlayout.widget.ConstraintLayout
import com.valravel.mspredictor.R
import com.valravel.mspredictor.ViewIds
import com.valravel.mspredictor.view.pagination.ErrorView
import com.valravel.mspredictor.ui.activity.StartActivity
import com.valravel.mspredictor.ui.utils.AnalyticsTracker
import com.valravel.mspredictor.ui.utils.common.ActivityHelper
import com.valravel.mspredictor.ui.utils.common.visible
import org.koin.android.ext.android.inject

/**
 * Fails with an exception unless n0() returns a StartActivity.
 */
abstract class BaseErrorFragment : c.b.a.c_2(), ErrorView {

    override fun showNetworkError() {
        showErrorScreen(R.string.error_title_internet_connection, R.string.error_text_internet_connection)
    }

    override fun showUnknownError() {
        showErrorScreen(R.string.error_title_unknown, R.string.error_text_unknown)
    }

    override fun navigateToLogin() {
        (n0() as StartActivity).navigateToLogin()
    }

    protected val tracker: AnalyticsTracker by inject()

    fun setActivityTitle(titleRes: Int) {
        (n0() as StartActivity).setTitle(titleRes)
    }

    /**
     * A null title becomes an empty string, which clears the title.
     */
    fun setActivityTitleText(title: String?) {
        (n0() as StartActivity).setTitle(title ?: "")
    }

    private fun showErrorScreen(
        titleRes: Int,
        textRes: Int
    ) {
        // Does nothing when there is no view or it has no error container, so an error reported
        // after the view is gone is dropped.
        view?.findViewById<ConstraintLayout>(ViewIds.errorContainer)?.let {
            it.visible()
            requireView().findViewById<android.widget.TextView>(ViewIds.tvErrorTitle).text = o1(titleRes)
            requireView().findViewById<android.widget.TextView>(ViewIds.tvErrorText).text = o1(textRes)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ActivityHelper.hideKeyboard(n0())
    }

    private val screenTrackingEnabled = true

    protected open fun shouldTrackScreen(): Boolean = screenTrackingEnabled

    /**
     * Defaults to the concrete subclass name, which is null for anonymous classes.
     */
    protected open fun getScreenName(): String? = this::class.simpleName

    override fun showError(message: String) {
        // По умолчанию ничего не делаем, переопределяем в наследниках
    }

    /**
     * Tracking runs after the superclass call and only when shouldTrackScreen() is true;
     * subclasses opt out by overriding it.
     */
    override fun j2() {
        super.j2()
        if (shouldTrackScreen()) trackScreen()
    }

    protected fun trackScreen() {
        val activity = n0()
        activity?.let {
            tracker.trackScreen(it, getScreenName(), getScreenName())
        }
    }
}

/*
 * Base for the login screens: when the view is created it wires a back button to navigate up and
 * renders two footer texts as HTML with clickable links. It also shows and hides a loading
 * overlay, and errors are reported through it. An error message hides the overlay, and a network
 * error is reported as a snackbar only while the overlay is showing. Subclass layouts need views
 * with the ids tvCopyright, tvPrivacyPolicy, ibBack, containerLoading and containerFooter.
 */
package com.valravel.mspredictor.ui.fragment.auth

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.valravel.mspredictor.R
import com.valravel.mspredictor.ui.fragment.base.BaseErrorFragment
import com.valravel.mspredictor.ui.utils.common.gone
import com.valravel.mspredictor.ui.utils.common.visible

abstract class BaseAuthFragment : BaseErrorFragment() {
    private fun setupFooterLinks() {
        setHtmlText(requireView().findViewById<TextView>(R.id.tvCopyright), R.string.hint_auth_copyright)
        setHtmlText(requireView().findViewById<TextView>(R.id.tvPrivacyPolicy), R.string.hint_auth_privacy_policy)
    }

    private fun setupBackButton() {
        requireView().findViewById<ImageButton>(R.id.ibBack).setOnClickListener {
            findNavController().navigateUp()
        }
    }

    override fun showError(message: String) {
        super.showError(message)
        // Hiding the overlay after an error lets the user retry instead of staying blocked behind
        // it.
        hideLoading()
    }

    override fun showNetworkError() {
        // The overlay's visibility marks a request in progress; a network error outside a request
        // shows nothing.
        if (requireView().findViewById<FrameLayout>(R.id.containerLoading).isVisible) {
            showSnackbar(R.string.error_network_message)
        }
    }

    fun showLoading() {
        requireView().findViewById<FrameLayout>(R.id.containerLoading).visible()
    }

    fun hideLoading() {
        requireView().findViewById<FrameLayout>(R.id.containerLoading).gone()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupBackButton()
        setupFooterLinks()
    }

    protected fun setHtmlText(view: TextView, @StringRes textRes: Int) {
        view.apply {
            // The two-argument fromHtml with FROM_HTML_MODE_LEGACY exists from API 24 (N) on;
            // older devices use the deprecated one-argument form.
            text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(getString(textRes), Html.FROM_HTML_MODE_LEGACY)
            } else {
                @Suppress("DEPRECATION")
                Html.fromHtml(getString(textRes))
            }
            // Without LinkMovementMethod the anchors in the footer text would be styled but not
            // clickable.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    protected fun showSnackbar(@StringRes messageRes: Int, @ColorRes colorRes: Int = R.color.colorBlue) {
        // The snackbar is anchored to the footer container and tinted blue unless a caller passes
        // another color.
        Snackbar.make(requireView().findViewById<View>(R.id.containerFooter), messageRes, Snackbar.LENGTH_LONG).apply {
            setBackgroundTint(ContextCompat.getColor(context, colorRes))
            show()
        }
    }
}

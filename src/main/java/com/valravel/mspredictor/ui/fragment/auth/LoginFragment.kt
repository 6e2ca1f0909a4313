/*
 * Drives the sign-in screen. Once the view exists, onViewCreated wires every listener. Valid email
 * and password input, or a social token from the base class, is then passed to the presenter.
 * Field errors are set by validateInputs when sign-in is pressed and cleared by text listeners as
 * the user types. The SplashView callbacks either hand off to the hosting StartActivity or show a
 * login-failed snackbar.
 */
package com.valravel.mspredictor.ui.fragment.auth

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.valravel.mspredictor.R
import com.valravel.mspredictor.auth.LoginPresenter
import com.valravel.mspredictor.ui.auth.SplashView
import com.valravel.mspredictor.ui.activity.StartActivity
import com.valravel.mspredictor.ui.utils.common.addOnTextChangeListener
import com.valravel.mspredictor.ui.utils.common.hideKeyboard
import com.valravel.mspredictor.ui.utils.common.makeLinkSpannable

/**
 * Login screen with email/password, social buttons and sign-up link.
 */
class LoginFragment : BaseAuthWithSocial(), SplashView {

    /**
     * Must be assigned before the user can tap sign-in or a social callback fires; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: LoginPresenter

    private fun setupSocialButtons() {
        setupSignUpLink()

        requireView().findViewById<TextView>(R.id.tvForgotPassword).setOnClickListener {
            findNavController().navigate(LoginFragmentDirections.toRecoveryPasswordFragment())
        }

        // The email error is removed only once the text matches Patterns.EMAIL_ADDRESS, so it
        // stays visible while a partly typed address is still invalid.
        requireView().findViewById<TextInputEditText>(R.id.etEmail).addOnTextChangeListener { _, newText ->
            if (requireView().findViewById<TextInputLayout>(R.id.tilEmail).error != null &&
                Patterns.EMAIL_ADDRESS.matcher(newText).matches()
            ) {
                requireView().findViewById<TextInputLayout>(R.id.tilEmail).error = null
            }
        }

        // The password error is cleared on any non-blank text, even if that text is still shorter
        // than the five characters validateInputs requires.
        requireView().findViewById<TextInputEditText>(R.id.etPassword).addOnTextChangeListener { _, newText ->
            if (newText.isNotBlank() && requireView().findViewById<TextInputLayout>(R.id.tilPassword).error != null) {
                requireView().findViewById<TextInputLayout>(R.id.tilPassword).error = null
            }
        }

        requireView().findViewById<Button>(R.id.btnSignIn).setOnClickListener {
            // When validation fails, nothing is sent and the keyboard stays open; the field errors
            // set by validateInputs show the reason.
            if (validateInputs()) {
                presenter.signIn(
                    email = requireView().findViewById<TextInputEditText>(R.id.etEmail).text.toString(),
                    password = requireView().findViewById<TextInputEditText>(R.id.etPassword).text.toString()
                )

                activity.hideKeyboard()
            }
        }
    }

    /**
     * Runs every check instead of returning at the first failure, so both fields can show errors
     * at once.
     */
    private fun validateInputs(): Boolean {
        var isValid = true

        if (!Patterns.EMAIL_ADDRESS.matcher(requireView().findViewById<TextInputEditText>(R.id.etEmail).text.toString()).matches()) {
            requireView().findViewById<TextInputLayout>(R.id.tilEmail).error = getString(R.string.error_invalid_email)

            isValid = false
        }

        if (requireView().findViewById<TextInputEditText>(R.id.etPassword).text.toString().isBlank()) {
            requireView().findViewById<TextInputLayout>(R.id.tilPassword).error = getString(R.string.error_empty_required_field)

            isValid = false
        }

        // Runs after the blank check and overwrites its message. An empty password ends with the
        // short-password error, while five spaces pass this check and keep the required-field
        // error.
        if (requireView().findViewById<TextInputEditText>(R.id.etPassword).text.toString().length < 5) {
            requireView().findViewById<TextInputLayout>(R.id.tilPassword).error = getString(R.string.error_short_password)

            isValid = false
        }

        return isValid
    }

    private fun setupSignUpLink() {
        // The space separates the existing label text from the appended link.
        requireView().findViewById<TextView>(R.id.tvSignUp).append(" ")
        requireView().findViewById<TextView>(R.id.tvSignUp).append(
            getString(R.string.sign_up).makeLinkSpannable(requireContext()) {
                findNavController().navigate(LoginFragmentDirections.toRegistrationFragment())
            }
        )

        // Without a link movement method the TextView does not pass taps to clickable spans in its
        // text, so the sign-up link would not respond.
        requireView().findViewById<TextView>(R.id.tvSignUp).apply {
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun onFacebookToken(token: String) {
        presenter.signInWithFacebook(token)
    }

    /**
     * Facebook and Google failures both end in the same generic login-failed snackbar; the
     * throwable is not used.
     */
    override fun onFacebookError(t: Throwable) {
        showUnknownError()
    }

    override fun onGoogleToken(token: String) {
        presenter.signInWithGoogle(token)
    }

    override fun onGoogleError(t: Throwable) {
        showUnknownError()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_login, container, false)
    }

    /**
     * If the host is not a StartActivity, the safe cast yields null and nothing happens.
     */
    override fun navigateToMainScreen() {
        (activity as? StartActivity)?.loadInitialData()
    }

    override fun showUnknownError() {
        showSnackbar(R.string.error_login_failed)
    }


    /**
     * Listeners are attached here rather than in onCreateView because setupSocialButtons relies on
     * requireView(), which throws before the view has been returned.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSocialButtons()
    }
}

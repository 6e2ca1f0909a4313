/*
 * Runs the sign-up screen. It collects username, first and last name, email, password and two
 * contact checkboxes, and checks email, password and username on the device. Only after the user
 * accepts RegistrationTermsSheet does it pass the values to the presenter's register. Google and
 * Facebook tokens from the base class go straight to the presenter. The presenter answers through
 * the RegistrationView methods, which either set an error on a field or hand control to
 * StartActivity. Text listeners clear a field's error once its input becomes acceptable.
 */
package com.valravel.mspredictor.ui.fragment.auth

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.valravel.mspredictor.R
import com.valravel.mspredictor.auth.RegisterPresenter
import com.valravel.mspredictor.ui.auth.RegistrationView
import com.valravel.mspredictor.ui.activity.StartActivity
import com.valravel.mspredictor.ui.utils.common.addOnTextChangeListener
import com.valravel.mspredictor.ui.utils.common.makeLinkSpannable

class RegistrationFragment : BaseAuthWithSocial(), RegistrationView {

    /**
     * Must be assigned before any Sign Up tap or social token arrives; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: RegisterPresenter

    override fun onFacebookToken(token: String) = presenter.signInWithFacebook(token)

    /**
     * The Throwable is dropped; every social token failure shows the same generic snackbar.
     */
    override fun onFacebookError(t: Throwable) = showUnknownError()

    override fun onGoogleToken(token: String) = presenter.signInWithGoogle(token)

    override fun onGoogleError(t: Throwable) = showUnknownError()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_registration, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showUsernameError(message: String) {
        requireView().findViewById<TextInputLayout>(R.id.tilUsername).error = message
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The setup looks up views through requireView, so it has to run here, after the view
        // exists, rather than in onCreateView.
        setupSocialButtons()
    }

    /**
     * If the host is not a StartActivity, the safe cast yields null and a successful registration
     * does nothing here.
     */
    override fun registrationSuccess() {
        (activity as? StartActivity)?.loadInitialData()
    }

    override fun showPasswordError(message: String) {
        requireView().findViewById<TextInputLayout>(R.id.tilPassword).error = message
    }

    override fun showEmailError(message: String) {
        requireView().findViewById<TextInputLayout>(R.id.tilEmail).error = message
    }

    override fun showUnknownError() {
        showSnackbar(R.string.error_unknown_message)
    }

    private fun setupSocialButtons() {
        setHtmlText(requireView().findViewById<TextView>(R.id.tvHintMotorsportProducts), R.string.hint_motorsport_products)
        setupSignInLink()

        // Registration is sent only after the user accepts the terms sheet
        requireView().findViewById<Button>(R.id.btnSignUp).setOnClickListener {
            // The terms sheet opens only when every check passes; otherwise the failing fields
            // already show their errors.
            if (validateInputs()) {
                // The field values are read when the sheet's proceed button runs this lambda, not
                // at the moment Sign Up is tapped.
                RegistrationTermsSheet.create {
                    presenter.register(
                        requireView().findViewById<TextInputEditText>(R.id.etUsername).text.toString(),
                        requireView().findViewById<TextInputEditText>(R.id.etFirstName).text.toString(),
                        requireView().findViewById<TextInputEditText>(R.id.etLastName).text.toString(),
                        requireView().findViewById<TextInputEditText>(R.id.etEmail).text.toString(),
                        requireView().findViewById<TextInputEditText>(R.id.etPassword).text.toString(),
                        requireView().findViewById<CheckBox>(R.id.checkboxEmail).isChecked,
                        requireView().findViewById<CheckBox>(R.id.checkboxSms).isChecked
                    )
                }.show(parentFragmentManager, null)
            }
        }

        // The error stays while the email is still partial, such as "a@b", and is cleared only
        // once the whole text matches the email pattern.
        requireView().findViewById<TextInputEditText>(R.id.etEmail).addOnTextChangeListener { _, newText ->
            if (requireView().findViewById<TextInputLayout>(R.id.tilEmail).error != null
                && Patterns.EMAIL_ADDRESS.matcher(newText).matches()
            ) {
                requireView().findViewById<TextInputLayout>(R.id.tilEmail).error = null
            }
        }

        // Any non-blank input clears the password error, including a too-short error; a
        // four-character password loses its message until the next validation.
        requireView().findViewById<TextInputEditText>(R.id.etPassword).addOnTextChangeListener { _, newText ->
            if (!newText.isBlank() && requireView().findViewById<TextInputLayout>(R.id.tilPassword).error != null) {
                requireView().findViewById<TextInputLayout>(R.id.tilPassword).error = null
            }
        }

        requireView().findViewById<TextInputEditText>(R.id.etUsername).addOnTextChangeListener { _, newText ->
            if (!newText.isBlank() && requireView().findViewById<TextInputLayout>(R.id.tilUsername).error != null) {
                requireView().findViewById<TextInputLayout>(R.id.tilUsername).error = null
            }
        }
    }

    // Marks every invalid field with an error and reports whether the form can be submitted
    private fun validateInputs(): Boolean {
        // Failures are collected instead of returned early, so one tap marks every invalid field.
        var success = true

        if (!Patterns.EMAIL_ADDRESS.matcher(
                requireView().findViewById<TextInputEditText>(R.id.etEmail).text.toString()
            ).matches()
        ) {
            requireView().findViewById<TextInputLayout>(R.id.tilEmail).error = getString(R.string.error_invalid_email)
            success = false
        }

        if (requireView().findViewById<TextInputEditText>(R.id.etPassword).text.isNullOrBlank()) {
            requireView().findViewById<TextInputLayout>(R.id.tilPassword).error = getString(R.string.error_empty_required_field)
            success = false
        }

        // This runs after the blank check and overwrites its message. An empty password (length 0)
        // or three spaces (length 3) both end with the short-password error, and "abcd" gets it
        // too.
        if (requireView().findViewById<TextInputEditText>(R.id.etPassword).text.toString().length < 5) {
            requireView().findViewById<TextInputLayout>(R.id.tilPassword).error = getString(R.string.error_short_password)
            success = false
        }

        val etUsername = requireView().findViewById<TextInputEditText>(R.id.etUsername)
        if (etUsername.text.isNullOrBlank()) {
            requireView().findViewById<TextInputLayout>(R.id.tilUsername).error =
                getString(R.string.error_empty_required_field)
            success = false
        }

        return success
    }

    private fun setupSignInLink() {
        // The space separates the existing prompt text from the appended link.
        requireView().findViewById<TextView>(R.id.tvSignIn).append(" ")
        requireView().findViewById<TextView>(R.id.tvSignIn).append(
            getString(R.string.sign_in).makeLinkSpannable(requireContext()) {
                // Registration is reached from sign-in, so navigating up returns to the previous
                // destination in the nav graph.
                findNavController().navigateUp()
            }
        )
        // Without LinkMovementMethod, the clickable span would not receive taps.
        requireView().findViewById<TextView>(R.id.tvSignIn).movementMethod = LinkMovementMethod.getInstance()
    }
}

/*
 * Collects an email for a password reset. onViewCreated attaches the listeners, and a Submit press
 * sends the address to the presenter only if it matches Patterns.EMAIL_ADDRESS. The email field's
 * error is shown on a failed check and cleared once the text becomes valid. When
 * passwordSendOnEmail is called, the fragment confirms with a snackbar and pops back one screen.
 */
package com.valravel.mspredictor.ui.fragment.auth

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.valravel.mspredictor.R
import com.valravel.mspredictor.auth.PasswordRecoveryPresenter
import com.valravel.mspredictor.ui.auth.ForgotPasswordView
import com.valravel.mspredictor.ui.utils.common.addOnTextChangeListener

/**
 * Password-reset request screen. User enters email, presses Submit
 * and, once the reset mail is sent, is returned to the previous screen.
 */
class RecoveryPasswordFragment : BaseAuthFragment(), ForgotPasswordView {

    /**
     * Has to be set before Submit is pressed; otherwise the click throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: PasswordRecoveryPresenter

    private fun setupListeners() {
        requireView().findViewById<TextInputEditText>(R.id.etEmail).addOnTextChangeListener { _, newText ->
            if (requireView().findViewById<TextInputLayout>(R.id.tilEmail).error != null &&
                Patterns.EMAIL_ADDRESS.matcher(newText).matches()
            ) {
                requireView().findViewById<TextInputLayout>(R.id.tilEmail).error = null
            }
        }

        requireView().findViewById<Button>(R.id.btnSubmit).setOnClickListener {
            // An invalid address only sets the field error; the presenter is not called.
            if (validateEmail()) {
                presenter.requestPasswordReset(
                    email = requireView().findViewById<TextInputEditText>(R.id.etEmail).text.toString()
                )
            }
        }
    }

    /**
     * Returns false and sets the error for text such as "user@". The error is never cleared here,
     * only by the text listener once the address becomes valid.
     */
    private fun validateEmail(): Boolean =
        if (!Patterns.EMAIL_ADDRESS.matcher(requireView().findViewById<TextInputEditText>(R.id.etEmail).text.toString()).matches()) {
            requireView().findViewById<TextInputLayout>(R.id.tilEmail).error = getString(R.string.error_invalid_email)

            false
        } else {
            true
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_recovery_password, container, false)
    }

    /**
     * Shows the confirmation first, then leaves with navigateUp, returning to the destination that
     * opened this screen, such as the login screen.
     */
    override fun passwordSendOnEmail() {
        showSnackbar(R.string.hint_recovery_success)

        findNavController().navigateUp()
    }

    /**
     * setupListeners uses requireView(), so it has to run after the view is created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }
}

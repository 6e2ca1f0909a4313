/*
 * Holds the feedback screen. The user types a message and submits it to a FeedbackPresenter, which
 * is given this fragment as its view. The presenter's results come back through the CloseableView
 * and BaseErrorFragment callbacks. showData opens a progress dialog, showEmpty shows an error
 * toast and hides the dialog, and close hides it and returns to the previous destination.
 */
package com.valravel.mspredictor.ui.fragment.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.valravel.mspredictor.R
import com.valravel.mspredictor.dialogs.ProgressDialogFragment
import com.valravel.mspredictor.presentation.feedback.FeedbackPresenter
import com.valravel.mspredictor.view.closeable.CloseableView
import com.valravel.mspredictor.ui.fragment.base.BaseErrorFragment
import com.valravel.mspredictor.ui.utils.common.addOnTextChangeListener
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class FeedbackFragment : BaseErrorFragment(), CloseableView {

    /**
     * Koin resolves this lazily on first use, which is the first submit click, and passes this
     * fragment in as the presenter's view.
     */
    private val viewModel: FeedbackPresenter by inject { parametersOf(this) }
    private var loadingDialog: ProgressDialogFragment? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_feedback, container, false)
    }

    override fun showData() {
        showLoadingDialog()
    }

    override fun close() {
        hideLoadingDialog()
        findNavController().navigateUp()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<TextInputLayout>(R.id.tilMessage).hint = getString(R.string.hint_feedback_hint)
        // A new dialog is built each time the view is created. Until then it is null, so the show
        // and hide calls before it are no-ops.
        loadingDialog = ProgressDialogFragment.newInstance(getString(R.string.hint_loading))

        setupMessageInput()
    }

    override fun showEmpty() {
        Toast.makeText(context, R.string.error_unknown, Toast.LENGTH_SHORT).show()
        hideLoadingDialog()
    }

    private fun setupMessageInput() {
        view!!.findViewById<TextInputEditText>(R.id.etMessage).addOnTextChangeListener { _, s ->
            val btnSubmit = view!!.findViewById<Button>(R.id.btnSubmit)
            // The button is disabled again whenever the field is cleared. Any character, including
            // a lone space, counts as non-empty.
            btnSubmit.isEnabled = s.isNotEmpty()
        }

        view!!.findViewById<Button>(R.id.btnSubmit).setOnClickListener {
            val etMessage = view!!.findViewById<TextInputEditText>(R.id.etMessage)
            // The text is sent exactly as typed, with no trimming.
            viewModel.sendMessage(etMessage.text.toString())
        }
    }

    private fun showLoadingDialog() {
        // The fragment's simple class name is used as the dialog tag in the parent fragment
        // manager.
        loadingDialog?.show(parentFragmentManager, FeedbackFragment::class.java.simpleName)
    }

    private fun hideLoadingDialog() {
        loadingDialog?.dismiss()
    }
}

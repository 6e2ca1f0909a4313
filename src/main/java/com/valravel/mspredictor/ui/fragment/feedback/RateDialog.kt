/*
 * Shows a rating bottom sheet that branches on the chosen star rating. More than three stars leads
 * to a thanks state with a button that opens the store listing and dismisses the sheet. Three or
 * fewer leads to an improve state with a message field sent through the FeedbackPresenter. The
 * presenter receives this dialog as its view and reports back through showData, showEmpty and
 * close. It is disposed when the sheet is dismissed.
 */
package com.valravel.mspredictor.ui.fragment.feedback

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.DialogFragment
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputEditText
import com.valravel.mspredictor.R
import com.valravel.mspredictor.presentation.feedback.FeedbackPresenter
import com.valravel.mspredictor.view.closeable.CloseableView
import com.valravel.mspredictor.ui.utils.common.addOnTextChangeListener
import com.valravel.mspredictor.ui.utils.common.gone
import com.valravel.mspredictor.ui.utils.common.visible
import com.valravel.mspredictor.ui.utils.views.RatingBarVector
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class RateDialog : BottomSheetDialogFragment(), CloseableView {

    private val viewModel: FeedbackPresenter by inject { parametersOf(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only takes effect because it runs in onCreate, before the framework builds the dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_rate, container, false)
    }

    override fun showData() {
        // Shows the loading state: only the progress bar stays visible while the message is being
        // sent.
        view!!.findViewById<ProgressBar>(R.id.pbLoading).visible()
        view!!.findViewById<Group>(R.id.groupRate).gone()
        view!!.findViewById<TextView>(R.id.tvTitle).gone()
        view!!.findViewById<Group>(R.id.groupImprove).gone()
    }

    override fun close() {
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The presenter is disposed before the superclass finishes dismissing, so no further
        // callbacks are expected after this.
        viewModel.dispose()
        super.onDismiss(dialog)
    }

    override fun showEmpty() {
        Toast.makeText(context, R.string.error_unknown, Toast.LENGTH_SHORT).show()
        // Hides the progress bar and brings back the message form, so the text can be resubmitted.
        view!!.findViewById<ProgressBar>(R.id.pbLoading).gone()
        showImproveState()
    }

    fun setupListeners() {
        view!!.findViewById<RatingBarVector>(R.id.rbRate).setOnRatingBarChangeListener { _, rating, _ ->
            if (rating > 3) {
                showThanksState()
            } else {
                showImproveState()
            }
        }

        view!!.findViewById<TextInputEditText>(R.id.etMessage).addOnTextChangeListener { _, s ->
            val btnSubmit = view!!.findViewById<Button>(R.id.btnSubmit)
            // Submit is enabled only while the message field holds at least one character.
            btnSubmit.isEnabled = s.isNotEmpty()
        }

        view!!.findViewById<Button>(R.id.btnRate).setOnClickListener {
            openPlayStore()
            // The sheet is dismissed right after the store intent is started.
            close()
        }

        view!!.findViewById<Button>(R.id.btnSubmit).setOnClickListener {
            val etMessage = view!!.findViewById<TextInputEditText>(R.id.etMessage)
            viewModel.sendMessage(etMessage.text.toString())
        }
    }

    private fun showImproveState() {
        // Must run before the visibility changes, because beginDelayedTransition records the
        // current layout and animates toward the next one.
        beginTransition()
        view!!.findViewById<Group>(R.id.groupRate).gone()
        view!!.findViewById<TextView>(R.id.tvTitle).gone()
        view!!.findViewById<Group>(R.id.groupImprove).visible()
    }

    private fun showThanksState() {
        beginTransition()
        view!!.findViewById<Group>(R.id.groupRate).gone()
        view!!.findViewById<Group>(R.id.groupThanks).visible()
        // The title text is changed here rather than hidden, unlike in the improve and loading
        // states.
        view!!.findViewById<TextView>(R.id.tvTitle).setText(R.string.title_rate_thanks)
    }

    private fun beginTransition() {
        view?.let {
            // If the root view is not a ViewGroup, the visibility changes still happen, just
            // without animation.
            if (it is ViewGroup) {
                val transition: TransitionSet = AutoTransition().also {
                    it.setDuration(200L)
                }
                TransitionManager.beginDelayedTransition(it, transition)
            }
        }
    }

    private fun openPlayStore() = context?.packageName?.let {
        val playIntent = Intent(Intent.ACTION_VIEW)
        // Builds a market URI from this app's package name, with the current time in milliseconds
        // appended as the t query parameter.
        playIntent.data = Uri.parse("market://details?id=$it&t=${System.currentTimeMillis()}")

        // If the context is null, the let block is skipped and no intent is started.
        startActivity(playIntent)
    }
}

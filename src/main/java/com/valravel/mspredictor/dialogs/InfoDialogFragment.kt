/*
 * Shows a dialog with a body text and one button, which the user can't dismiss with back or an
 * outside touch. newInstance stores both string resource ids in the arguments and the click
 * callback in a field. onCreate turns the ids into strings, and onViewCreated later puts them into
 * the inflated layout and wires the button. onResume stretches the window to full width each time
 * the dialog resumes.
 */
package com.valravel.mspredictor.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import com.valravel.mspredictor.R

class InfoDialogFragment : DialogFragment() {

    private var bodyText: String? = null
    private var buttonText: String? = null
    private var onUpdateClick: ((DialogFragment) -> Unit)? = null

    private fun readArguments() {
        // The value is null only when no arguments Bundle was set at all, since Bundle.getInt
        // returns 0 for a missing key.
        val bodyResId = getArguments()?.getInt(EXTRA_BODY_TEXT)
        val buttonResId = getArguments()?.getInt(EXTRA_BTN_TEXT)
        require(bodyResId != null && buttonResId != null) {
            "use newInstance method for create InfoDialogFragment"
        }
        // The ids are resolved here, in onCreate, so that onViewCreated, which runs later, finds
        // the texts ready.
        bodyText = getString(bodyResId)
        buttonText = getString(buttonResId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        readArguments()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_fragment_info, container, false)
    }

    override fun onResume() {
        super.onResume()

        // Stretch the dialog to the full screen width
        val window = getDialog()?.window
        window?.let {
            it.attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Assigning the attributes back pushes the changed width to the window, because
            // changing the returned object alone doesn't.
            it.attributes = it.attributes
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bodyText is already filled by readArguments, because onCreate runs before the view is
        // created.
        getView()!!.findViewById<TextView>(R.id.tvUpdateAppHint).text = bodyText
        getView()!!.findViewById<Button>(R.id.btnUpdate).run {
            text = buttonText
            setOnClickListener {
                // Without a click handler the button just closes the dialog
                onUpdateClick?.invoke(this@InfoDialogFragment) ?: dismiss()
            }

        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val contentView = View.inflate(getActivity(), R.layout.dialog_fragment_info, null)
        // The dialog uses the R.style.DialogFragment theme.
        return Dialog(getActivity()!!, R.style.DialogFragment).apply {
            setContentView(contentView)
        }
    }

    companion object {

        private const val EXTRA_BODY_TEXT = "com.valravel.predictor.ui.dialog.extra.body_text"
        private const val EXTRA_BTN_TEXT = "com.valravel.predictor.ui.dialog.extra.btn_text"

        fun newInstance(
            @StringRes bodyText: Int, @StringRes buttonText: Int,
            onUpdateClick: ((DialogFragment) -> Unit)?
        ): InfoDialogFragment {
            return InfoDialogFragment().apply {
                // The callback stays only in this field, since a lambda can't go into the
                // arguments Bundle.
                this.onUpdateClick = onUpdateClick
                setArguments(Bundle().apply {
                    putInt(EXTRA_BODY_TEXT, bodyText)
                    putInt(EXTRA_BTN_TEXT, buttonText)
                })
            }
        }
    }

}

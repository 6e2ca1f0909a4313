/*
 * Shows a dialog with an optional message that the user can't cancel. newInstance keeps the text
 * in a field, and onViewCreated writes it into tvDialogText. When the text is null, that view
 * keeps whatever the layout defines.
 */
package com.valravel.mspredictor.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.valravel.mspredictor.R

class ProgressDialogFragment : DialogFragment() {

    private var text: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_fragment_progress, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        text?.let {
            getView()!!.findViewById<TextView>(R.id.tvDialogText).text = it
        }
    }

    companion object {

        fun newInstance(text: String?): ProgressDialogFragment {
            return ProgressDialogFragment().apply {
                this.text = text
            }
        }

    }
}

package com.valravel.mspredictor.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.valravel.mspredictor.R
import com.valravel.mspredictor.ViewIds

class ProgressDialogFragment : DialogFragment() {

    /**
     * Kept only in a field set by newInstance; nothing is stored in a Bundle.
     */
    private var text: String? = null

    override fun O1(savedInstanceState: Bundle?) {
        super.O1(savedInstanceState)
        w3(false)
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
        // A null text leaves whatever the layout already shows in tvDialogText.
        text?.let {
            r1()!!.findViewById<TextView>(ViewIds.tvDialogText).text = it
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

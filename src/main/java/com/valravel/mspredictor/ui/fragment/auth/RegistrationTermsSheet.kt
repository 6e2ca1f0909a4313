package com.valravel.mspredictor.ui.fragment.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valravel.mspredictor.R

class RegistrationTermsSheet : BottomSheetDialogFragment() {

    companion object Factory {

        // The action runs after the sheet is dismissed via the proceed button
        fun create(acceptAction: () -> Unit) = RegistrationTermsSheet().apply {
            this.acceptAction = acceptAction
        }
    }

    /**
     * Set only through create and not kept in arguments, so it exists only on the instance that
     * create returned; a sheet that the system recreates has none and closes.
     */
    private lateinit var acceptAction: () -> Unit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_registration_terms, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::acceptAction.isInitialized) return dismiss()

        requireView().findViewById<Button>(R.id.btnProceed).setOnClickListener {
            // The sheet is dismissed before the action runs.
            dismiss()
            acceptAction()
        }
    }
}

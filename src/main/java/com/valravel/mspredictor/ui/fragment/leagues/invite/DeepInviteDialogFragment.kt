/*
 * Shows a bottom sheet asking whether to join a named league, with the name filled into a string
 * template. Tapping the join button runs the supplied callback once and then closes the sheet.
 */
package com.valravel.mspredictor.ui.fragment.leagues.invite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valravel.mspredictor.R

/**
 * Built through create, which sets both lateinit fields that onViewCreated and the join click
 * read. A sheet that the system recreates has neither and closes.
 */
class DeepInviteDialogFragment : BottomSheetDialogFragment() {
    private lateinit var mJoinCallback: () -> Unit

    private lateinit var mLeagueName: String

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_deep_invite, container, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Only mJoinCallback is checked, because create assigns both fields in the same apply
        // block, so mLeagueName is set whenever the callback is.
        if (!::mJoinCallback.isInitialized) return dismiss()
        view.findViewById<TextView>(R.id.tvTitle).apply {
            text = getString(R.string.template_deep_join, mLeagueName)
        }
        view.findViewById<Button>(R.id.btnJoin).setOnClickListener {
            // The callback runs before dismiss, so it executes while the sheet is still attached.
            mJoinCallback()
            dismiss()
        }
    }

    companion object Factory {
        fun create(
            leagueName: String,
            joinCallback: () -> Unit
        ): DeepInviteDialogFragment {
            return DeepInviteDialogFragment().apply {
                this.mJoinCallback = joinCallback
                this.mLeagueName = leagueName
            }
        }
    }
}

package com.valravel.mspredictor.ui.fragment.leagues.invite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valravel.mspredictor.R

class InviteToLeagueDialogFragment : BottomSheetDialogFragment() {

    private lateinit var mCallback: (LeagueShareAction) -> Unit

    /**
     * Each option calls the callback, if set, once and then closes the sheet, so one tap yields at
     * most one action.
     */
    private fun notifyCallback(action: LeagueShareAction) {
        if (::mCallback.isInitialized) {
            mCallback.invoke(action)
        }
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_invite_to_league, container, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<LinearLayout>(R.id.containerCopy).setOnClickListener {
            notifyCallback(LeagueShareAction.COPY)
        }
        view.findViewById<LinearLayout>(R.id.containerShare).setOnClickListener {
            notifyCallback(LeagueShareAction.SHARE)
        }
        view.findViewById<LinearLayout>(R.id.containerInvite).setOnClickListener {
            notifyCallback(LeagueShareAction.INVITE)
        }
    }

    companion object Factory {
        /**
         * mCallback is assigned only here. Build instances through create, or taps only close the
         * sheet without reporting an action.
         */
        fun create(callback: (LeagueShareAction) -> Unit): InviteToLeagueDialogFragment {
            return InviteToLeagueDialogFragment().apply {
                this.mCallback = callback
            }
        }
    }
}

/*
 * A bottom sheet with two choices that both report the stored race id back to the caller and then
 * close. Tapping containerNew passes load = false and tapping containerUpdate passes load = true;
 * both go through invokeCallback.
 */
package com.valravel.mspredictor.ui.fragment.races

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valravel.mspredictor.R
import kotlinx.android.synthetic.main.dialog_make_prediction.*

private typealias MakePredictionCallback = (raceId: Int, load: Boolean) -> Unit

/**
 * Instances come from create(), which sets the callback and race id. A dialog that the system
 * recreates has no callback and closes.
 */
class MakePredictionDialog : BottomSheetDialogFragment() {

    private lateinit var mCallback: MakePredictionCallback
    /**
     * Stays -1 until create() assigns it, and is handed to the callback unchanged.
     */
    private var raceId = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.dialog_make_prediction, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dismiss() returns Unit, so returning its result ends the method before either click
        // listener is attached.
        if (!::mCallback.isInitialized) return dismiss()

        containerNew.setOnClickListener {
            invokeCallback(load = false)
        }
        containerUpdate.setOnClickListener {
            invokeCallback(load = true)
        }
    }

    /**
     * Shared by both rows: it first passes the stored race id and the row's flag to the callback,
     * then closes the sheet.
     */
    private fun invokeCallback(load: Boolean) {
        mCallback(raceId, load)
        dismiss()
    }

    companion object {
        fun create(raceId: Int, callback: MakePredictionCallback): MakePredictionDialog {
            return MakePredictionDialog().apply {
                this.mCallback = callback
                this.raceId = raceId
            }
        }
    }
}

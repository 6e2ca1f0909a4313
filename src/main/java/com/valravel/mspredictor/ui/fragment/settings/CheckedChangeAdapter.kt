/*
 * Adapts a Kotlin lambda to CompoundButton.OnCheckedChangeListener, passing each checked-state
 * change and its button to that lambda.
 */
package com.valravel.mspredictor.ui.fragment.settings

import android.widget.CompoundButton

class CheckedChangeAdapter(private val func: (v: CompoundButton, checked: Boolean) -> Unit) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        func(buttonView, isChecked)
    }
}

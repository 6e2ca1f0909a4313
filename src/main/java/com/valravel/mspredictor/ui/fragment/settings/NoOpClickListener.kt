/*
 * A click listener whose onClick does nothing, shared through one companion instance.
 */
package com.valravel.mspredictor.ui.fragment.settings

import android.view.View

internal class NoOpClickListener : View.OnClickListener {

    override fun onClick(v: View?) {}

    companion object {
        val INSTANCE = NoOpClickListener()
    }
}

/*
 * Gives every item the same spacing on all four sides, so neighbouring items end up two spacings
 * apart while the list edges get one.
 */
package com.valravel.mspredictor.adapter.event.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class UniformSpacingDecoration(
    private val spacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        with(outRect) {
            left = spacing
            right = spacing
            top = spacing
            bottom = spacing
        }
    }
}

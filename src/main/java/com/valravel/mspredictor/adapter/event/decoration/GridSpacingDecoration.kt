/*
 * Gives grid items offsets so that every column ends up the same width while the gaps between
 * columns equal spacing. The first offset adapter positions, such as headers, get none.
 */
package com.valravel.mspredictor.adapter.event.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val includeEdge: Boolean,
    private val offset: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Positions before the offset get no spacing
        val position = parent.getChildAdapterPosition(view) - offset

        if (position >= 0) {
            val column = position % spanCount

            if (includeEdge) {
                // With spanCount 3 and spacing 12, columns 0, 1 and 2 get left 12, 8, 4 and right
                // 4, 8, 12, so each inner gap is 4+8=12 and both outer edges are 12.
                outRect.left = spacing - column * spacing / spanCount
                outRect.right = (column + 1) * spacing / spanCount
                if (position < spanCount) {
                    outRect.top = spacing
                }
                outRect.bottom = spacing
            } else {
                // With the same numbers and no edges, the columns get left 0, 4, 8 and right 8, 4,
                // 0, which gives inner gaps of 12 and no outer margin.
                outRect.left = column * spacing / spanCount
                outRect.right = spacing - (column + 1) * spacing / spanCount
                if (position >= spanCount) {
                    outRect.top = spacing
                }
            }
        } else {
            outRect.left = 0
            outRect.right = 0
            outRect.top = 0
            outRect.bottom = 0
        }
    }
}

package app.ui.holders

import android.view.View
import c.h.a.h_2

abstract class ContainerViewHolderDelegate : h_2<ContainerViewHolder>() {

    /**
     * Every item view given to g is wrapped in a ContainerViewHolder.
     */
    override fun g(itemView: View) =
        ContainerViewHolder(itemView)
}

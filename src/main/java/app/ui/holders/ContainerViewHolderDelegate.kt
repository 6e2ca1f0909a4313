package app.ui.holders

import android.view.View
import com.xwray.groupie.Item

abstract class ContainerViewHolderDelegate : Item<ContainerViewHolder>() {

    /**
     * Every item view given to createViewHolder is wrapped in a ContainerViewHolder.
     */
    override fun createViewHolder(itemView: View) =
        ContainerViewHolder(itemView)
}

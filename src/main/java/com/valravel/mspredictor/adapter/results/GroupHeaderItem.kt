/*
 * A section header whose title is a string resource formatted with optional arguments. Its action
 * button appears only when an action is given.
 */
package com.valravel.mspredictor.adapter.results

import android.view.View
import androidx.annotation.StringRes
import app.ui.holders.ContainerViewHolder
import app.ui.holders.ContainerViewHolderDelegate
import com.valravel.mspredictor.R
import com.valravel.mspredictor.ui.utils.common.gone
import com.valravel.mspredictor.ui.utils.common.visible
import kotlinx.android.synthetic.main.item_profile_group_header.view.*

class GroupHeaderItem(
    @StringRes private val titleRes: Int,
    private val formatArgs: Array<Any> = arrayOf(),
    private val action: (() -> Unit)? = null
) : ContainerViewHolderDelegate() {

    override fun getLayout(): Int = R.layout.item_profile_group_header

    override fun bind(viewHolder: ContainerViewHolder, position: Int) {
        viewHolder.itemView.run {
            // The arguments are spread into getString's varargs and fill the resource's
            // placeholders in order.
            tvTitle.text = context.getString(titleRes, *formatArgs)
            // setOnClickListener returns Unit, so the elvis branch runs only when action is null,
            // and then it hides the button.
            action?.let {
                btnAction.visible()
                btnAction.setOnClickListener(GroupHeaderClickListener(it))
            } ?: btnAction.gone()
        }
    }

    private class GroupHeaderClickListener(
        private val action: () -> Unit
    ) : View.OnClickListener {

        override fun onClick(view: View?) {
            action()
        }
    }
}

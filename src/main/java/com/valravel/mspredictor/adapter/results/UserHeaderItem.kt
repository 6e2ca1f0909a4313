/*
 * Builds the profile header: an avatar with large rounded corners, the username, and the country
 * flag when the user's country has an image. bind can only reveal the flag and unbind hides it
 * again, so on a recycled view each bind starts with the flag hidden.
 */
package com.valravel.mspredictor.adapter.results

import com.xwray.groupie.Item
import app.ui.holders.ContainerViewHolder
import app.ui.holders.ContainerViewHolderDelegate
import com.valravel.domain.model.users.User
import com.valravel.mspredictor.R
import com.valravel.mspredictor.ui.utils.GlideRequestsFactory
import com.valravel.mspredictor.ui.utils.common.gone
import com.valravel.mspredictor.ui.utils.common.intoWithRounding
import com.valravel.mspredictor.ui.utils.common.visible
import kotlinx.android.synthetic.main.item_profile_header.view.*

class UserHeaderItem(
    private val user: User
) : ContainerViewHolderDelegate() {

    override fun getLayout(): Int = R.layout.item_profile_header

    override fun hasSameContentAs(item: Item<*>?): Boolean = item is UserHeaderItem && item.user == user

    override fun isSameAs(item: Item<*>?): Boolean = item is UserHeaderItem && item.user.id == user.id

    override fun bind(viewHolder: ContainerViewHolder, position: Int) {
        viewHolder.itemView.run {
            GlideRequestsFactory.withView(this)
                .load(user.image?.defaultQuality)
                .intoWithRounding(ivAvatar, R.dimen.large_round_radius)
            // The flag is shown only when the country has an image. bind never hides it here.
            user.country?.image?.defaultQuality?.let {
                ivFlag.visible()
                // Loads the same non-null URL that the let just checked, using the small radius
                // that flags also get in RaceItem.
                GlideRequestsFactory.withView(this).load(user.country?.image?.defaultQuality)
                    .intoWithRounding(ivFlag, R.dimen.small_round_radius)
            }
            tvName.text = user.username
        }
    }

    override fun unbind(viewHolder: ContainerViewHolder) {
        viewHolder.itemView.run {
            super.unbind(viewHolder)
            // Without this, a holder last bound to a user with a flag would still show that flag
            // for a user whose country has no image.
            ivFlag.gone()
        }
    }
}

/*
 * A profile row that hosts a nested three-column grid of achievement items, built from the list
 * given at construction.
 */
package com.valravel.mspredictor.adapter.results

import androidx.recyclerview.widget.GridLayoutManager
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Item
import app.ui.holders.ContainerViewHolder
import app.ui.holders.ContainerViewHolderDelegate
import com.valravel.domain.model.Achievement
import com.valravel.mspredictor.R
import com.valravel.mspredictor.shared.adapter.achievement.AchievementItem
import kotlinx.android.synthetic.main.item_profile_achievements.view.*

class AchievementsItem(
    private val items: List<Achievement>
) : ContainerViewHolderDelegate() {

    override fun getLayout(): Int = R.layout.item_profile_achievements

    // Built once per item, so each bind reattaches the same adapter; a different list needs a new
    // AchievementsItem.
    private val adapter = GroupAdapter<ContainerViewHolder>()
        .apply { update(items.map { AchievementItem(it) }) }

    override fun hasSameContentAs(item: Item<*>?): Boolean = item is AchievementsItem && item.items == items

    // Compares the whole list, exactly as hasSameContentAs does.
    override fun isSameAs(item: Item<*>?): Boolean = item is AchievementsItem && item.items == items

    override fun bind(viewHolder: ContainerViewHolder, position: Int) {
        viewHolder.itemView.run {
            gvAchievements.adapter = adapter
            // Replaced on every bind with a fresh three-span manager, so a recycled view never
            // keeps the previous one.
            gvAchievements.layoutManager = GridLayoutManager(context, 3)
        }
    }
}

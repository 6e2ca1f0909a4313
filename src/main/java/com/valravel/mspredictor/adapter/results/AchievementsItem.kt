package com.valravel.mspredictor.adapter.results

import androidx.recyclerview.widget.GridLayoutManager
import c.h.a.d_2
import c.h.a.h_2
import app.ui.holders.a_2
import app.ui.holders.b_2
import com.valravel.domain.model.Achievement
import com.valravel.mspredictor.R
import com.valravel.mspredictor.shared.adapter.achievement.AchievementItem
import kotlinx.android.synthetic.main.item_profile_achievements.view.*

class AchievementsItem(
    private val items: List<Achievement>
) : b_2() {

    override fun j(): Int = R.layout.item_profile_achievements

    // Built once per item, so every bind attaches this same adapter to the grid.
    private val adapter = d_2<a_2>()
        .apply { V(items.map { AchievementItem(it) }) }

    override fun m(item: h_2<*>?): Boolean = item is AchievementsItem && item.items == items

    // Compares the whole list, exactly as m does.
    override fun q(item: h_2<*>?): Boolean = item is AchievementsItem && item.items == items

    override fun b(viewHolder: a_2, position: Int) {
        viewHolder.itemView.run {
            gvAchievements.adapter = adapter
            // Lays the achievements out in three columns.
            gvAchievements.layoutManager = GridLayoutManager(context, 3)
        }
    }
}

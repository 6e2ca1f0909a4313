/*
 * Binds one achievement to a list row: its title, a logo loaded by Glide from the image's original
 * variant, and a stack count badge when the count is above one. Diffing keys on the achievement
 * id, while content equality compares the whole achievement.
 */
package com.valravel.mspredictor.shared.adapter.achievement

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.valravel.domain.model.Achievement
import com.valravel.mspredictor.R
import com.valravel.mspredictor.ui.utils.common.gone
import com.valravel.mspredictor.ui.utils.common.visible
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class AchievementItem(private val achievement: Achievement) : Item() {

    override fun getLayout(): Int {
        return R.layout.item_profile_achievement
    }

    override fun hasSameContentAs(other: com.xwray.groupie.Item<*>): Boolean {
        return other is AchievementItem && other.achievement == this@AchievementItem.achievement
    }

    override fun isSameAs(other: com.xwray.groupie.Item<*>): Boolean {
        return other is AchievementItem && other.achievement.id == this@AchievementItem.achievement.id
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val view = viewHolder.itemView
        view.findViewById<TextView>(R.id.tvTitle).text = achievement.title
        Glide.with(view.context)
            .load(achievement.image?.original)
            .into(view.findViewById<ImageView>(R.id.ivAchievementLogo))
        // A count of 0 or 1 leaves the badge hidden, and a count of 3 shows "3". This branch only
        // ever turns the badge on, so unbind must hide it, or a recycled row would keep the
        // previous achievement's count.
        if (achievement.stacks > 1) {
            view.findViewById<TextView>(R.id.tvStacks).text = achievement.stacks.toString()
            view.findViewById<TextView>(R.id.tvStacks).visible()
        }
    }

    override fun unbind(viewHolder: GroupieViewHolder) {
        val view = viewHolder.itemView
        super.unbind(viewHolder)
        view.findViewById<TextView>(R.id.tvStacks).gone()
    }

}

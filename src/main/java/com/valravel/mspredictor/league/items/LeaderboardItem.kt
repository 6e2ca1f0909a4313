/*
 * Binds one league member to a leaderboard row: avatar, name, current rank with a trend arrow,
 * country flag, points, accuracy and a last-race summary. bind changes some views in one direction
 * only, hiding the divider and showing the flag, and unbind puts them back. A recycled row
 * therefore needs unbind to run before the next bind. The two diff checks match rows by member id
 * and redraw a row only when the member itself differs.
 */
package com.valravel.mspredictor.league.items

import android.annotation.SuppressLint
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.xwray.groupie.Item
import app.ui.holders.ContainerViewHolder
import app.ui.holders.ContainerViewHolderDelegate
import com.valravel.domain.model.leagues.Member
import com.valravel.mspredictor.R
import com.valravel.mspredictor.ui.utils.common.PositionFormatter
import com.valravel.mspredictor.ui.utils.common.gone
import com.valravel.mspredictor.ui.utils.common.setCircleImage
import com.valravel.mspredictor.ui.utils.common.setImageRounding
import com.valravel.mspredictor.ui.utils.common.visible
import kotlinx.android.synthetic.main.item_league_leaderboard.view.*

open class LeaderboardItem(
    val member: Member,
    @ColorRes
    private val backgroundColor: Int?
) : ContainerViewHolderDelegate() {

    @LayoutRes
    override fun getLayout(): Int = R.layout.item_league_leaderboard

    @SuppressLint("SetTextI18n")
    override fun bind(viewHolder: ContainerViewHolder, position: Int) {
        with(viewHolder.itemView) {
            ivAvatar.setCircleImage(member.image)
            tvName.text = member.username
            // Without a background color the background is cleared to 0
            val color = backgroundColor?.let {
                ContextCompat.getColor(context, it)
            } ?: 0
            setBackgroundColor(color)
            // The divider is only hidden here and never shown again; unbind restores it for the next
            // binding.
            if (backgroundColor != null) {
                divider.gone()
            }
            // A rank of 0 shows as a dash; for example, rank 0 gives "-" and rank 3 gives "3".
            tvPosition.text = member.statistics.rank.takeIf { it != 0 }?.toString() ?: "-"
            ivPosition.setImageResource(positionIcon())
            // The flag is shown only when both country and its image are non-null; unbind hides it
            // again.
            member.country?.image?.let { flag ->
                ivFlag.setImageRounding(flag, roundRadius = R.dimen.small_round_radius)
                ivFlag.visible()
            }
            with(member.statistics) {
                ivRaceFlag.setImageRounding(lastRaceCountry?.image, roundRadius = R.dimen.small_round_radius)
                pointsView.points = member.statistics.points
                // toInt drops the fraction, so an accuracy of 87.9 is shown as 87.
                tvAccuracy.text = context.getString(R.string.accuracy_view_template, accuracy.toInt())
                // For lastRaceRank 2 and lastRacePoints 18, this is the text PositionFormatter
                // returns for 2, a space, then the plural string for 18, which is also passed as
                // the format argument.
                val lastRaceStats = PositionFormatter.format(lastRaceRank) +
                        " " + resources.getQuantityString(R.plurals.last_race_stats_plurals, lastRacePoints, lastRacePoints)
                tvStats.text = lastRaceStats
            }
        }
    }

    // super.unbind runs first, then the one-way changes from bind are undone.
    override fun unbind(viewHolder: ContainerViewHolder) {
        with(viewHolder.itemView) {
            super.unbind(viewHolder)
            ivFlag.gone()
            divider.visible()
        }
    }

    override fun hasSameContentAs(other: Item<*>): Boolean =
        other is LeaderboardItem && other.member == member

    // Only ids are compared here, while hasSameContentAs needs the whole member to be equal.
    override fun isSameAs(other: Item<*>): Boolean =
        other is LeaderboardItem && other.member.id == member.id

    // A rank larger than lastRaceRank picks the up icon and a smaller one picks the down icon.
    // Equal ranks give the id 0, so no arrow resource is chosen. For example, rank 5 against
    // lastRaceRank 3 gives ic_up_position.
    private fun positionIcon(): Int = when {
        member.statistics.rank > member.statistics.lastRaceRank -> R.drawable.ic_up_position
        member.statistics.rank < member.statistics.lastRaceRank -> R.drawable.ic_down_position
        else -> 0
    }
}

/*
 * Binds a league to a list row showing its image, name, member count, optional statistics, and
 * membership and privacy icons. bind only makes the optional views visible, and unbind hides them
 * again, so the two must pair on each reuse of a row view. Because the class is open, subclasses
 * can extend this binding.
 */
package com.valravel.mspredictor.league.items

import androidx.annotation.LayoutRes
import com.xwray.groupie.Item
import app.ui.holders.ContainerViewHolder
import app.ui.holders.ContainerViewHolderDelegate
import com.valravel.domain.model.leagues.League
import com.valravel.domain.model.leagues.LeagueType
import com.valravel.mspredictor.R
import com.valravel.mspredictor.ui.utils.common.gone
import com.valravel.mspredictor.ui.utils.common.setImageRounding
import com.valravel.mspredictor.ui.utils.common.visible
import kotlinx.android.synthetic.main.item_league.view.*

open class LeagueItem(
    val league: League
) : ContainerViewHolderDelegate() {

    @LayoutRes
    override fun getLayout(): Int = R.layout.item_league

    override fun bind(viewHolder: ContainerViewHolder, position: Int) {
        with(viewHolder.itemView) {
            ivLeagueImage.setImageRounding(
                league.image,
                roundRadius = R.dimen.large_round_radius
            )
            tvLeagueName.text = league.name
            // countMembers is passed twice, once to choose the plural form and once as the format
            // argument; for example, 1 selects the singular text showing 1.
            tvMembersCount.text = resources.getQuantityString(
                R.plurals.league_members_plurals, league.countMembers, league.countMembers
            )
            // The statistics block is only made visible when statistics is non-null; unbind hides it
            // again.
            league.statistics?.let { statistics ->
                containerStatistics.visible()
                // The current rank goes to pointsView.position, and the last-race values go to the
                // separate last-result view. A null lastRaceCountry passes a null image.
                pointsView.points = statistics.points
                pointsView.position = statistics.rank
                leagueLastResultView.points = statistics.lastRacePoints
                leagueLastResultView.rank = statistics.lastRaceRank
                leagueLastResultView.setImage(statistics.lastRaceCountry?.image)
            }
            // These icons are only ever made visible here; unbind sets them gone before reuse.
            if (league.permissions.isMember) {
                ivMyLeagueIcon.visible()
            }
            if (league.type == LeagueType.PRIVATE) {
                ivPrivateLeagueIcon.visible()
            }
        }
    }

    // Both hasSameContentAs and isSameAs compare the whole league with ==, so any changed field makes them false.
    override fun hasSameContentAs(other: Item<*>): Boolean =
        other is LeagueItem && other.league == league

    // Because identity uses full equality, a league whose points change counts as a different row,
    // not as the same row with new content.
    override fun isSameAs(other: Item<*>): Boolean =
        other is LeagueItem && other.league == league

    // super.unbind runs before the two icons and the statistics block are hidden.
    override fun unbind(viewHolder: ContainerViewHolder) {
        with(viewHolder.itemView) {
            super.unbind(viewHolder)
            ivMyLeagueIcon.gone()
            ivPrivateLeagueIcon.gone()
            containerStatistics.gone()
        }
    }
}

/*
 * Calendar row for one race: flag, name and upper-cased date. For the PAST calendar type it also
 * fills and shows the points, rank and accuracy group. unbind hides that group again, so bind only
 * ever has to show it.
 */
package com.valravel.mspredictor.races.items

import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.xwray.groupie.Item
import app.ui.holders.ContainerViewHolder
import app.ui.holders.ContainerViewHolderDelegate
import com.valravel.domain.model.races.Race
import com.valravel.mspredictor.R
import com.valravel.mspredictor.presentation.presenter.races.CalendarType
import com.valravel.mspredictor.ui.utils.GlideRequestsFactory
import com.valravel.mspredictor.ui.utils.RaceDates
import com.valravel.mspredictor.ui.utils.common.gone
import com.valravel.mspredictor.ui.utils.common.intoWithRounding
import com.valravel.mspredictor.ui.utils.common.visible
import com.valravel.mspredictor.ui.utils.views.AccuracyView
import com.valravel.mspredictor.ui.utils.views.PointsView
import java.util.Locale

class RaceCalendarItem(val race: Race, private val calendarType: CalendarType) :
    ContainerViewHolderDelegate() {

    override fun getLayout(): Int = R.layout.item_race_calendar

    /**
     * calendarType takes part in both comparisons, so the same race listed under two calendar
     * types counts as two distinct rows.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is RaceCalendarItem
                && other.race == race
                && other.calendarType == calendarType
    }

    /**
     * Unlike hasSameContentAs, this compares only the race id and the calendar type, not the whole race.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is RaceCalendarItem
                && other.race.id == race.id
                && other.calendarType == calendarType
    }

    override fun bind(viewHolder: ContainerViewHolder, position: Int) {
        with(viewHolder.itemView) {
            GlideRequestsFactory
                .withView(this)
                .load(race.country.image?.defaultQuality)
                .intoWithRounding(findViewById(R.id.ivFlag), R.dimen.small_round_radius)

            findViewById<TextView>(R.id.tvRaceName).text = race.name

            findViewById<TextView>(R.id.tvRaceDate).text = RaceDates
                .formatRaceDate(race.startAt)
                .toUpperCase(Locale.US)

            // Only the PAST type touches the result views. Every other type leaves groupResult as
            // unbind last set it.
            if (calendarType == CalendarType.PAST) {
                findViewById<PointsView>(R.id.pointsView).points = race.statistics.points
                // The race's rank is shown as the points view's position.
                findViewById<PointsView>(R.id.pointsView).position = race.statistics.rank
                findViewById<AccuracyView>(R.id.accuracyView).accuracy =
                    race.statistics.accuracy.toInt()
                findViewById<Group>(R.id.groupResult).visible()
            }
        }
    }

    /**
     * bind only ever shows the result group. Hiding it here keeps a reused view from showing past
     * results on a non-past row.
     */
    override fun unbind(viewHolder: ContainerViewHolder) {
        // The parent's unbind runs first, then the group is hidden ready for the next item.
        super.unbind(viewHolder)
        with(viewHolder.itemView) {
            findViewById<Group>(R.id.groupResult).gone()
        }
    }
}

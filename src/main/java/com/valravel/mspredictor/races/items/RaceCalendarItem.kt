package com.valravel.mspredictor.races.items

import android.widget.TextView
import androidx.constraintlayout.widget.Group
import c.h.a.h_2
import app.ui.holders.a_2
import app.ui.holders.b_2
import com.valravel.domain.model.races.Race
import com.valravel.mspredictor.R
import com.valravel.mspredictor.ViewIds
import com.valravel.mspredictor.presentation.presenter.races.CalendarType
import com.valravel.mspredictor.ui.utils.GlideApp
import com.valravel.mspredictor.ui.utils.RaceDates
import com.valravel.mspredictor.ui.utils.common.gone
import com.valravel.mspredictor.ui.utils.common.intoWithRounding
import com.valravel.mspredictor.ui.utils.common.visible
import com.valravel.mspredictor.ui.utils.views.AccuracyView
import com.valravel.mspredictor.ui.utils.views.PointsView
import java.util.Locale

/**
 * One calendar row. The same race under a different calendar type counts as a different item.
 */
class RaceCalendarItem(val race: Race, private val calendarType: CalendarType) :
    b_2() {

    override fun j(): Int = R.layout.item_race_calendar

    override fun m(other: h_2<*>): Boolean {
        return other is RaceCalendarItem
                && other.race == race
                && other.calendarType == calendarType
    }

    /**
     * Unlike m, this compares only the race id and the calendar type, not the whole race.
     */
    override fun q(other: h_2<*>): Boolean {
        return other is RaceCalendarItem
                && other.race.id == race.id
                && other.calendarType == calendarType
    }

    override fun b(viewHolder: a_2, position: Int) {
        with(viewHolder.a) {
            GlideApp
                .with(this)
                .load(race.country.image?.defaultQuality)
                .intoWithRounding(findViewById(ViewIds.ivFlag), R.dimen.small_round_radius)

            findViewById<TextView>(ViewIds.tvRaceName).text = race.name

            // Uppercased with Locale.US so the device locale's casing rules cannot change the
            // text.
            findViewById<TextView>(ViewIds.tvRaceDate).text = RaceDates
                .formatRaceDate(race.startAt)
                .toUpperCase(Locale.US)

            if (calendarType == CalendarType.PAST) {
                findViewById<PointsView>(ViewIds.pointsView).points = race.statistics.points
                findViewById<PointsView>(ViewIds.pointsView).position = race.statistics.position
                findViewById<AccuracyView>(ViewIds.accuracyView).accuracy =
                    race.statistics.accuracy.toInt()
                findViewById<Group>(ViewIds.groupResult).visible()
            }
        }
    }

    /**
     * b only ever shows the result group. Hiding it here keeps a reused view from showing past
     * results on a non-past row.
     */
    override fun t(viewHolder: a_2) {
        super.t(viewHolder)
        with(viewHolder.a) {
            findViewById<Group>(ViewIds.groupResult).gone()
        }
    }
}

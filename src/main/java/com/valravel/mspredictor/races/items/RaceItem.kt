package com.valravel.mspredictor.races.items

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import c.h.a.h_2
import app.ui.holders.a_2
import app.ui.holders.b_2
import com.valravel.domain.model.races.Race
import com.valravel.mspredictor.R
import com.valravel.mspredictor.ViewIds
import com.valravel.mspredictor.ui.utils.GlideApp
import com.valravel.mspredictor.ui.utils.RaceDates
import com.valravel.mspredictor.ui.utils.common.gone
import com.valravel.mspredictor.ui.utils.common.intoWithRounding
import com.valravel.mspredictor.ui.utils.common.visible
import com.valravel.mspredictor.ui.utils.views.AccuracyView
import com.valravel.mspredictor.ui.utils.views.PointsView
import java.util.Locale

/**
 * Past-race row. m compares the whole race, while q compares only its id.
 */
class RaceItem(val race: Race) : b_2() {

    override fun j(): Int = R.layout.item_race

    override fun m(other: h_2<*>): Boolean {
        return other is RaceItem && other.race == race
    }

    override fun q(other: h_2<*>): Boolean {
        return other is RaceItem && other.race.id == race.id
    }

    override fun b(viewHolder: a_2, position: Int) {
        with(viewHolder.a) {
            GlideApp
                .with(this)
                .load(race.image?.defaultQuality)
                .into(findViewById<ImageView>(ViewIds.ivRacePreview))

            GlideApp
                .with(this)
                .load(race.country.image?.defaultQuality)
                .intoWithRounding(findViewById(ViewIds.ivFlag), R.dimen.flag_round_radius)

            GlideApp
                .with(this)
                .load(race.circuitImage?.defaultQuality)
                .into(findViewById<ImageView>(ViewIds.ivCircuit))

            findViewById<TextView>(ViewIds.tvRaceName).text = race.name

            // Uppercased with Locale.US so the device locale's casing rules cannot change the
            // text.
            findViewById<TextView>(ViewIds.tvRaceDate).text = RaceDates
                .formatRaceDate(race.startAt)
                .toUpperCase(Locale.US)

            findViewById<ConstraintLayout>(ViewIds.containerPointsAccuracy).visible()

            // Each branch sets both the stats block and the button, so a reused view never keeps
            // the other race's state.
            if (!race.isPredictionExist) {
                findViewById<ConstraintLayout>(ViewIds.containerPointsAccuracy).gone()
                findViewById<Button>(ViewIds.btnViewResult).visible()
                // The button hands the click to the row view, so it does whatever tapping the row
                // does.
                findViewById<Button>(ViewIds.btnViewResult).setOnClickListener(ViewResultListener(this))
            } else {
                findViewById<AccuracyView>(ViewIds.accuracyView).accuracy =
                    race.statistics.accuracy.toInt()
                findViewById<PointsView>(ViewIds.pointsView).points = race.statistics.points
                findViewById<ConstraintLayout>(ViewIds.containerPointsAccuracy).visible()
                findViewById<Button>(ViewIds.btnViewResult).gone()
            }
        }
    }

    // Forwards the click to the whole item view.
    class ViewResultListener(private val targetView: View) : View.OnClickListener {
        override fun onClick(v: View?) {
            // callOnClick runs only the row's own listener. If none is attached, nothing happens.
            targetView.callOnClick()
        }
    }
}

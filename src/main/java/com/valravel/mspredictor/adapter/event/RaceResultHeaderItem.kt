/*
 * Fills the race result header: the race name, the formatted start date, a rounded country flag
 * loaded through Glide, and optional points and accuracy. The race info block is hidden when
 * hideRaceInfo is set, which defaults to false. Both conditional parts set visibility on every
 * branch, so a reused holder never keeps the previous race's state.
 */
package com.valravel.mspredictor.adapter.event

import android.view.View
import android.widget.TextView
import app.ui.holders.ContainerViewHolder
import app.ui.holders.ContainerViewHolderDelegate
import com.valravel.domain.model.races.Race
import com.valravel.mspredictor.R
import com.valravel.mspredictor.ui.utils.GlideRequestsFactory
import com.valravel.mspredictor.ui.utils.RaceDates
import com.valravel.mspredictor.ui.utils.common.gone
import com.valravel.mspredictor.ui.utils.common.intoWithRounding
import com.valravel.mspredictor.ui.utils.common.visible
import com.valravel.mspredictor.ui.utils.views.AccuracyView
import com.valravel.mspredictor.ui.utils.views.PointsView

class RaceResultHeaderItem(
        private val race: Race,
        private val hideRaceInfo: Boolean = false
) : ContainerViewHolderDelegate() {

    override fun getLayout(): Int = R.layout.item_race_result_header

    override fun bind(viewHolder: ContainerViewHolder, index: Int) {

        with(viewHolder.itemView) {
            val containerRaceInfo = findViewById<View>(R.id.containerRaceInfo)
            if (hideRaceInfo) {
                containerRaceInfo.gone()
            } else containerRaceInfo.visible()

            findViewById<TextView>(R.id.tvRaceName).text = race.name
            findViewById<TextView>(R.id.tvRaceDate).text = RaceDates.formatRaceDate(race.startAt)

            // A null country image gives Glide a null model; the flag is rounded with the flag
            // round radius resource.
            GlideRequestsFactory.withView(this)
                    .load(race.country.image?.defaultQuality)
                    .intoWithRounding(findViewById(R.id.ivFlag), R.dimen.flag_round_radius)


            // Points and accuracy appear only when a prediction exists. Accuracy goes through
            // toInt because the view's accuracy property takes an Int.
            if (race.isPredictionExist) {
                findViewById<PointsView>(R.id.pointsView).visible()
                findViewById<AccuracyView>(R.id.accuracyView).visible()
                findViewById<PointsView>(R.id.pointsView)
                        .points = race.statistics.points
                findViewById<AccuracyView>(R.id.accuracyView)
                        .accuracy = race.statistics.accuracy.toInt()
            } else {
                findViewById<PointsView>(R.id.pointsView).gone()
                findViewById<AccuracyView>(R.id.accuracyView).gone()
            }
        }
    }


}

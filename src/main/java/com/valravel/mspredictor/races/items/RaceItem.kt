/*
 * Binds a past-race row with preview, flag and circuit images, name and upper-cased date. It then
 * picks one of two states from isPredictionExist. With a prediction, it fills and shows points and
 * accuracy and hides the view-result button. Without one, it hides the stats and shows the button,
 * whose tap is forwarded to the row's own click listener through ViewResultListener.
 */
package com.valravel.mspredictor.races.items

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.xwray.groupie.Item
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
import java.util.Locale

/**
 * Past-race row. hasSameContentAs compares the whole race, while isSameAs compares only its id.
 */
class RaceItem(val race: Race) : ContainerViewHolderDelegate() {

    override fun getLayout(): Int = R.layout.item_race

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is RaceItem && other.race == race
    }

    override fun isSameAs(other: Item<*>): Boolean {
        return other is RaceItem && other.race.id == race.id
    }

    override fun bind(viewHolder: ContainerViewHolder, position: Int) {
        with(viewHolder.itemView) {
            // Unlike the current-race row, the preview here is not rounded. Only the flag is.
            GlideRequestsFactory
                .withView(this)
                .load(race.image?.defaultQuality)
                .into(findViewById<ImageView>(R.id.ivRacePreview))

            GlideRequestsFactory
                .withView(this)
                .load(race.country.image?.defaultQuality)
                .intoWithRounding(findViewById(R.id.ivFlag), R.dimen.flag_round_radius)

            GlideRequestsFactory
                .withView(this)
                .load(race.circuitImage?.defaultQuality)
                .into(findViewById<ImageView>(R.id.ivCircuit))

            findViewById<TextView>(R.id.tvRaceName).text = race.name

            // Locale.US fixes the case mapping no matter what locale the device uses.
            findViewById<TextView>(R.id.tvRaceDate).text = RaceDates
                .formatRaceDate(race.startAt)
                .toUpperCase(Locale.US)

            // Shown by default before the branch, which hides it again when there is no
            // prediction.
            findViewById<ConstraintLayout>(R.id.containerPointsAccuracy).visible()

            // With no prediction there are no stats to show, so the button takes their place.
            if (!race.isPredictionExist) {
                findViewById<ConstraintLayout>(R.id.containerPointsAccuracy).gone()
                findViewById<Button>(R.id.btnViewResult).visible()
                // A fresh listener bound to this row view is attached on every bind.
                findViewById<Button>(R.id.btnViewResult).setOnClickListener(ViewResultListener(this))
            } else {
                // The stats are filled only in this branch. Rows without a prediction never read
                // statistics.
                findViewById<AccuracyView>(R.id.accuracyView).accuracy =
                    race.statistics.accuracy.toInt()
                findViewById<PointsView>(R.id.pointsView).points = race.statistics.points
                findViewById<ConstraintLayout>(R.id.containerPointsAccuracy).visible()
                findViewById<Button>(R.id.btnViewResult).gone()
            }
        }
    }

    // Forwards the click to the whole item view.
    class ViewResultListener(private val targetView: View) : View.OnClickListener {
        /**
         * callOnClick runs whatever listener the row view has without the usual click feedback. If
         * the row has none, the tap does nothing.
         */
        override fun onClick(v: View?) {
            targetView.callOnClick()
        }
    }
}

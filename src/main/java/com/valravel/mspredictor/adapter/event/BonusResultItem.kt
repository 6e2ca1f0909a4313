/*
 * Renders one earned bonus as a list row. bind fills the icon, name and points from the single
 * Bonus given to the constructor, so showing a different bonus needs a new item rather than a
 * rebind with other data.
 */
package com.valravel.mspredictor.adapter.event

import android.widget.ImageView
import android.widget.TextView
import app.ui.holders.ContainerViewHolder
import app.ui.holders.ContainerViewHolderDelegate
import com.valravel.domain.model.predictions.Bonus
import com.valravel.mspredictor.R
import com.valravel.mspredictor.ui.utils.common.setImage
import com.valravel.mspredictor.ui.utils.views.PointsView

class BonusResultItem(
        private val bonus: Bonus
) : ContainerViewHolderDelegate() {

    override fun getLayout(): Int = R.layout.item_prediction_result_bonus

    override fun bind(viewHolder: ContainerViewHolder, index: Int) {

        with(viewHolder.itemView) {
            val ivBonusIcon = findViewById<ImageView>(R.id.ivBonusIcon)
            ivBonusIcon.setImage(bonus.image)

            findViewById<TextView>(R.id.tvBonusName).text = bonus.name

            // PointsView takes the value through its points property, and how the number is drawn
            // is left to that view.
            with (findViewById<PointsView>(R.id.pointsView)) {
                points = bonus.points
            }
        }
    }
}

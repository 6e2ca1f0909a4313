/*
 * Displays a league result as a points label, an optional rank and a rounded flag image in an
 * inflated layout. Each setter writes straight into its child view, which is found through an
 * id-keyed cache that fills on first lookup.
 */
package com.valravel.mspredictor.ui.utils.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valravel.domain.model.Image
import com.valravel.mspredictor.R
import com.valravel.mspredictor.ui.utils.common.PositionFormatter
import com.valravel.mspredictor.ui.utils.common.gone
import com.valravel.mspredictor.ui.utils.common.setImageRounding
import com.valravel.mspredictor.ui.utils.common.visible
import java.util.HashMap

class LeagueLastResultView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    var points = 0
        set(value) {
            field = value
            findCachedView<TextView>(R.id.tvPoints).text = context.getString(R.string.last_league_result_template, value)
        }

    /**
     * Null and 0 both hide the rank label; any other value makes it visible again and shows
     * PositionFormatter's text for that value.
     */
    var rank: Int? = null
        set(value) {
            field = value
            if (value == null || value == 0) {
                findCachedView<TextView>(R.id.tvRank).gone()
            } else {
                findCachedView<TextView>(R.id.tvRank).visible()
                findCachedView<TextView>(R.id.tvRank).text = PositionFormatter.format(value)
            }
        }

    init {
        init()
    }

    private fun init() {
        inflate(context, R.layout.layout_league_last_result, this)
    }

    /**
     * Null is passed on unchanged to setImageRounding; the corner radius comes from the
     * small_round_radius dimension.
     */
    fun setImage(image: Image?) {
        findCachedView<ImageView>(R.id.ivFlag).setImageRounding(image, R.dimen.small_round_radius)
    }

    private var viewCache: HashMap<Int, View?>? = null

    fun <T : View?> findCachedView(id: Int): T {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // An id that is not found stays a null entry and is looked up again on the next call.
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById<View>(id)
            viewCache!![id] = view
        }
        @Suppress("UNCHECKED_CAST")
        return view as T
    }
}

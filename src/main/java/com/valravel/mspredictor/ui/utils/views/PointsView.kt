/*
 * Shows points with an optional icon, a position label and a bonuses label. The constructor
 * inflates the layout, then applies the text colour, text size, icon visibility and tint, and a
 * tint on the container background, all from styled attributes. After that, the three properties
 * only update their own child views through the id-keyed cache.
 */
package com.valravel.mspredictor.ui.utils.views

import android.content.Context
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valravel.mspredictor.R
import com.valravel.mspredictor.ui.utils.common.PositionFormatter
import com.valravel.mspredictor.ui.utils.common.gone
import com.valravel.mspredictor.ui.utils.common.visible
import java.util.HashMap

class PointsView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * Null and 0 hide the position label; for example, 3 shows the label with PositionFormatter's
     * text for 3.
     */
    var position: Int? = null
        set(value) {
            field = value
            if (value == null || value == 0) {
                findCachedView<TextView>(R.id.tvPosition).gone()
            } else {
                findCachedView<TextView>(R.id.tvPosition).visible()
                findCachedView<TextView>(R.id.tvPosition).text = PositionFormatter.format(value)
            }
        }

    var points = 0
        set(value) {
            field = value
            findCachedView<TextView>(R.id.tvPoints).text = value.toString()
        }

    /**
     * A value of 0 hides the label, so a zero bonus is never shown as text; any other value,
     * including a negative one, is shown as plain digits.
     */
    var bonuses = 0
        set(value) {
            field = value
            if (value == 0) {
                findCachedView<TextView>(R.id.tvBonuses).gone()
            } else {
                findCachedView<TextView>(R.id.tvBonuses).visible()
                findCachedView<TextView>(R.id.tvBonuses).text = value.toString()
            }
        }

    init {
        init()

        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.PointsView, 0, 0)
        // Attribute index 1 defaults to 0, a fully transparent colour, so when it is unset both
        // the text and the SRC_IN icon tint are invisible.
        findCachedView<TextView>(R.id.tvPoints).setTextColor(typedArray.getColor(1, 0))
        // getDimension already returns pixels, so the size is applied in PX units to avoid scaling
        // it a second time.
        findCachedView<TextView>(R.id.tvPoints).setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimension(0, resources.getDimension(R.dimen.default_points_view_text_size)))
        if (typedArray.getBoolean(3, true)) {
            findCachedView<ImageView>(R.id.ivPoints).visible()
            findCachedView<ImageView>(R.id.ivPoints).colorFilter = PorterDuffColorFilter(typedArray.getColor(1, 0), PorterDuff.Mode.SRC_IN)
        } else {
            findCachedView<ImageView>(R.id.ivPoints).gone()
        }
        // SRC_ATOP tints the background with attribute index 2 while keeping the background's own
        // shape and transparency.
        findCachedView<ConstraintLayout>(R.id.mainContainer).background.setColorFilter(PorterDuffColorFilter(typedArray.getColor(2, 0), PorterDuff.Mode.SRC_ATOP))
        typedArray.recycle()
    }

    private fun init() {
        inflate(context, R.layout.layout_points, this)
    }

    private var viewCache: HashMap<Int, View?>? = null

    fun <T : View?> findCachedView(id: Int): T {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById<View>(id)
            viewCache!![id] = view
        }
        @Suppress("UNCHECKED_CAST")
        return view as T
    }
}

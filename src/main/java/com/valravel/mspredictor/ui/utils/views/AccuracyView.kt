/*
 * Shows an accuracy value as a progress bar plus a formatted label inside an inflated layout. Each
 * assignment to accuracy pushes the number to both the bar and the label, and can swap the bar's
 * drawable by band. Styled attributes set the label colour and whether band drawables are used.
 * Child views are found once through an id-keyed cache.
 */
package com.valravel.mspredictor.ui.utils.views

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valravel.mspredictor.R
import java.util.HashMap

class AccuracyView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * Read from styled attribute index 1 (default true) only after init() has already set accuracy
     * to 0, so that first update runs with this still false.
     */
    private var useProgressDrawable = false

    var accuracy = 0
        set(value) {
            field = value
            updateProgress()
            updateText()
        }

    init {
        init()

        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.AccuracyView, 0, 0)
        findCachedView<TextView>(R.id.tvAccuracy)
            .setTextColor(typedArray.getColor(0, Color.BLACK))
        useProgressDrawable = typedArray.getBoolean(1, true)
        typedArray.recycle()
    }

    private fun init() {
        inflate(context, R.layout.layout_prediction_accuracy, this)

        accuracy = 0
    }

    private fun updateText() {
        findCachedView<TextView>(R.id.tvAccuracy).text = context.getString(R.string.accuracy_view_template, accuracy)
    }

    private fun updateProgress() {
        findCachedView<ProgressBar>(R.id.pbAccuracy).progress = accuracy

        if (useProgressDrawable) {
            findCachedView<ProgressBar>(R.id.pbAccuracy).progressDrawable = getBackgroundForAccuracy(accuracy)
        }
    }

    @Suppress("DEPRECATION")
    private fun getBackgroundForAccuracy(accuracy: Int): Drawable {
        // Bands are inclusive: 35 gives the middle drawable, while anything above 40, and also any
        // negative value, falls to the high one.
        return when (accuracy) {
            in 0..20 -> resources.getDrawable(R.drawable.bg_accuracy_low_pb, context.theme)
            in 21..40 -> resources.getDrawable(R.drawable.bg_accuracy_middle_pb, context.theme)
            else -> resources.getDrawable(R.drawable.bg_accuracy_high_pb, context.theme)
        }
    }

    /**
     * A null lookup result is stored, but it still counts as a miss, so an id absent from the
     * layout is searched again on every call.
     */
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

    private var viewCache: HashMap<Int, View?>? = null
}

/*
 * Lists event icons, one inflated item per Event, and keeps a shared background colour for them,
 * read from styled attribute index 0 with colorBlack as the default.
 */
package com.valravel.mspredictor.ui.utils.views

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.valravel.domain.model.Event
import com.valravel.mspredictor.R
import com.valravel.mspredictor.ui.utils.common.setImage

class EventsView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * Changing it recolours the root of every existing child, while addEventView applies the
     * colour to the icon view inside each new item.
     */
    var eventBackgroundColor = Color.WHITE
        set(value) {
            field = value
            for (i in 0 until childCount) {
                getChildAt(i).setBackgroundColor(eventBackgroundColor)
            }
        }

    init {
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.EventsView, 0, 0)
        eventBackgroundColor = typedArray.getColor(0, ContextCompat.getColor(context, R.color.colorBlack))
        typedArray.recycle()
    }

    private fun addEventView(event: Event) {
        val view = LayoutInflater.from(context).inflate(R.layout.item_driver_special_event, this, false)
        view.findViewById<ImageView>(R.id.ivSpecialEventIcon).setImage(event.image)
        view.findViewById<ImageView>(R.id.ivSpecialEventIcon).setBackgroundColor(eventBackgroundColor)
        addView(view)
    }

    /**
     * Null clears the view and leaves it empty; otherwise the old children are replaced by new
     * items in list order.
     */
    fun setEvents(events: List<Event>?) {
        removeAllViews()
        events?.let {
            removeAllViews()
            it.forEach { event ->
                addEventView(event)
            }
        }
    }
}

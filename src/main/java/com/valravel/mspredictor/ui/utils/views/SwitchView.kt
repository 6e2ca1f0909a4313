/*
 * Wraps a material switch with a title and a hint taken from styled attributes at index 1 and 0.
 * Enabled and checked state are read from and written to the inner switch, not this container.
 * Children are found once through an id-keyed cache.
 */
package com.valravel.mspredictor.ui.utils.views

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.switchmaterial.SwitchMaterial
import com.valravel.mspredictor.R
import java.util.HashMap

class SwitchView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    init {
        init()

        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.SwitchView, 0, 0)
        findCachedView<TextView>(R.id.tvTitle).text = typedArray.getString(1)
        findCachedView<TextView>(R.id.tvHint).text = typedArray.getString(0)
        typedArray.recycle()
    }

    private fun init() {
        inflate(context, R.layout.layout_switch, this)
    }

    /**
     * super is not called, so the container's own enabled flag keeps its earlier value and only
     * the switch changes.
     */
    override fun setEnabled(enabled: Boolean) {
        findCachedView<SwitchMaterial>(R.id.switchNotification).isEnabled = enabled
    }

    override fun isEnabled(): Boolean {
        return findCachedView<SwitchMaterial>(R.id.switchNotification).isEnabled
    }

    var isChecked: Boolean
        set(value) {
            findCachedView<SwitchMaterial>(R.id.switchNotification).isChecked = value
        }
        get() {
            return findCachedView<SwitchMaterial>(R.id.switchNotification).isChecked
        }

    /**
     * Uses a click listener, so setting isChecked in code never calls onCheck. On a user tap,
     * isChecked is read after the switch has toggled, giving the new state. A later call replaces
     * the previous listener.
     */
    fun setListener(onCheck: (SwitchView, Boolean) -> Unit) {
        findCachedView<SwitchMaterial>(R.id.switchNotification).setOnClickListener {
            onCheck(this, isChecked)
        }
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

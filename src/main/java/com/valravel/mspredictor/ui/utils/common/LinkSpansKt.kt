/*
 * Turns a whole char sequence into one clickable blue link with no underline. makeLinkSpannable
 * attaches a ClickableSpan, then calls setColor to add a color span over the same range. The
 * TextView that shows the result needs a link movement method for clicks to arrive.
 */
package com.valravel.mspredictor.ui.utils.common

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.valravel.mspredictor.R

fun CharSequence.makeLinkSpannable(
    context: Context,
    listener: (View) -> Unit
): SpannableString {
    val ssb = SpannableString(this)
    ssb.setSpan(
        object : ClickableSpan() {
            override fun onClick(widget: View) {
                listener.invoke(widget)
            }

            override fun updateDrawState(ds: TextPaint) {
                // The super call applies the default link color and underline, and only the
                // underline is turned off afterwards.
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        },
        0,
        this.length,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
    // This covers the same 0 to length range as the click span, so every character is blue; an
    // empty sequence gets zero-length spans.
    ssb.setColor(
        0,
        this.length,
        ContextCompat.getColor(context, R.color.colorBlue)
    )
    return ssb
}

fun SpannableString.setColor(start: Int, end: Int, color: Int) =
    this.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

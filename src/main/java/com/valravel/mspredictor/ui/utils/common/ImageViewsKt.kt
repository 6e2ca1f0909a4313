/*
 * Adds view helpers: an EditText text-change hook, and loaders that put an Image's defaultQuality
 * URL into an ImageView as it is, cropped to a circle, or with rounded corners. Each loader picks
 * its request source with useOkHttp. True goes through GlideRequestsFactory and false through
 * plain Glide.with, and both branches then get the same transformation and target. A null Image
 * means the request loads a null model.
 */
package com.valravel.mspredictor.ui.utils.common

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.annotation.DimenRes
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import com.valravel.domain.model.Image
import com.valravel.mspredictor.R
import com.valravel.mspredictor.listener.TextChangeWatcher
import com.valravel.mspredictor.ui.utils.GlideRequestsFactory

fun EditText.addOnTextChangeListener(listener: (Int, String) -> Unit) =
    addTextChangedListener(object : TextChangeWatcher(this.id, listener) {})

fun ImageView.setCircleImage(value: Image?, useOkHttp: Boolean = true) {
    (if (useOkHttp) GlideRequestsFactory.withContext(context).load(value?.defaultQuality) else Glide.with(context).load(value?.defaultQuality))
        .centerCropCircle()
        .into(this)
}

/**
 * glideListener may be null; it is passed to listener either way.
 */
fun ImageView.setImage(value: Image?, glideListener: RequestListener<Drawable>? = null, useOkHttp: Boolean = true) {
    (if (useOkHttp) GlideRequestsFactory.withContext(context).load(value?.defaultQuality).listener(glideListener)
    else Glide.with(context).load(value?.defaultQuality).listener(glideListener))
        .into(this)
}

/**
 * Defaults to the app's default_round_radius dimension, which intoWithRounding converts to pixels.
 */
fun ImageView.setImageRounding(
    value: Image?,
    @DimenRes roundRadius: Int = R.dimen.default_round_radius,
    useOkHttp: Boolean = true,
) {
    if (useOkHttp) {
        GlideRequestsFactory.withContext(context).load(value?.defaultQuality).intoWithRounding(this, roundRadius)
    } else {
        Glide.with(context).load(value?.defaultQuality).intoWithRounding(this, roundRadius)
    }
}

/**
 * INVISIBLE hides the view but keeps its space in the layout, unlike gone(), which also removes
 * that space.
 */
fun View.invisible() {
    this.visibility = View.INVISIBLE
}

fun View.gone() {
    this.visibility = View.GONE
}

fun View.visible() {
    this.visibility = View.VISIBLE
}

/*
 * Adds Glide request helpers that crop an image to a circle, round all four corners, or round only
 * the top two. Each helper applies its transforms to a request builder. The rounding helpers read
 * the radius from a dimension resource, which is already converted to pixels, before the image is
 * loaded into an ImageView. Top rounding chains CenterCrop before TopRoundedTransformation, so the
 * corners are cut on the bitmap after it has been cropped to the view's shape.
 */
package com.valravel.mspredictor.ui.utils.common

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DimenRes
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ViewTarget
import com.valravel.mspredictor.R
import com.valravel.mspredictor.ui.utils.GlideRequestsFactory
import com.valravel.mspredictor.ui.utils.GlideRequestBuilder
import java.nio.charset.Charset

internal val ID_BYTES =
    "com.bumptech.glide.transformations.FitCenterCircleTransformation".toByteArray(Charset.forName("UTF-8"))

fun RequestBuilder<Drawable>.centerCropCircle(): RequestBuilder<Drawable> =
    this.apply(RequestOptions.circleCropTransform())

fun <T : ImageView> RequestBuilder<Drawable>.intoWithRounding(view: T, radius: Int = R.dimen.default_round_radius): ViewTarget<ImageView, Drawable> {
    // getDimension returns pixels for the device density as a float, and toInt truncates it: 7.9px
    // becomes 7.
    val roundingRadiusPx = view.resources.getDimension(radius).toInt()
    return this
        .apply(RequestOptions()
            .transforms(CenterCrop(), RoundedCorners(roundingRadiusPx)))
        .into(view)
}

fun ImageView.setImageTopRounding(url: String?, @DimenRes roundRadius: Int) {
    GlideRequestsFactory
        .withContext(context)
        .load(url)
        .topRounded(context.resources.getDimension(roundRadius))
        .into(this)
}

@SuppressLint("CheckResult")
fun GlideRequestBuilder<Drawable>.topRounded(radius: Float) =
    this.apply(RequestOptions.bitmapTransform(MultiTransformation(CenterCrop(), TopRoundedTransformation(radius))))

/*
 * Adapts Glide to Matisse's ImageEngine so the picker loads its images and thumbnails through
 * Glide. Each method builds RequestOptions that resize to the requested dimensions and
 * centre-crop, then loads the given Uri into the ImageView. Full-size loads run at high priority.
 * Thumbnails add the supplied placeholder and are decoded as bitmaps.
 */
package com.valravel.mspredictor.ui.picker

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.zhihu.matisse.engine.ImageEngine
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions

class ImageLoader : ImageEngine {

    override fun loadGifImage(
        context: Context,
        width: Int,
        height: Int,
        imageView: ImageView,
        uri: Uri
    ) {
        // override fixes the decoded size to the requested box and centerCrop fills it by trimming
        // the longer side; a 400x300 frame in a 200x200 box scales to about 267x200, then crops to
        // 200x200.
        val requestOptions = RequestOptions()
            .override(width, height)
            .priority(Priority.HIGH)
            .centerCrop()

        // asGif() forces GIF decoding. loadImage() applies the same options without it, so there Glide
        // picks the resource type.
        Glide
            .with(context)
            .asGif()
            .load(uri)
            .apply(requestOptions)
            .into(imageView)
    }

    override fun loadImage(
        context: Context,
        width: Int,
        height: Int,
        imageView: ImageView,
        uri: Uri
    ) {
        val requestOptions = RequestOptions()
            .override(width, height)
            .priority(Priority.HIGH)
            .centerCrop()

        Glide
            .with(context)
            .load(uri)
            .apply(requestOptions)
            .into(imageView)
    }

    override fun loadGifThumbnail(
        context: Context,
        size: Int,
        placeholder: Drawable,
        imageView: ImageView,
        uri: Uri
    ) {
        // Thumbnails are square, using size for both sides, and the placeholder shows until the
        // load finishes.
        val requestOptions = RequestOptions()
            .override(size, size)
            .centerCrop()
            .placeholder(placeholder)

        // asBitmap decodes the GIF as a single still frame, so its thumbnail does not animate.
        Glide
            .with(context)
            .asBitmap()
            .load(uri)
            .apply(requestOptions)
            .into(imageView)
    }

    override fun loadThumbnail(
        context: Context,
        size: Int,
        placeholder: Drawable,
        imageView: ImageView,
        uri: Uri
    ) {
        val requestOptions = RequestOptions()
            .override(size, size)
            .centerCrop()
            .placeholder(placeholder)

        // Same request as loadGifThumbnail, so every thumbnail is a plain Bitmap whatever the
        // source format.
        Glide
            .with(context)
            .asBitmap()
            .load(uri)
            .apply(requestOptions)
            .into(imageView)
    }
}

/*
 * A Glide bitmap transformation that rounds only the top two corners of an image. transform paints
 * the source, through a shader, into a pooled ARGB_8888 bitmap of the same size.
 * drawRoundedTopRect then draws a rounded rectangle and a plain one over its lower part. The disk
 * cache key combines the fixed ID with the radius, so each radius is cached separately.
 */
package com.valravel.mspredictor.ui.utils.common

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class TopRoundedTransformation(private val radius: Float) : BitmapTransformation() {

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // For radius 12f the digest gets ID followed by "12.0", so a 16f instance produces a
        // different key.
        messageDigest.update("$ID$radius".toByteArray(Key.CHARSET))
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        val bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)
        // Alpha is enabled so the areas outside the curved top corners stay transparent.
        bitmap.setHasAlpha(true)
        val canvas = Canvas(bitmap)
        val paint = Paint().apply {
            isAntiAlias = true
            // Both rectangles lie inside width by height, so the shader maps source pixels one to
            // one and CLAMP's edge repeating is never reached.
            shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        drawRoundedTopRect(canvas, paint, width.toFloat(), height.toFloat())
        return bitmap
    }

    // The plain rect below the top radius covers the rounded bottom corners.
    private fun drawRoundedTopRect(canvas: Canvas, paint: Paint, width: Float, height: Float) {
        canvas.drawRoundRect(RectF(0f, 0f, width, height), radius, radius, paint)
        // Example for a 200x100 bitmap with radius 12: the rounded rectangle fills 200x100 with
        // four curved corners, and this rectangle, from y=12 to 100, squares off the bottom two.
        canvas.drawRect(RectF(0f, radius, width, height), paint)
    }

    companion object {
        private const val ID = "com.valravel.mspredictor.ui.utils.extensions.GlideExtension.1"
    }
}

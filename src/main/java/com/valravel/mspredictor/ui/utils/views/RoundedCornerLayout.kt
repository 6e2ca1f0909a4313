/*
 * Draws its children with the corners masked to the small_round_radius dimension. Each draw
 * renders the children into an offscreen bitmap, applies a cached alpha mask with a CLEAR transfer
 * mode, then copies the result onto the real canvas. The mask is rebuilt only when the size
 * changes, and any failure falls back to the plain FrameLayout drawing.
 */
package com.valravel.mspredictor.ui.utils.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import com.valravel.mspredictor.R

class RoundedCornerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    private val layerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    private var cornerRadius = 0F
    /**
     * Kept across frames and recycled before it is replaced, so a mask of an old size is never
     * reused.
     */
    private var cachedMask: Bitmap? = null

    init {
        cornerRadius = resources.getDimension(R.dimen.small_round_radius)

        // Layouts skip draw() unless this is cleared
        setWillNotDraw(false)
    }

    @SuppressLint("WrongThread")
    private fun createMask(width: Int, height: Int): Bitmap {
        val mask = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8)
        val canvas = Canvas(mask)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        // Paint whole canvas white == opaque
        paint.color = Color.WHITE
        canvas.drawRect(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            paint
        )

        // Clear the rounded inner area so only the corners stay opaque
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        canvas.drawRoundRect(
            RectF(0f, 0f, width.toFloat(), height.toFloat()),
            cornerRadius,
            cornerRadius,
            paint
        )

        return mask
    }

    @SuppressLint("WrongThread")
    override fun draw(canvas: Canvas) {
        try {
            // A new ARGB bitmap is allocated on every draw; at zero width or height createBitmap
            // throws, and the catch below turns that into a normal draw.
            val offscreenBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val offscreenCanvas = Canvas(offscreenBitmap)
            super.draw(offscreenCanvas)

            // Create mask per size change and cache it
            if (cachedMask == null || cachedMask!!.width != width ||
                cachedMask!!.height != height) {
                cachedMask?.recycle()
                cachedMask = createMask(width, height)
            }

            // Draw bitmap through mask
            offscreenCanvas.drawBitmap(cachedMask!!, 0f, 0f, clearPaint)
            // layerPaint uses the default SRC_OVER mode, so cleared pixels let whatever lies under
            // the view show through.
            canvas.drawBitmap(offscreenBitmap, 0f, 0f, layerPaint)
        } catch (e: Throwable) {
            super.draw(canvas)
        }
    }

    /**
     * Only requests a new layout; the mask size check in draw handles the new dimensions.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        requestLayout()
    }

}

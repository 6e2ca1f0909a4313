/*
 * Lets a rating bar draw vector star images by rebuilding its progress drawable at construction.
 * convertDrawable walks wrappers and layer lists, turns vector drawables into bitmaps, and
 * replaces each bitmap with a shape painted by a repeating bitmap shader. The progress layers are
 * clipped so the rating level reveals part of the row. The first bitmap found is kept, and
 * onMeasure uses its width to size the bar to numStars tiles.
 */
package com.valravel.mspredictor.ui.utils.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.VectorDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.graphics.drawable.shapes.Shape
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.graphics.drawable.DrawableWrapper
import com.valravel.mspredictor.R

class RatingBarVector @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.ratingBarStyle) :
    AppCompatRatingBar(context, attrs, defStyleAttr) {

    private var sourceBitmap: Bitmap? = null

    init {
        val d: Drawable = progressDrawable
        progressDrawable = convertDrawable(d, false) as LayerDrawable
    }

    private fun toBitmapDrawable(drawable: Drawable): BitmapDrawable {
        // The two extra pixel columns stay transparent and leave a gap between repeated stars: a
        // 24×24 vector becomes a 26×24 bitmap.
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth + 2, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable.draw(canvas)
        return BitmapDrawable(resources, bitmap)
    }

    /**
     * Only layers with the progress or secondaryProgress id are converted with clip set to true,
     * so those become ClipDrawables driven by the level the bar sets, while the background layer
     * draws at full width.
     */
    private fun convertDrawable(drawable: Drawable, clip: Boolean): Drawable {
        if (drawable is DrawableWrapper) {
            val wrapper = drawable
            val wrapped: Drawable? = wrapper.getWrappedDrawable()
            if (wrapped != null) {
                wrapper.setWrappedDrawable(convertDrawable(wrapped, clip))
            }
        } else if (drawable is LayerDrawable) {
            val numberOfLayers = drawable.numberOfLayers
            val outDrawables = arrayOfNulls<Drawable>(numberOfLayers)
            for (i in 0 until numberOfLayers) {
                val id = drawable.getId(i)
                outDrawables[i] = convertDrawable(
                    drawable.getDrawable(i),
                    id == android.R.id.progress || id == android.R.id.secondaryProgress
                )
            }
            // A fresh LayerDrawable is built, so the layer ids are copied over for the bar to find
            // its progress layers.
            val newDrawable = LayerDrawable(outDrawables)
            for (i in 0 until numberOfLayers) {
                newDrawable.setId(i, drawable.getId(i))
            }
            return newDrawable
        } else if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            if (sourceBitmap == null) {
                sourceBitmap = bitmap
            }
            val shapeDrawable = ShapeDrawable(drawableShape)
            val d: Drawable = shapeDrawable
            // REPEAT tiles the star across the bar's width; CLAMP extends the edge row vertically
            // instead of tiling.
            val bitmapShader =
                BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP)
            shapeDrawable.paint.shader = bitmapShader
            shapeDrawable.paint.colorFilter = drawable.paint.colorFilter
            // Left gravity with horizontal clipping reveals the tiles from the left as the level
            // rises.
            return if (clip) ClipDrawable(d, Gravity.LEFT, ClipDrawable.HORIZONTAL) else d
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (drawable is VectorDrawable) {
                return convertDrawable(toBitmapDrawable(drawable), clip)
            }
        }
        return drawable
    }

    /**
     * A new RoundRectShape with 5-pixel corner radii is created on each access.
     */
    private val drawableShape: Shape
        get() {
            val roundedCorners = floatArrayOf(5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f)
            return RoundRectShape(roundedCorners, null, null)
        }

    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (sourceBitmap != null) {
            // Width is one bitmap per star, so a 26-pixel bitmap with 5 stars asks for 130 pixels;
            // the height measured by super is kept.
            setMeasuredDimension(
                resolveSizeAndState(
                    sourceBitmap!!.width * numStars,
                    widthMeasureSpec,
                    0
                ), measuredHeight
            )
        }
    }
}

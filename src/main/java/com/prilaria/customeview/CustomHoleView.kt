/*
 * Fills its whole area with one color and lets a caller-supplied holeDrawer erase shapes from it,
 * leaving see-through holes. Painting goes to an offscreen ARGB bitmap sized in onSizeChanged, and
 * that bitmap is then drawn onto the view's canvas.
 */
package com.prilaria.customeview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt

class CustomHoleView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defaultStyle: Int = 0
) : View(context, attributeSet, defaultStyle) {

    /**
     * CLEAR erases the pixels that any shape drawn with this paint covers, so holeDrawer cuts
     * holes instead of painting.
     */
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    private var holeCanvas: Canvas? = null
    private var holeBitmap: Bitmap? = null

    var holeDrawer: ((holeCanvas: Canvas, paint: Paint) -> Unit)? = null
        set(value) {
            field = value

            invalidate()
        }

    @ColorInt var drawColor: Int = Color.WHITE

    init {
        // A plain color background becomes the fill color and is removed at runtime so it cannot
        // show through the holes; edit mode keeps it for previews.
        background?.let {
            if (it is ColorDrawable) {
                drawColor = it.color

                if (!isInEditMode) {
                    background = null
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Refilling on every draw restores the areas erased last time before the holes are cut
        // again.
        holeCanvas?.apply { drawColor(drawColor) }
        holeCanvas?.let {
            holeDrawer?.invoke(it, paint)
        }

        holeBitmap?.let {
            canvas.drawBitmap(it, 0f, 0f, null)
        } ?: super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // The old bitmap is detached and recycled before a new one is made. A zero size leaves
        // both null, so onDraw falls back to super.onDraw.
        holeCanvas?.setBitmap(null)
        holeBitmap?.recycle()
        if (w <= 0 || h <= 0) {
            holeBitmap = null
            holeCanvas = null
            return
        }
        holeBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        holeCanvas = Canvas(holeBitmap!!)
    }
}

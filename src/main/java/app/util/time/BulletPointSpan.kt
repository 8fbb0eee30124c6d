package app.util.time

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * Draws a bullet drawable in place of the spanned character, centred on the line's text.
 * [lineSpacing] is the extra spacing the line carries below its text (0 on the last line), left
 * out when centring.
 */
class BulletPointSpan(
    context: Context,
    @DrawableRes drawableRes: Int,
    private val lineSpacing: Int
) : ReplacementSpan() {

    private val drawable = ContextCompat.getDrawable(context, drawableRes)!!.mutate()

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int = drawable.intrinsicWidth

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight
        val textBottom = bottom - lineSpacing
        val drawTop = top + (textBottom - top - height) / 2
        drawable.setBounds(x.toInt(), drawTop, x.toInt() + width, drawTop + height)
        drawable.draw(canvas)
    }
}

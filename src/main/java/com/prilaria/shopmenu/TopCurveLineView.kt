/*
 * Draws a 1dp open stroke along the bottom edge of the view that curves up into both bottom
 * corners. Its color can be replaced with setBorderColor.
 */
package com.prilaria.shopmenu

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

class TopCurveLineView(context: Context, attrs: AttributeSet) :
    View(context, attrs) {

    private val density = resources.displayMetrics.density
    private val strokeWidth = 1f * density
    private val cornerInset = 5f * density

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#F97316")
        style = Paint.Style.STROKE
        this.strokeWidth = this@TopCurveLineView.strokeWidth
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val r = width.toFloat()
        val b = height.toFloat()
        val inset = cornerInset
        // The path is drawn half a stroke inside the edges so the line is not clipped. For
        // example, at density 2 the stroke is 2px, halfStroke is 1px, and each curve rises 10px
        // above the bottom.
        val halfStroke = strokeWidth / 2f

        val path = Path().apply {
            // The path starts on the left edge above the bottom, curves down to the bottom, runs
            // straight across, and curves back up on the right edge.
            moveTo(halfStroke, b - inset)
            quadTo(halfStroke, b - halfStroke, inset, b - halfStroke)
            lineTo(r - inset, b - halfStroke)
            quadTo(r - halfStroke, b - halfStroke, r - halfStroke, b - inset)
        }

        canvas.drawPath(path, paint)
    }

    fun setBorderColor(colorString: String) {
        paint.color = Color.parseColor(colorString)
        // invalidate schedules a redraw so the new color appears.
        invalidate()
    }
}

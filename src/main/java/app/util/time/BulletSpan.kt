/*
 * Draws a filled round bullet in the leading margin of a spanned paragraph and reserves room for
 * it. The margin width and the bullet position both come from the radius and gap passed in. On
 * hardware-accelerated canvases a cached circle path is translated into place; otherwise the
 * circle is drawn directly.
 */
package app.util.time

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

class BulletSpan(private val gapWidth: Int, private val color: Int, private val bulletRadius: Int) : LeadingMarginSpan {
    private var bulletPath: Path? = null

    override fun getLeadingMargin(first: Boolean): Int {
        // The margin is the bullet's diameter plus the gap: radius 4 and gap 8 give 16 pixels.
        return 2 * this.bulletRadius + this.gapWidth
    }

    override fun drawLeadingMargin(canvas: Canvas, paint: Paint, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int, text: CharSequence, start: Int, end: Int, first: Boolean, layout: Layout?) {
        // Only the line where this span begins gets a bullet, so wrapped lines stay indented
        // without a second mark.
        if ((text as Spanned).getSpanStart(this) == start) {
            val style = paint.style
            paint.style = Paint.Style.FILL
            var yPosition: Float
            if (layout != null) {
                val line = layout.getLineForOffset(start)
                // The bullet's centre sits two radii above the baseline of the line holding the
                // span start.
                yPosition = layout.getLineBaseline(line).toFloat() - 2 * bulletRadius
            } else {
                yPosition = ((top + bottom) / 2.0f)
            }

            // dir is -1 for right-to-left text, so the centre moves one radius inward from x in
            // either direction.
            val xPosition = (x + dir * bulletRadius).toFloat()
            if (canvas.isHardwareAccelerated) {
                // The circle path is built once and reused for every line
                if (bulletPath == null) {
                    bulletPath = Path()
                    bulletPath!!.addCircle(0.0f, 0.0f, bulletRadius.toFloat(), Path.Direction.CW)
                }

                canvas.save()
                canvas.translate(xPosition, yPosition)
                canvas.drawPath(bulletPath!!, paint)
                canvas.restore()
            } else {
                canvas.drawCircle(xPosition, yPosition, bulletRadius.toFloat(), paint)
            }

            // The paint is shared with text drawing, so its original style is put back.
            paint.style = style
        }
    }

    companion object
}

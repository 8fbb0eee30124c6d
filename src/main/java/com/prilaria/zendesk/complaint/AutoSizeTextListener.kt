/*
 * Shrinks a TextView's font until its text, or its hint when the text is empty, fits the view's
 * width. The shrinking runs once, on the next global layout. Measuring happens on a copy of the
 * view's Paint. Only the final size is applied to the view.
 */
package com.prilaria.zendesk.complaint

import android.graphics.Paint
import android.util.TypedValue
import android.view.ViewTreeObserver
import android.widget.TextView

class AutoSizeTextListener(
    private val textView: TextView,
    private val activity: CreateGeneralComplaintActivity
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Removing the listener first keeps this to one run per registration. Otherwise the
        // setTextSize call below would trigger another layout and shrink the text again.
        textView.viewTreeObserver.removeOnGlobalLayoutListener(this)

        val textPaint = Paint(textView.paint)
        var textWidth =
            if (textView.text.toString().isEmpty()) textPaint.measureText(textView.hint.toString())
            else textPaint.measureText(textView.text.toString())
        val maxWidth = textView.width.toFloat()
        // The measured width is spread over maxLines. For example, 600px of text with 2 lines and
        // a 250px view (no drawable padding) compares 300 against 250, so the loop shrinks.
        var linesCount = textView.maxLines

        // Shrinks the text one pixel at a time until it fits, stopping once it is below 8sp
        while (maxWidth > 0 && textWidth / linesCount > maxWidth - textView.compoundDrawablePadding) {
            val currentSize = textPaint.textSize
            textPaint.textSize = currentSize - 1
            textWidth =
                if (textView.text.toString().isEmpty()) textPaint.measureText(textView.hint.toString())
                else textPaint.measureText(textView.text.toString())
            val minTextSize =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP,
                    8f,
                    activity.resources.displayMetrics
                )
            if (currentSize < minTextSize) break
        }

        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textPaint.textSize)
    }
}

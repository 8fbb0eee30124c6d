package com.prilaria.utils.widgets

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.ContextThemeWrapper
import android.view.View
import com.prilaria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** The widgets of utils/widgets that the screens' layouts hold, drawn as the screens draw them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WidgetsTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Prilaria)

    private fun View.drawn(w: Int, h: Int): Bitmap {
        measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY))
        layout(0, 0, w, h)
        return Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).also { draw(Canvas(it)) }
    }

    @Test
    fun roundedViewClipsItsChildrenToTheCorners() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(android.R.attr.background, "#00000000")
            .addAttribute(R.attr.rv_cornerRadius, "20px").build()
        val view = RoundedView(context, attrs).apply { addView(View(context).apply { setBackgroundColor(Color.RED) }) }

        val bitmap = view.drawn(100, 100)

        assertEquals(Color.TRANSPARENT, bitmap.getPixel(1, 1))
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(98, 98))
        assertEquals(Color.RED, bitmap.getPixel(50, 50))
        assertEquals(Color.RED, bitmap.getPixel(50, 1))
    }

    @Test
    fun clearTextViewCutsItsTextOutOfItsBackground() {
        val view = ClearTextView(context, null).apply {
            text = "WWW"
            textSize = 40f
            setBackgroundColor(Color.RED)
        }

        val bitmap = view.drawn(300, 120)

        assertEquals(Color.TRANSPARENT, view.currentTextColor)
        assertTrue(view.background is BitmapDrawable)
        assertEquals(Color.RED, bitmap.getPixel(299, 119))
        val pixels = IntArray(300 * 120).also { bitmap.getPixels(it, 0, 300, 0, 0, 300, 120) }
        assertTrue(pixels.any { Color.alpha(it) == 0 })
    }
}

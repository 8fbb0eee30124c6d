package com.prilaria.utils.currency

import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CurrencyFormatterTest {

    @Test
    fun aPrefixTouchingTheDigitsStylesTheAmountItself() {
        val styled = CurrencyFormatter.styleCurrencyPrice(
            RuntimeEnvironment.getApplication(), SpannableString("USD50.00"), "USD",
            12, 32, 24, Typeface.DEFAULT_BOLD, Typeface.DEFAULT
        )

        val sizes = styled.getSpans(0, styled.length, AbsoluteSizeSpan::class.java)
            .map { "${styled.getSpanStart(it)}-${styled.getSpanEnd(it)}:${it.size}" }
        assertEquals(listOf("0-3:12", "3-5:32", "5-8:24"), sizes.sorted())
    }
}

package app.common

import android.text.InputFilter
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NumberRangeFilterTest {

    @Test
    fun aTwoDigitMinimumLetsTheValueBeTypedDigitByDigit() {
        val field = EditText(RuntimeEnvironment.getApplication())
        field.filters = arrayOf<InputFilter>(NumberRangeFilter("10", "99"))

        field.text.append("1")
        field.text.append("5")

        assertEquals("15", field.text.toString())
    }
}

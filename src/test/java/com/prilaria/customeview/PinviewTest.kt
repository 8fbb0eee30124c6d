package com.prilaria.customeview

import android.view.ContextThemeWrapper
import android.widget.EditText
import com.prilaria.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PinviewTest {

    @Test
    fun typingFourDigitsReportsTheCodeOnce() {
        val pin = Pinview(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Prilaria))
        val entered = mutableListOf<Pair<String, Boolean>>()
        pin.setPinViewEventListener(object : Pinview.PinViewEventListener {
            override fun onDataEntered(pinview: Pinview, fromUser: Boolean) {
                entered += pinview.value to fromUser
            }
        })

        "1234".forEachIndexed { i, digit -> (pin.getChildAt(i) as EditText).setText(digit.toString()) }

        assertEquals(listOf("1234" to true), entered)
        pin.clearValue()
        assertEquals("", pin.value)
    }
}

package com.prilaria.ui.util

import android.view.ContextThemeWrapper
import android.view.View
import com.prilaria.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SearchRotatingHintViewTest {

    @Test
    fun typedTextHidesTheHintsAndClearingShowsThem() {
        val view = SearchRotatingHintView(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Prilaria))
        view.attachHintWatcher()
        val hints = listOf(view.findViewById<View>(R.id.static_hint), view.findViewById<View>(R.id.dynamic_hint))

        view.editText!!.setText("milk")
        assertEquals(listOf(View.GONE, View.GONE), hints.map { it!!.visibility })

        view.editText!!.setText("")
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), hints.map { it!!.visibility })
    }
}

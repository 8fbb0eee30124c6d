package com.prilaria.customeview

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.TextView
import app.binding.DialogSelectYearBinding
import com.prilaria.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WheelViewTest {

    @Test
    fun yearWheelShowsTheYearsAndReportsSelectionAndTaps() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Prilaria)
        val wheel = DialogSelectYearBinding.inflate(LayoutInflater.from(context)).wheelViewYear
        val selected = mutableListOf<Pair<Int, String>>()
        val tapped = mutableListOf<String>()
        wheel.setOffset(1)
        wheel.setItems(listOf("1990", "1991", "1992"))
        wheel.setOnWheelViewListener(object : WheelView.OnWheelViewListener() {
            override fun onItemSelected(selectedIndex: Int, item: String) {
                selected += selectedIndex to item
            }
        })
        wheel.setmOnWheelItemClickListner { tapped += it }

        wheel.setSelection(2)
        assertEquals(2, wheel.selectedIndex)
        // The listener counts the blank row above the first year.
        assertEquals(listOf(3 to "1992"), selected)

        val rows = wheel.getChildAt(0) as android.view.ViewGroup
        assertEquals(5, rows.childCount)
        assertEquals("1991", (rows.getChildAt(2) as TextView).text.toString())
        rows.getChildAt(2).performClick()
        assertEquals(listOf("1991"), tapped)
    }
}

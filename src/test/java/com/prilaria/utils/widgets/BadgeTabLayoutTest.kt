package com.prilaria.utils.widgets

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.prilaria.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BadgeTabLayoutTest {

    @Test
    fun badgeShowsCountCappedAtNineAndColoursTheSelectedTab() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Prilaria)
        val tabs = BadgeTabLayout(context, null)
        tabs.addTab(tabs.newTab().setText("Active"))
        tabs.addTab(tabs.newTab().setText("Past"))

        tabs.getBadge(tabs.getTabAt(0)).setCount(12).setVisible(true).apply()

        val tabView = tabs.getTabAt(0)!!.customView!!
        assertEquals("Active", tabView.findViewById<TextView>(R.id.tvTabTitle)!!.text.toString())
        assertEquals("+9", tabView.findViewById<TextView>(R.id.tab_badge)!!.text.toString())
        assertEquals(View.VISIBLE, tabView.findViewById<View>(R.id.badgeView)!!.visibility)
        assertEquals(ContextCompat.getColor(context, R.color.primary_action),
            tabView.findViewById<TextView>(R.id.tvTabTitle)!!.currentTextColor)
    }
}

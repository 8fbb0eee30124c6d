package com.prilaria.chat

import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.chat.HintTooltip
import app.common.Utils
import com.prilaria.R
import com.prilaria.coupon.Screens17.settle
import com.prilaria.coupon.Screens17.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tooltip.TooltipPopup

/**
 * The chat's two tooltips, each shown next to a view of a screen as its constructor asks (their openers, the courier's
 * order screen and its tabs, wait): the message and the button, which reports back; dismissing closes them.
 */
@RunWith(RobolectricTestRunner::class)
class ChatTooltipsTest {
    class Host : AppCompatActivity() {
        lateinit var anchor: TextView
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.Theme_Prilaria)
            super.onCreate(savedInstanceState)
            anchor = TextView(this).apply { text = "Route" }
            setContentView(anchor)
        }
    }

    private val host = Robolectric.buildActivity(Host::class.java).setup()

    @After
    fun close() {
        host.pause().stop().destroy()
    }

    /** What the shown tooltip's window holds. */
    private fun content(owner: Any): View {
        val popup = owner.javaClass.getDeclaredField("tooltip").apply { isAccessible = true }.get(owner) as TooltipPopup
        val window = TooltipPopup::class.java.getDeclaredField("popup").apply { isAccessible = true }.get(popup) as PopupWindow
        return window.contentView
    }

    @Test
    fun theHighlightTooltipShowsItsMessageAndItsButtonReportsItsAction() {
        val heard = mutableListOf<String>()
        val tip = HighlightTooltip(host.get(), Utils(host.get()), "open_route")
        tip.setActionListener(object : HighlightTooltip.OnActionListener {
            override fun onAction(action: String) { heard += action }
        })
        tip.show(200, host.get().anchor, "Tap Route to see the way", listOf("Route"), "Got it")
        settle()
        assertTrue(tip.isShowing)
        val view = content(tip)
        assertEquals(setOf("Tap Route to see the way", "Got it"), texts(view).toSet())
        view.findViewById<View>(R.id.btnTooltipDone)!!.performClick()
        assertEquals(listOf("open_route"), heard)
        tip.dismiss()
        assertFalse(tip.isShowing)
    }

    @Test
    fun theHighlightTooltipStylesBothOfTwoAdjacentOneCharacterHighlights() {
        val tip = HighlightTooltip(host.get(), Utils(host.get()), "open_route")
        tip.show(200, host.get().anchor, "Gate 11 is open", listOf("1"), "Got it")
        settle()
        val message = content(tip).findViewById<TextView>(R.id.tvTooltipMessage)!!.text as android.text.Spanned
        val styled = message.getSpans(0, message.length, com.prilaria.utils.webservice.CustomTypefaceSpan::class.java)
            .map { message.getSpanStart(it) }.sorted()
        assertEquals(listOf(5, 6), styled)
        tip.dismiss()
    }

    @Test
    fun theHintTooltipShowsItsMessageAndItsButtonReportsBack() {
        val heard = mutableListOf<Int>()
        val tip = HintTooltip(host.get(), Utils(host.get()))
        tip.setListener { heard += it }
        tip.show(200, host.get().anchor, "New: your earnings", listOf("earnings"), "OK")
        settle()
        val view = content(tip)
        assertEquals(setOf("New: your earnings", "OK"), texts(view).toSet())
        view.findViewById<View>(R.id.btnTooltipDone)!!.performClick()
        assertEquals(listOf(-1), heard)
        tip.dismissTooltip()
        assertFalse(view.isAttachedToWindow)
    }
}

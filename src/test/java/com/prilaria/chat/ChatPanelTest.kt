package com.prilaria.chat

import android.os.Bundle
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.common.AppConstants
import com.google.gson.Gson
import com.prilaria.R
import com.prilaria.bean.StaticLabelsBean
import com.prilaria.coupon.Screens17.settle
import com.prilaria.coupon.Screens17.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The courier's sheet telling where the card's 3-D Secure pin code is (the order's find-pin-code labels), shown over a
 * screen as its constructor asks (its opener, the courier's order screen, waits): the instruction, the numbered steps,
 * OK reporting back and the receipt opening full screen.
 */
@RunWith(RobolectricTestRunner::class)
class ChatPanelTest {
    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) { setTheme(R.style.Theme_Prilaria); super.onCreate(savedInstanceState) }
    }

    private val host = Robolectric.buildActivity(Host::class.java).setup()
    private var panel: ChatPanel? = null

    @After
    fun close() {
        panel?.dismiss()
        host.pause().stop().destroy()
    }

    private fun show(color: String): View {
        val labels = Gson().fromJson("""{"title": "Find the pin code", "instruction": "Look at the receipt's bottom line",
            "instruction_highlight": ["receipt"], "instruction_highlight_color": "$color", "confirmation_btn": "I found it",
            "hint": {"image": "http://localhost/receipt.png", "label": ["Open the receipt", "Read the last four digits"]}}""",
            StaticLabelsBean.FindPinCodeLabels::class.java)
        panel = ChatPanel(host.get(), labels).apply { show() }
        settle()
        return ShadowDialog.getLatestDialog().window!!.decorView
    }

    private fun highlight(view: View): Int {
        val text = view.findViewById<TextView>(R.id.tvDescriptionShort)!!.text as Spanned
        return text.getSpans(0, text.length, ForegroundColorSpan::class.java).single().foregroundColor
    }

    @Test
    fun theSheetShowsTheStepsOkReportsAndTheReceiptOpensFullScreen() {
        val view = show("#FF0000")
        assertEquals(listOf("Find the pin code", "Look at the receipt's bottom line", "1", "Open the receipt", "2",
            "Read the last four digits", "I found it"), texts(view))
        assertEquals(0xFFFF0000.toInt(), highlight(view))
        var closed = 0
        panel!!.setListener(object : ChatPanel.ClosedListener {
            override fun onClosed() { closed++ }
        })
        view.findViewById<View>(R.id.btnOk)!!.performClick()
        assertEquals(1, closed)
        view.findViewById<View>(R.id.ivReceipt)!!.performClick()
        val next = shadowOf(host.get()).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ViewPhotoFullActivity::class.java.name, next.component?.className)
        assertEquals("http://localhost/receipt.png", next.getStringExtra(AppConstants.EXTRA_IMAGE_URL))
    }

    @Test
    fun aHighlightColourThatIsNoColourFallsBackToTheAppsRed() {
        val view = show("reddish")
        assertEquals(ContextCompat.getColor(host.get(), R.color.red_lite_3), highlight(view))
        assertTrue(texts(view).contains("Look at the receipt's bottom line"))
    }
}

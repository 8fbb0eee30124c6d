package com.prilaria.chat

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.chat.VatInvoiceSheet
import app.common.AppConstants
import app.common.Utils
import com.google.gson.Gson
import com.prilaria.R
import com.prilaria.bean.OrderDetailedBillBean
import com.prilaria.bean.StaticLabelsBean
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The chat's pickup/drop-off guide sheet (the labels' guide: image, instructions, OK) and the recruiter courier's VAT
 * invoice sheet (the order's detailed bill passed in its arguments), each shown over a screen. Nothing built opens
 * either yet, so each is built as its constructor asks.
 */
@RunWith(RobolectricTestRunner::class)
class GuideAndVatInvoiceSheetsTest {
    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) { setTheme(R.style.Theme_Prilaria); super.onCreate(savedInstanceState) }
    }

    private val host = Robolectric.buildActivity(Host::class.java).setup()
    private var guide: PickDropOffGuideSheet? = null
    private var invoice: VatInvoiceSheet? = null

    @After
    fun close() {
        guide?.dismiss()
        invoice?.dismiss()
        host.pause().stop().destroy()
    }

    private fun guide(instructions: String): View {
        val labels = Gson().fromJson(
            """{"title":"Where to drop off","image":"http://localhost/guide.png","confirmation_btn":"Got it",
              |"instructions":$instructions}""".trimMargin(),
            StaticLabelsBean.PickDropOffGuideLabels::class.java
        )
        guide = PickDropOffGuideSheet(Utils(host.get()), true, labels).apply { show() }
        settle()
        return ShadowDialog.getLatestDialog().window!!.decorView
    }

    @Test
    fun theGuideShowsItsInstructionsOkReportsAndTheImageOpensFullScreen() {
        val view = guide("""[{"icon":"http://localhost/a.png","detail":"Ring the bell"},{"detail":"Leave it at the door"}]""")
        assertEquals(listOf("Where to drop off", "Ring the bell", "Leave it at the door", "Got it"), texts(view))
        var closed = 0
        guide!!.setListener(object : PickDropOffGuideSheet.OnGuideClosedListener {
            override fun onClosed() { closed++ }
        })
        view.findViewById<View>(R.id.btnOk)!!.performClick()
        assertEquals(1, closed)
        assertTrue(guide!!.isShowing)
        view.findViewById<View>(R.id.ivInfoImage)!!.performClick()
        val next = shadowOf(host.get()).nextStartedActivity ?: shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ViewPhotoFullActivity::class.java.name, next.component?.className)
        assertEquals("http://localhost/guide.png", next.getStringExtra(AppConstants.EXTRA_IMAGE_URL))
    }

    @Test
    fun aGuideWithoutInstructionsShowsItsTitleAndButtonOnly() {
        val view = guide("[]")
        assertEquals(0, view.findViewById<LinearLayout>(R.id.llDescription)!!.childCount)
        assertEquals(listOf("Where to drop off", "Got it"), texts(view))
    }

    private fun row(key: String, value: String, extra: String = "") =
        """{"key":"$key","value":"$value","is_bold":false,"font_size":14,"font_color":"#000000","has_divider_below":false,
          |"leading_space":0,"value_font_size":14$extra}""".trimMargin()

    private fun invoice(arguments: Bundle): View {
        invoice = VatInvoiceSheet(host.get(), arguments).apply { show() }
        settle()
        return ShadowDialog.getLatestDialog().window!!.decorView
    }

    @Test
    fun theVatInvoiceShowsTheBillRowsAndCloses() {
        val bill = Gson().fromJson(
            """{"invoice":[],"vat_title":${row("", "VAT")},"vat_invoice_title":${row("", "Tax invoice")},
              |"order_number":${row("", "Order 1717")},"invoice_date":${row("", "14 Dec 2026")},
              |"vat_invoice_sub_title":${row("", "Delivery service")},
              |"vat_invoice":[${row("Delivery", "15.00", ""","strike_value":${row("", "20.00")}""")},${row("VAT 15%", "2.25")}],
              |"vat_invoice_extra_info":[${row("Tax number", "300000000000003")},${row("", "Thank you")}]}""".trimMargin(),
            OrderDetailedBillBean::class.java
        )
        val view = invoice(Bundle().apply {
            putSerializable(AppConstants.dataKey, bill)
            putString(AppConstants.iOrderIdKey, "1717")
        })
        assertEquals(
            listOf("Close", "Tax invoice", "Order 1717", "14 Dec 2026", "Delivery service",
                "Delivery", "20.00", "15.00", "VAT 15%", "2.25", "Tax number", "300000000000003", "Thank you"),
            texts(view)
        )
        val struck = view.findViewById<View>(R.id.llInvoiceContainer)!!.findViewById<TextView>(R.id.tvDiscountValue)!!
        assertTrue(struck.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        view.findViewById<View>(R.id.llClose)!!.performClick()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun aVatInvoiceWithoutABillShowsNoRows() {
        val view = invoice(Bundle().apply { putString(AppConstants.iOrderIdKey, "1717") })
        assertEquals(0, view.findViewById<LinearLayout>(R.id.llInvoiceContainer)!!.childCount)
        assertEquals(0, view.findViewById<LinearLayout>(R.id.llInfoContainer)!!.childCount)
        assertEquals(listOf("Close", "", "", "", ""), texts(view))
    }
}

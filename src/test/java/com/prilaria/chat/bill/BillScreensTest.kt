package com.prilaria.chat.bill

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.common.AppConstants
import billing.BillAction
import com.google.gson.Gson
import com.prilaria.R
import com.prilaria.ScreenKit
import com.prilaria.bean.ChatInitModel
import com.prilaria.bean.order.IssueBillInfo
import com.prilaria.coupon.Screens17
import data.repo.ApiServer
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The courier's bill screens, opened with the extras their own code reads (nothing built opens them yet): the bill's
 * details with the changes the server allows, and changing the bill, which sends the new amount with its photo.
 */
@RunWith(RobolectricTestRunner::class)
class BillScreensTest {
    @get:Rule
    val api = ApiServer()

    private val opened = mutableListOf<ActivityController<*>>()

    @Before
    fun signIn() = Screens17.signedInOnline("c17")

    @After
    fun close() {
        opened.forEach { it.pause().stop().destroy() }
        Screens17.forget()
    }

    /** The bill of an order as the orders API sends it (the order, its offer and its bill). */
    private fun bill(status: String, options: String) = IssueBillInfo.getInstance(Gson().fromJson("""{
        "order": {"iOrderId": "4711", "iBuyerId": "b1", "iCourierId": "c17", "vShopId": "s9", "vEnShopName": "Burger Barn", "currency": "SAR"},
        "order_offer": {"dbDeliveryCost": 12.0, "dbDeliveryCost_txt": "12 SAR", "dDiscountCost": 12.0, "dDiscountCost_txt": "12 SAR"},
        "order_bill": {"vStatus": "$status", "image": "", "dbOrderCost": 50.0},
        "cost_with_vat_text": "Costs include VAT", "bill_msg_coupon_title": "", "hwcc_courier": "", "vat_calculation_check": true,
        "static_labels": {"edit_bill": {"show_warning": false}},
        "available_bill_options": $options
    }""", ChatInitModel::class.java))

    private fun <T : Activity> open(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).also { opened += it }.setup().get()

    @Test
    fun theBillsDetailsShowItsAmountAndTheChangesAllowedAndEditingOpensTheBillForm() {
        val screen = open(OrderBillDetailsActivity::class.java,
            OrderBillDetailsActivity.createIntent(Screens17.app, bill("Bill accept", """["EDIT", "ADD", "SPLIT"]""")))
        assertEquals("50 SAR", screen.findViewById<android.widget.TextView>(R.id.tvTotalBillAmount)!!.text.toString())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.clEdit)!!.visibility)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.clAdd)!!.visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.clSubtract)!!.visibility)
        assertTrue(ScreenKit.texts(screen).contains(screen.getString(R.string.lbl_edit_bill)))

        ScreenKit.forgetLastClick()
        ScreenKit.tap(screen.findViewById(R.id.clEdit)!!)
        val next = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(EditBillActivity::class.java.name, next.component!!.className)
        assertEquals(BillAction.EDIT, next.getSerializableExtra("bill_type"))
    }

    @Test
    fun aBillTheBuyerHasNotAcceptedShowsNoAmountYet() {
        val screen = open(OrderBillDetailsActivity::class.java,
            OrderBillDetailsActivity.createIntent(Screens17.app, bill("Bill pending", """["EDIT"]""")))
        assertEquals("0 SAR", screen.findViewById<android.widget.TextView>(R.id.tvTotalBillAmount)!!.text.toString())
    }

    @Test
    fun addingToTheBillSendsTheNewTotalWithItsPhoto() {
        api.server.enqueue(MockResponse().setBody("""{"code":200,"message":"Bill updated"}"""))
        val screen = open(EditBillActivity::class.java,
            EditBillActivity.createIntent(Screens17.app, BillAction.ADD, bill("Bill accept", """["ADD"]""")))
        assertEquals(screen.getString(R.string.lbl_add_to_bill), screen.findViewById<android.widget.TextView>(R.id.txtTitle)!!.text.toString())
        val save = screen.findViewById<View>(R.id.btnSave)!!
        screen.findViewById<EditText>(R.id.etCost)!!.setText("30")
        assertFalse(save.isEnabled) // no photo of the bill yet
        attachPhoto(screen)
        assertTrue(save.isEnabled)
        assertEquals("80", screen.findViewById<android.widget.TextView>(R.id.tvAmount)!!.text.toString().substringBefore("."))

        ScreenKit.forgetLastClick()
        save.performClick()
        val sent = api.server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("/api/orders/4711/issue_bill", sent.path)
        val body = sent.body.readUtf8()
        assertTrue(body, Regex("name=\"dbOrderCost\"[\\s\\S]*?\r\n\r\n80").containsMatchIn(body))
        assertTrue(body, Regex("name=\"dbTotalCost\"[\\s\\S]*?\r\n\r\n92.0").containsMatchIn(body))
        assertTrue(body, body.contains("name=\"image\"; filename=\"bill_photo.jpg\""))
        ScreenKit.awaitMain { screen.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("Bill updated", shadowOf(screen).resultIntent.getStringExtra("message"))
    }

    @Test
    fun subtractingMoreThanTheBillCantBeSaved() {
        val screen = open(EditBillActivity::class.java,
            EditBillActivity.createIntent(Screens17.app, BillAction.SUBTRACT, bill("Bill accept", """["SUBTRACT"]""")))
        attachPhoto(screen)
        screen.findViewById<EditText>(R.id.etCost)!!.setText("60")
        assertFalse(screen.findViewById<View>(R.id.btnSave)!!.isEnabled)
        screen.findViewById<EditText>(R.id.etCost)!!.setText("50")
        assertTrue(screen.findViewById<View>(R.id.btnSave)!!.isEnabled)
    }

    companion object {
        /** Taps the list's add cell and answers the picker with a photo from the gallery. */
        fun attachPhoto(screen: EditBillActivity) {
            val photo = File(screen.cacheDir, "bill_photo.jpg")
            photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            val list = screen.findViewById<RecyclerView>(R.id.rvImages)!!
            list.measure(0, 0); list.layout(0, 0, 1080, 400)
            ScreenKit.forgetLastClick()
            ScreenKit.tap(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.flAddImage)!!)
            val picker = shadowOf(screen).nextStartedActivityForResult.intent
            shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                Intent().putExtra(AppConstants.imagePathKey, photo.path).putExtra("PicType", "Gallery"))
            ScreenKit.idle()
        }
    }
}

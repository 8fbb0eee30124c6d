package com.prilaria.chat

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.common.Utils
import com.google.gson.Gson
import com.prilaria.R
import com.prilaria.bean.CancelReasonBean
import com.prilaria.bean.CancelReasonMainBean
import com.prilaria.bean.ChatInitModel
import com.prilaria.coupon.Screens17
import com.prilaria.coupon.Screens17.settle
import com.prilaria.coupon.Screens17.texts
import com.prilaria.reasondialog.ShowReasonDialogFragment
import data.repo.ApiServer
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
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

/**
 * The chat's option menu as its controller shows it (from the order's chat answer; nothing built makes the controller
 * yet, so it is built as its constructor asks over a screen): cancelling asks for confirmation, the confirmation
 * fetches the reasons, and the reason picked reaches the screen.
 */
@RunWith(RobolectricTestRunner::class)
class ChatOptionMenuControllerTest {
    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) { setTheme(R.style.Theme_Prilaria); super.onCreate(savedInstanceState) }
    }

    @get:Rule
    val api = ApiServer()

    private lateinit var host: org.robolectric.android.controller.ActivityController<Host>
    private val heard = mutableListOf<String>()

    @Before
    fun open() {
        Screens17.signedInOnline("b1")
        host = Robolectric.buildActivity(Host::class.java).setup()
    }

    @After
    fun close() {
        host.pause().stop().destroy()
        Screens17.forget()
    }

    private val listener = object : ChatOptionMenuController.ChatOptionMenuListener {
        override fun onPackagePickedUp() { heard += "picked up" }
        override fun onIssueBill() { heard += "issue bill" }
        override fun onRateCourier() { heard += "rate" }
        override fun onStartTracking() { heard += "start tracking" }
        override fun onStopTracking() { heard += "stop tracking" }
        override fun onMarkDelivered(shouldGoOffline: Boolean) { heard += "delivered" }
        override fun onConfirmOrderAction(isForCancelWithdrawOrCourier: Int, type: Int, needProgress: Boolean) { heard += "confirm $type" }
        override fun onReasonDialogResult(actionId: Int, whichReason: Int, mCancelReasonMainBean: CancelReasonMainBean?) {
            heard += "reasons ${mCancelReasonMainBean?.reasons?.size}"
        }
        override fun onCancelReasonSelected(reasonBean: CancelReasonBean) { heard += "cancel: ${reasonBean.code}" }
    }

    /** The controller over the order's chat answer, its menu shown. */
    private fun menu(): RecyclerView {
        val chat = Gson().fromJson("""{
            "order": {"iOrderId": "4711", "iBuyerId": "b1", "iCourierId": "c17", "vShopId": "s9", "vEnShopName": "Burger Barn",
                      "order_status_en": "Accepted", "analytics_data": {"service_type": {"id": 1, "name": "Food"}, "main_category": {"id": 2, "name": "Burgers"}}},
            "order_offer": {"offer_received_at": 1700000000},
            "order_status": "Accepted",
            "menu_options": [{"id": "cancel_order", "title": "Cancel the order", "color": "#FF3B30", "bg_color": "#FFFFFF"},
                             {"id": "rate_courier", "title": "Rate the courier", "color": "#00BED6", "bg_color": "#FFFFFF"}]
        }""", ChatInitModel::class.java)
        val activity = host.get()
        val controller = ChatOptionMenuController(activity, ChatOptionMenuController.OrderMenuData.fromChatInit(chat),
            activity.supportFragmentManager, Utils(activity), listener)
        controller.showMenuDialog()
        settle()
        Screens17.allowTap()
        val dialog = activity.supportFragmentManager.findFragmentByTag("ChatOptionMenuDialogFragment") as ChatOptionMenuDialogFragment
        return dialog.requireView().findViewById<RecyclerView>(R.id.rvOptions)!!.apply { measure(0, 0); layout(0, 0, 1080, 3000) }
    }

    private fun confirmation() = host.get().supportFragmentManager
        .findFragmentByTag("ChatOptionMenuConfirmationDialogFragment") as ChatOptionMenuConfirmationDialogFragment

    @Test
    fun cancellingAsksForConfirmationThenForTheReasonWhichReachesTheScreen() {
        api.rest("""{"code": 200, "reasons": [{"code": "late", "reason": "It takes too long"}, {"code": "mind", "reason": "I changed my mind"}]}""")
        val options = menu()
        assertTrue(texts(options).containsAll(listOf("Cancel the order", "Rate the courier")))
        options.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()

        val sheet = confirmation().requireView()
        assertEquals(host.get().getString(R.string.masg_ask_to_cancel_order), sheet.findViewById<TextView>(R.id.tvMessage)!!.text.toString())
        assertEquals(host.get().getString(R.string.lbl_delete_order), sheet.findViewById<TextView>(R.id.tvPositive)!!.text.toString())
        sheet.findViewById<View>(R.id.flPositive)!!.performClick()
        val asked = api.server.takeRequest(10, TimeUnit.SECONDS)!!
        assertTrue(asked.path, asked.path!!.startsWith("/api/cancel_reasons?"))
        assertTrue(asked.path, asked.path!!.contains("order_id=4711") && asked.path!!.contains("type=4"))

        var reasonDialog: Dialog? = null
        for (i in 0 until 600) {
            settle(100)
            reasonDialog = (host.get().supportFragmentManager.findFragmentByTag("ShowReasonDialogFragment") as? ShowReasonDialogFragment)?.dialog
            if (reasonDialog != null) break
        }
        assertEquals(listOf("reasons 2"), heard)
        val window = reasonDialog!!.window!!.decorView
        assertTrue(texts(window).containsAll(listOf("It takes too long", "I changed my mind")))
        window.findViewById<RadioButton>(2)!!.performClick()
        (reasonDialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle()
        assertEquals(listOf("reasons 2", "cancel: mind"), heard)
    }

    @Test
    fun reasonsTheServerRefusesShowItsMessageAndTheSheetStays() {
        api.rest("""{"code": 400, "message": "This order can no longer be cancelled"}""")
        menu().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
        confirmation().requireView().findViewById<View>(R.id.flPositive)!!.performClick()
        api.server.takeRequest(10, TimeUnit.SECONDS)!!
        com.prilaria.service.idleUntil { "This order can no longer be cancelled" in texts(ShadowDialog.getLatestDialog()?.window?.decorView) }
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("This order can no longer be cancelled"))
        assertTrue(confirmation().isAdded)
        assertEquals(View.VISIBLE, confirmation().requireView().findViewById<View>(R.id.tvPositive)!!.visibility)
        assertFalse(heard.any { it.startsWith("reasons") })
    }
}

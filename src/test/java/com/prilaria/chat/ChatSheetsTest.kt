package com.prilaria.chat

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.graphql.input.OrderStatus2
import com.prilaria.R
import com.prilaria.touchShown
import com.prilaria.bean.HelpCenter
import com.prilaria.bean.Info
import com.prilaria.bean.Label
import com.prilaria.chat.bonus.CourierBonusBottomSheet
import com.prilaria.chat.help.HelpCenterBottomSheet
import com.prilaria.coupon.Screens17
import com.prilaria.coupon.Screens17.settle
import com.prilaria.coupon.Screens17.texts
import com.prilaria.order.buyer.BuyerFullMapActivity
import com.prilaria.order.buyer.OrderDetailAnswer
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

/** Sheets over the order's chat and map: rewarding the courier, and the help center. */
@RunWith(RobolectricTestRunner::class)
class ChatSheetsTest {
    @get:Rule
    val api = ApiServer()

    private val built = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    @After
    fun forget() {
        built.forEach { it.pause().stop().destroy() }
        Screens17.forget()
    }

    @Before
    fun signIn() = Screens17.signedInOnline()

    private fun RecyclerView.laidOut() = apply { measure(0, 0); layout(0, 0, 1080, 2000) }

    /** The courier bonus sheet as BuyerOfferAcceptManager shows it over the order's map screen (its BonusListener). */
    private fun bonusSheet(): Pair<BuyerFullMapActivity, CourierBonusBottomSheet> {
        val data = OrderDetailAnswer.data(status = OrderStatus2.DELIVERING)
        val map = Robolectric.buildActivity(BuyerFullMapActivity::class.java, BuyerFullMapActivity.createIntent(Screens17.app, data))
            .also { built += it }.setup().get()
        val sheet = CourierBonusBottomSheet.newInstance(data).apply { show(map.supportFragmentManager, "CourierBonus") }
        settle()
        return map to sheet
    }

    @Test
    fun aBonusPickedForTheCourierIsSent() {
        Screens17.answer(api.server, "SaveOrderBonus" to """{"data":{"saveOrderBonus":{"errors":null}}}""", "BuyerOrderDetail" to OrderDetailAnswer.json())
        val (_, sheet) = bonusSheet()
        val view = sheet.requireView()
        assertEquals("Reward your courier", view.findViewById<TextView>(R.id.tvDetail)!!.text.toString())
        val apply = view.findViewById<View>(R.id.btnApply)!!
        assertFalse(apply.isEnabled) // no amount picked yet
        val list = view.findViewById<RecyclerView>(R.id.rvBonus)!!.laidOut()
        assertEquals(2, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.llMain)!!.performClick()
        assertTrue(apply.isEnabled)

        apply.performClick()
        val bodies = mutableListOf<String>()
        com.prilaria.idleUntil { api.server.takeRequest(10, java.util.concurrent.TimeUnit.MILLISECONDS)?.let { bodies += it.body.readUtf8() }; bodies.any { it.contains("SaveOrderBonus") } }
        val bonus = bodies.first { it.contains("SaveOrderBonus") }
        assertTrue(bonus, bonus.contains("\"orderId\":\"4711\"") && bonus.contains("\"bonusAmount\":10"))
    }

    /** A host screen as the help center needs one (nothing in the app shows this sheet yet). */
    class HelpHost : AppCompatActivity(), HelpCenterBottomSheet.OnHelpCenterActionListener {
        val heard = mutableListOf<String>()
        override fun onCreate(savedInstanceState: Bundle?) { setTheme(R.style.Theme_Prilaria); super.onCreate(savedInstanceState) }
        override fun onStateChanged(state: HelpCenterBottomSheet.SheetState) { heard += state.name }
        override fun onNeedSupport() { heard += "support" }
        override fun onCancelOrder() { heard += "cancel" }
    }

    private fun helpCenter(cancelVisible: Boolean) = HelpCenter(
        needSupport = Label("Talk to support", "#000000", true),
        subTitle = Label("We are here for you", "#000000", true),
        secondSubTitle = Label("What went wrong?", "#000000", true),
        needHelpMyOrder = Label("I need help with my order", "#000000", true),
        title = Label("Help center", "#000000", true),
        cancelMyOrder = Label("Cancel my order", "#000000", cancelVisible),
        info = Info(listOf("10 minutes"), "#000000", "Couriers usually answer within 10 minutes")
    )

    private fun showHelp(cancelVisible: Boolean): Pair<HelpHost, HelpCenterBottomSheet> {
        val host = Robolectric.buildActivity(HelpHost::class.java).also { built += it }.setup().get()
        val sheet = HelpCenterBottomSheet().apply {
            arguments = Bundle().apply { putSerializable("extra_data", helpCenter(cancelVisible)) }
            show(host.supportFragmentManager, "HelpCenter")
        }
        settle()
        return host to sheet
    }

    @Test
    fun theHelpCenterLeadsFromItsInfoToTheReasonPicked() {
        val (host, sheet) = showHelp(cancelVisible = true)
        val view = sheet.requireView()
        assertTrue(texts(view).containsAll(listOf("Help center", "We are here for you", "I need help with my order")))
        assertEquals(View.GONE, view.findViewById<View>(R.id.reasonListGroup)!!.visibility)

        touchShown(view.findViewById<View>(R.id.btnNeedHelp)!!)
        assertTrue(texts(view).contains("What went wrong?"))
        val list = view.findViewById<RecyclerView>(R.id.rvReasons)!!.laidOut()
        assertTrue(texts(list).containsAll(listOf("Talk to support", "Cancel my order")))
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        settle()
        assertEquals(listOf("cancel", "DISMISS"), host.heard)
    }

    @Test
    fun anOrderThatCantBeCancelledOffersOnlySupport() {
        val (_, sheet) = showHelp(cancelVisible = false)
        val view = sheet.requireView()
        touchShown(view.findViewById<View>(R.id.btnNeedHelp)!!)
        val list = view.findViewById<RecyclerView>(R.id.rvReasons)!!.laidOut()
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals(listOf("Talk to support"), texts(list).filter { it.isNotEmpty() })
    }
}

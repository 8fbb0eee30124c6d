package com.prilaria.order.buyer

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.graphql.HelpActionQuery
import com.prilaria.R
import com.prilaria.coupon.Screens17
import com.prilaria.coupon.Screens17.settle
import com.prilaria.coupon.Screens17.texts
import data.repo.ApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The buyer's order details as BuyerOrderRouter opens them for a delivery order: its help menu, rejecting the courier. */
@RunWith(RobolectricTestRunner::class)
class BuyerOrderDetailsActivityTest {
    @get:Rule
    val api = ApiServer()

    @After
    fun forget() = Screens17.forget()

    private val help = OrderDetailAnswer.answer(HelpActionQuery("4711"),
        HelpActionQuery.Data(
            HelpActionQuery.Labels(
                HelpActionQuery.Order(
                    HelpActionQuery.OrderDetails(
                        HelpActionQuery.HelpAction(
                            back = "Back", support = "Talk to support",
                            cancelOrder = HelpActionQuery.CancelOrder("Cancel order", "Yes", "Sure?", "Why?", "Keep it", "Back"),
                            contactCourier = null, changeCourier = null
                        )
                    )
                )
            )
        )
    )

    @Before
    fun signIn() = Screens17.signedInOnline()

    private fun open() = Robolectric.buildActivity(
        BuyerOrderDetailsActivity::class.java, BuyerOrderRouter.getOrderIdIntent(Screens17.app, "4711", false)
    ).setup().get().also { settle(600) }

    @Test
    fun helpThatCantLoadSaysSo() {
        Screens17.answer(api.server, "BuyerOrderDetail" to OrderDetailAnswer.json(),
            "HelpAction" to """{"data":null,"errors":[{"message":"Help is not available now"}]}""")
        val screen = open()
        Screens17.allowTap()
        screen.findViewById<View>(R.id.flHelp)!!.performClick()
        settle()
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Help is not available now"))
    }

    @Test
    fun rejectingTheCourierAsksForAReasonAndSendsIt() {
        Screens17.answer(api.server, "BuyerOrderDetail" to OrderDetailAnswer.json(), "CancelOrder" to """{"data":null,"errors":[{"message":"Too late"}]}""")
        val screen = open()
        val reasons = com.google.gson.Gson().fromJson(
            """{"code":200,"header":{"label":"Reject this courier?"},"positive_button":{"label":"Submit"},"negative_button":{"label":"Back"},
              |"reasons":[{"code":"late","reason":"He is late","action_code":"cancel"},{"code":"far","reason":"He is far","action_code":"change_courier"}]}""".trimMargin(),
            com.prilaria.bean.CancelReasonMainBean::class.java
        )
        // as BuyerOfferAcceptManager shows it over the order screen, which hears the reason picked
        val sheet = com.prilaria.chat.rejectoffer.RejectOfferReasonBottomSheet.newInstance(reasons, true, true)
        sheet.show(screen.supportFragmentManager, "RejectOfferReason")
        settle()
        val view = sheet.requireView()
        assertTrue(texts(view).contains("Reject this courier?"))
        val submit = view.findViewById<View>(R.id.btnSubmit)!!
        val list = view.findViewById<RecyclerView>(R.id.rvReasons)!!
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        assertTrue(texts(list).containsAll(listOf("He is late", "He is far")))
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(submit.isEnabled)

        val before = api.server.requestCount
        Screens17.allowTap()
        submit.performClick()
        settle()
        val bodies = (0 until api.server.requestCount).map { api.server.takeRequest().body.readUtf8() }
        val cancel = bodies.drop(before).first { it.contains("CancelOrder") }
        assertTrue(cancel, cancel.contains("\"orderId\":\"4711\"") && cancel.contains("\"cancel\""))
    }
}

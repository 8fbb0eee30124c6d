package com.prilaria.order.buyer

import android.Manifest
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import app.graphql.BuyerOrderDetailQuery
import app.graphql.CancelReasonQuery
import app.graphql.input.CancelReasonSort
import app.graphql.CourierConnectNumberQuery
import app.graphql.HelpActionQuery
import app.graphql.input.OrderStatus2
import com.prilaria.utils.PrilariaApp
import com.prilaria.R
import com.prilaria.coupon.Screens17
import com.prilaria.coupon.Screens17.settle
import com.prilaria.coupon.Screens17.texts
import com.prilaria.location.SelectLocationActivityTest
import com.prilaria.touchShown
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * The buyer's order details as BuyerOrderRouter opens them for a delivery order: the order it loads, rating the
 * courier once delivered, paying by card, its help menu, rejecting the courier.
 */
@RunWith(RobolectricTestRunner::class)
class BuyerOrderDetailsActivityTest {
    @get:Rule
    val api = ApiServer()

    private val opened = mutableListOf<ActivityController<BuyerOrderDetailsActivity>>()

    @After
    fun forget() {
        opened.forEach { it.pause().stop().destroy() }
        Screens17.forget()
    }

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
    ).also { opened += it }.setup().get().also { OrderDetailAnswer.awaitBound(it) }

    @Test
    fun theLoadedOrderShowsItsShopItemsAndChat() {
        Screens17.answer(api.server, "BuyerOrderDetail" to OrderDetailAnswer.json())
        val screen = open()
        val query = api.server.takeRequest().body.readUtf8()
        assertTrue(query, query.contains("BuyerOrderDetail") && query.contains("\"orderId\":\"4711\""))
        val binding = screen.getBinding()
        assertEquals("Burger Hub", binding.viewToolbarBinding.tvTitle.text.toString())
        assertTrue(texts(binding.orderDetailBinding.root).containsAll(listOf("Burger", "2")))
        assertTrue(binding.orderDetailsCard.height > 0) // the items stand in the order details card
        val courier = texts(binding.bonusAndCourierBinding.root)
        assertTrue(courier.toString(), courier.containsAll(listOf("Khalid", "4.8")))
        val chat = binding.orderChatBinding.messageList
        chat.measure(0, 0); chat.layout(0, 0, 1080, 2000)
        assertTrue(texts(chat).toString(), texts(chat).contains("On my way with your burgers"))

        // the courier card opens on a tap, its rating at the open card's size (18sp; it fell back to the closed one's)
        Screens17.allowTap()
        binding.bonusAndCourierBinding.clCourierCard.performClick()
        settle(900)
        val rating = binding.bonusAndCourierBinding.tvRating
        assertEquals(18f * screen.resources.displayMetrics.scaledDensity, rating.textSize, 0.5f)
    }

    /** On a Huawei device, whose map (stubs/) comes up here: the courier search's radar over it. */
    @Test
    @Config(
        shadows = [SelectLocationActivityTest.NoPlayServices::class, SelectLocationActivityTest.HmsDevice::class],
        instrumentedPackages = ["com.google.android.gms.common", "com.huawei.hms.api"]
    )
    fun aSubmittedOrderSearchesForACourierWithItsRadarOverTheMap() {
        shadowOf(Screens17.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        Screens17.answer(api.server, "BuyerOrderDetail" to OrderDetailAnswer.json(OrderDetailAnswer.data(status = OrderStatus2.SUBMITTED, courier = false)))
        val screen = open()
        val search = screen.getBinding().courierAssignmentBinding
        assertEquals(View.VISIBLE, search.root.visibility)
        settle(900)
        // the radar's animation plays over the map at the pickup (without its asset Lottie throws on the main thread)
        val radar = (0 until search.mapContainer.childCount).map { search.mapContainer.getChildAt(it) }.filterIsInstance<LottieAnimationView>().single()
        assertTrue(radar.composition != null)
    }

    /** With the server's new assignment screen off, a submitted order shows the waiting panel and its auto-accept toggle. */
    @Test
    fun withTheOldAssignmentScreenASubmittedOrderShowsTheOfferToggle() {
        val flags = (RuntimeEnvironment.getApplication() as PrilariaApp).sessionManager
        flags.saveObject("feature_flags_cache", hashMapOf("mobile.butler_new_assignment_screen" to "false"))
        flags.saveLong("feature_hub_last_sync_timestamp", System.currentTimeMillis())
        try {
            Screens17.answer(api.server, "BuyerOrderDetail" to OrderDetailAnswer.json(OrderDetailAnswer.data(status = OrderStatus2.SUBMITTED, courier = false)))
            val offers = open().getBinding().pendingOfferBinding
            assertEquals(View.VISIBLE, offers.clWaitingForOffer.visibility)
            // the thumb sits at the toggle's start while auto-accept is off (with its views outside the toggle's FrameLayout,
            // binding the order throws, the Rx error handler swallows it, and the rest of the screen stays unbound)
            assertEquals(Gravity.START, (offers.cvToggleImage.layoutParams as? FrameLayout.LayoutParams)?.gravity)
        } finally {
            flags.remove("feature_flags_cache")
            flags.remove("feature_hub_last_sync_timestamp")
        }
    }

    /** Pay now on an unpaid order with a bill, by card: "Paid" shows only once the card goes through. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun payingByCardSaysPaidOnlyOnceTheCardGoesThrough() {
        fun order(paid: Boolean) = OrderDetailAnswer.data().let { d ->
            val details = d.order!!.details!!.let { it.copy(bill = BuyerOrderDetailQuery.BillDetails(null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, "https://bill.example/4711.pdf"),
                paymentInfo = it.paymentInfo!!.copy(isPaid = paid, showPay = !paid, advancedPaid = paid)) }
            OrderDetailAnswer.json(d.copy(order = d.order!!.copy(details = details)))
        }
        Screens17.answer(api.server, "BuyerOrderDetail" to order(false))
        val screen = open()
        fun pay(paid: Boolean, status: String) {
            Screens17.answer(api.server, "BuyerOrderDetail" to order(paid), "payment_status" to status,
                "buyer_payment_options" to """{"code":200,"cards":[{"id":3,"brand":"VISA","last_digits":"4242","expiry_month":"12","expiry_year":"2039","is_selected":true}],
                  |"payment_options":[{"id":2,"code":"credit_card","name":"Card"}]}""".trimMargin(),
                "payment_receipt" to """{"code":200,"payment_receipt":{"invoice":[],"grand_total":{"key":"Total","value":"60","currency":"SAR"}}}""")
            Screens17.allowTap()
            com.prilaria.tapShownWord(screen, "Pay now")
            com.prilaria.service.idleUntilAnswered { "Pay now" in texts(ShadowDialog.getLatestDialog()?.window?.decorView) } // the invoice
            Screens17.allowTap()
            com.prilaria.tapTheShownWord(ShadowDialog.getLatestDialog().window!!.decorView, "Pay now") // on the invoice
            settle(3000)
        }
        val paidText = screen.getBinding().orderReceiptBinding.paidText
        pay(false, """{"code":402,"message":"Your card was declined"}""")
        com.prilaria.service.idleUntil { "Your card was declined" in texts(ShadowDialog.getLatestDialog()?.window?.decorView) }
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Your card was declined"))
        assertFalse(paidText.isShown)
        pay(true, """{"code":200,"payment_hash":{"id":"p1","payment_status":"paid"}}""")
        com.prilaria.service.idleUntil { paidText.isShown && paidText.height > 0 && paidText.text == "Paid" }
        assertTrue(paidText.isShown && paidText.height > 0 && paidText.text == "Paid")
    }

    /** An order paid already, opened: its receipt shows the paid card. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun aPaidOrderOpenedShowsThePaidCard() {
        val d = OrderDetailAnswer.data()
        val details = d.order!!.details!!.let { it.copy(bill = BuyerOrderDetailQuery.BillDetails(null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, "https://bill.example/4711.pdf"),
            paymentInfo = it.paymentInfo!!.copy(isPaid = true, showPay = false, advancedPaid = true)) }
        Screens17.answer(api.server, "BuyerOrderDetail" to OrderDetailAnswer.json(d.copy(order = d.order!!.copy(details = details))))
        val paid = open().getBinding().orderReceiptBinding.paidText
        com.prilaria.service.idleUntil { paid.isShown && paid.height > 0 }
        assertEquals("Paid", paid.text.toString())
    }

    /** An order whose bill can be downloaded shows the receipt block in the bill's words, its button opening the bill; one without shows none. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun aDownloadableBillShowsItsReceiptBlockWhoseButtonOpensIt() {
        Screens17.answer(api.server, "BuyerOrderDetail" to OrderDetailAnswer.json())
        assertFalse(open().getBinding().receiptDownloadCard.isShown)

        val d = OrderDetailAnswer.data()
        val labels = d.labels.order!!.let { it.copy(payment = it.payment.copy(bill = BuyerOrderDetailQuery.BillSummary("Issued bill", "Receipt", "Your receipt", "Download the receipt"))) }
        val details = d.order!!.details!!.copy(bill = BuyerOrderDetailQuery.BillDetails(null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, "https://bill.example/4711.pdf"))
        Screens17.answer(api.server, "BuyerOrderDetail" to OrderDetailAnswer.json(d.copy(labels = d.labels.copy(order = labels), order = d.order!!.copy(details = details))))
        val screen = open()
        val block = screen.getBinding().receiptDownloadBinding
        val button = block.btnDownloadIssueBill
        button.requestRectangleOnScreen(android.graphics.Rect(0, 0, button.width, button.height), true)
        assertEquals(listOf("Your receipt", "Download the receipt"), listOf(block.tvOrderReceipt.text.toString(), button.text.toString()))
        touchShown(button)
        assertEquals("https://bill.example/4711.pdf", shadowOf(screen).nextStartedActivity?.dataString)
    }

    @Test
    fun anOrderThatCantLoadSaysSoAndCloses() {
        Screens17.answer(api.server, "BuyerOrderDetail" to """{"data":null,"errors":[{"message":"Order not found"}]}""")
        val screen = open()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(texts(dialog.window!!.decorView).contains("Order not found"))
        assertFalse(screen.isFinishing)
        Screens17.allowTap()
        clickText(dialog.window!!.decorView, screen.getString(R.string.lbl_ok))
        settle()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aDeliveredOrderAsksToRateTheCourierAndSendsTheStars() {
        Screens17.answer(api.server, "BuyerOrderDetail" to OrderDetailAnswer.json(OrderDetailAnswer.data(status = OrderStatus2.DELIVERED)),
            "give_ratings" to "{}")
        val screen = open()
        val container = screen.getBinding().courierRatingContainer
        assertEquals(View.VISIBLE, container.visibility)
        val stars = container.findViewById<RatingBar>(R.id.rbCourierRating)!!
        stars.rating = 4f
        stars.onRatingBarChangeListener.onRatingChanged(stars, 4f, true) // as the buyer's touch reports it
        settle()
        val bodies = (0 until api.server.requestCount).map { api.server.takeRequest() }
        val rating = bodies.first { it.path!!.endsWith("users/give_ratings") }.body.readUtf8()
        assertTrue(rating, rating.contains("iOrderId=4711") && rating.contains("iToUserId=c9") && rating.contains("rating=4"))
    }

    private fun clickText(view: View, text: String): Boolean = when {
        view is TextView && view.text.toString() == text -> view.performClick().let { true }
        view is android.view.ViewGroup -> (0 until view.childCount).any { clickText(view.getChildAt(it), text) }
        else -> false
    }

    @Test
    fun theHelpMenuListsItsActionsAndCancellingAsksForTheReasons() {
        Screens17.answer(api.server, "BuyerOrderDetail" to OrderDetailAnswer.json(), "HelpAction" to help,
            "CancelReason" to """{"data":null,"errors":[{"message":"No reasons"}]}""")
        val screen = open()
        Screens17.allowTap()
        com.prilaria.tapTheShownWord(screen.window.decorView, "Help")
        com.prilaria.service.idleUntil { screen.supportFragmentManager.findFragmentByTag("BuyerOrderHelpBottomSheet")?.view != null }
        val sheet = screen.supportFragmentManager.findFragmentByTag("BuyerOrderHelpBottomSheet") as BuyerOrderHelpBottomSheet
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.rvActions)!!
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        assertEquals(listOf("Talk to support", "Cancel order"), texts(list).filter { it.isNotEmpty() })

        val before = api.server.requestCount
        Screens17.allowTap()
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        settle()
        val bodies = (0 until api.server.requestCount).map { api.server.takeRequest().body.readUtf8() }
        val reasons = bodies.drop(before).first { it.contains("CancelReason") }
        assertTrue(reasons, reasons.contains("\"orderId\":\"4711\""))
    }

    @Test
    fun callingACourierWithSeveralNumbersListsARowForEach() {
        val contact = OrderDetailAnswer.answer(HelpActionQuery("4711"), HelpActionQuery.Data(HelpActionQuery.Labels(HelpActionQuery.Order(
            HelpActionQuery.OrderDetails(HelpActionQuery.HelpAction(back = "Back", support = null, cancelOrder = null, changeCourier = null,
                contactCourier = HelpActionQuery.ContactCourier(callCourier = "Call", chatCourier = null, contactCourier = "Contact courier")))))))
        val numbers = OrderDetailAnswer.answer(CourierConnectNumberQuery("4711"), CourierConnectNumberQuery.Data(CourierConnectNumberQuery.Order(
            listOf(CourierConnectNumberQuery.CallOption("Courier", "+100"), CourierConnectNumberQuery.CallOption("Relay", "+200")))))
        Screens17.answer(api.server, "BuyerOrderDetail" to OrderDetailAnswer.json(), "HelpAction" to contact, "CourierConnectNumber" to numbers)
        val screen = open()
        fun row(text: String) = screen.supportFragmentManager.fragments.filterIsInstance<BuyerOrderHelpBottomSheet>().lastOrNull()?.view
            ?.findViewById<RecyclerView>(R.id.rvActions)?.apply { measure(0, 0); layout(0, 0, 1080, 2000) }
            ?.let { list -> (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in texts(it) } }
        for (text in listOf(null, "Contact courier", "Call")) {
            Screens17.allowTap()
            if (text == null) com.prilaria.tapTheShownWord(screen.window.decorView, "Help")
            else { com.prilaria.service.idleUntil { row(text) != null }; row(text)!!.performClick() } // once the help answer's sheet shows it
            settle()
        }
        com.prilaria.service.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.llCallMultiple) != null } // the numbers' answer
        val rows = ShadowDialog.getLatestDialog().findViewById<android.widget.LinearLayout>(R.id.llCallMultiple)!!
        assertEquals(listOf("Courier", "Relay"), texts(rows))
    }

    @Test
    fun helpThatCantLoadSaysSo() {
        Screens17.answer(api.server, "BuyerOrderDetail" to OrderDetailAnswer.json(),
            "HelpAction" to """{"data":null,"errors":[{"message":"Help is not available now"}]}""")
        val screen = open()
        Screens17.allowTap()
        com.prilaria.tapTheShownWord(screen.window.decorView, "Help")
        com.prilaria.service.idleUntil { "Help is not available now" in texts(ShadowDialog.getLatestDialog()?.window?.decorView) }
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Help is not available now"))
    }

    @Test
    fun helpAnsweredWithoutItsActionsSaysSo() {
        val noActions = OrderDetailAnswer.answer(HelpActionQuery("4711"), HelpActionQuery.Data(HelpActionQuery.Labels(null)))
        Screens17.answer(api.server, "BuyerOrderDetail" to OrderDetailAnswer.json(), "HelpAction" to noActions)
        val screen = open()
        val message = screen.getString(R.string.msg_error_server_issue)
        Screens17.allowTap()
        com.prilaria.tapTheShownWord(screen.window.decorView, "Help")
        com.prilaria.service.idleUntil { message in texts(ShadowDialog.getLatestDialog()?.window?.decorView) }
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(message))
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

    private fun touchWhereShown(view: View) {
        Screens17.allowTap()
        view.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
        touchShown(view)
        settle()
    }

    /**
     * A non-menu order whose couriers answered: Accept on the second offer accepts that one and loads the order once
     * more; Reject on the best offer asks why in one sheet, whose Submit waits for a reason and cancels the order, or
     * lets other couriers offer first.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun acceptingTheSecondOfferSendsItsIdAndRejectingTheBestOneAsksWhy() {
        fun offer(id: String, name: String, best: Boolean) = BuyerOrderDetailQuery.Offer(id, BuyerOrderDetailQuery.Order2("4711"),
            BuyerOrderDetailQuery.CourierSummary("c$id", name, null, 4.5, 20), false, 1.2, 20.0, 15.0, best)
        val base = OrderDetailAnswer.data(status = OrderStatus2.RESPONSE_PENDING, courier = false)
        val order = base.copy(order = base.order!!.copy(details = base.order!!.details!!.copy(isM4b = false)),
            offers = listOf(offer("o1", "Khalid", true), offer("o2", "Omar", false)))
        val reasons = OrderDetailAnswer.answer(CancelReasonQuery(CancelReasonSort.BEST_OFFER_CR, "4711"), CancelReasonQuery.Data(
            CancelReasonQuery.Order(listOf(CancelReasonQuery.CancelReason("cancel", "late", "r1", "He is late", null, "He is late"),
                CancelReasonQuery.CancelReason("change_courier", "others", "r2", "Let other couriers offer first", null, "Let other couriers offer first"))),
            CancelReasonQuery.Labels(CancelReasonQuery.OrderDispatcher(CancelReasonQuery.CancelReasons(
                CancelReasonQuery.PositiveButton("#000000", "#000000", "#FFFFFF", "#FFFFFF", "Submit"), CancelReasonQuery.ReasonColor("#000000", "#000000"),
                CancelReasonQuery.Title("#000000", "Why reject the best offer?"), "", CancelReasonQuery.SubHeader("#000000", ""),
                CancelReasonQuery.NegativeButton("#000000", "Back", "#FFFFFF"), CancelReasonQuery.Header("#000000", "Reject this courier?"),
                CancelReasonQuery.BestOfferTitle("Best offer", "#000000"))))))
        val answers = arrayOf("BuyerOrderDetail" to OrderDetailAnswer.json(order), "CancelReason" to reasons,
            "AcceptOffer" to """{"data":{"acceptOffer":{"clientMutationId":null,"errors":null}}}""",
            "CancelOrder" to """{"data":{"cancelOrder":{"errors":null,"successfullRefund":null}}}""",
            "mutation ChangeCourier" to """{"data":{"changeCourier":{"errors":null}}}""")
        Screens17.answer(api.server, *answers)
        val screen = open()
        val list = screen.getBinding().pendingOfferBinding.rvOfferList
        fun row(name: String) = (0 until list.childCount).map { list.getChildAt(it) }.first { name in texts(it) }
        val bodies = mutableListOf<String>()
        fun sent(operation: String): List<String> {
            while (bodies.size < api.server.requestCount) bodies += api.server.takeRequest().body.readUtf8()
            return bodies.filter { "\"operationName\":\"$operation\"" in it }
        }
        val loads = sent("BuyerOrderDetail").size
        val shown = mutableListOf<Any>() // the orders the screen was handed
        androidx.lifecycle.ViewModelProvider(screen)[app.analytics2.BuyerOrderDetailViewModel::class.java].orderDetailsResult
            .observeForever { if (it is resource.Resource.Success) shown += it }

        touchWhereShown(row("Omar").findViewById<View>(R.id.mcvAcceptOffer)!!)
        com.prilaria.service.idleUntil { shown.size == 2 } // the accepted order's answer is bound before the next offer is touched
        val accept = sent("AcceptOffer").single()
        assertTrue(accept, accept.contains("\"offerId\":\"o2\""))
        repeat(10) { settle() }
        assertEquals(loads + 1, sent("BuyerOrderDetail").size) // the accepted order loads once more, and no more

        touchWhereShown(row("Khalid").findViewById<View>(R.id.tvReject)!!)
        fun sheets() = screen.supportFragmentManager.fragments.filter { it.tag == "RejectOfferReason" }
        for (i in 0 until 100) if (sheets().isEmpty()) settle()
        settle()
        val sheet = sheets().single() as DialogFragment
        val view = sheet.requireView()
        assertTrue(texts(view).contains("Reject this courier?"))
        val submit = view.findViewById<TextView>(R.id.btnSubmit)!!
        touchWhereShown(submit)
        assertFalse(submit.isEnabled)
        assertEquals("Submit", submit.text.toString()) // no spinner in its place
        assertFalse(view.findViewById<View>(R.id.progressBar)!!.isShown)
        assertTrue(sent("CancelOrder").isEmpty())

        touchWhereShown(view.findViewById<RecyclerView>(R.id.rvReasons)!!.findViewHolderForAdapterPosition(0)!!.itemView)
        assertTrue(submit.isEnabled)
        touchWhereShown(submit)
        for (i in 0 until 100) if (sheets().isNotEmpty()) settle()
        assertTrue(sent("CancelOrder").single().contains("\"cancel\""))
        assertTrue(sheets().isEmpty()) // the cancelled order leaves no reason sheet over it
        for (i in 0 until 100) if (sent("BuyerOrderDetail").size < loads + 2) settle()
        settle()

        touchWhereShown(row("Khalid").findViewById<View>(R.id.tvReject)!!)
        for (i in 0 until 100) if (sheets().isEmpty()) settle()
        val again = (sheets().single() as DialogFragment).requireView()
        touchWhereShown(again.findViewById<RecyclerView>(R.id.rvReasons)!!.findViewHolderForAdapterPosition(1)!!.itemView)
        // the server refuses the change first: its word shows, and the sheet's Submit is ready for the next try
        Screens17.answer(api.server, "mutation ChangeCourier" to """{"data":null,"errors":[{"message":"No other courier is near"}]}""", *answers)
        touchWhereShown(again.findViewById<View>(R.id.btnSubmit)!!)
        com.prilaria.service.idleUntil { "No other courier is near" in texts(ShadowDialog.getLatestDialog()?.window?.decorView) }
        com.prilaria.tapTheShownWord(ShadowDialog.getLatestDialog().window!!.decorView, screen.getString(R.string.lbl_ok))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        Screens17.answer(api.server, *answers)
        assertEquals("Submit", again.findViewById<TextView>(R.id.btnSubmit)!!.text.toString())
        touchWhereShown(again.findViewById<View>(R.id.btnSubmit)!!)
        for (i in 0 until 100) if (sent("ChangeCourier").size < 2 || sheets().isNotEmpty()) settle()
        assertTrue(sent("ChangeCourier").all { it.contains("\"change_courier\"") })
        assertTrue(sheets().isEmpty()) // letting other couriers offer leaves no reason sheet either
    }

    /** The courier card's call dials the courier (the phone permission given); its chat, on the order screen, starts nothing. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun theCourierCardsCallDialsTheCourierAndItsChatStartsNothingHere() {
        shadowOf(Screens17.app).grantPermissions(Manifest.permission.CALL_PHONE)
        val base = OrderDetailAnswer.data()
        val details = base.order!!.details!!.let { it.copy(isM4b = true, messages = it.messages.copy(unreadCount = 2)) }
        Screens17.answer(api.server, "BuyerOrderDetail" to OrderDetailAnswer.json(base.copy(order = base.order!!.copy(details = details))))
        val screen = open()
        val card = screen.getBinding().bonusAndCourierBinding

        touchWhereShown(card.clCall)
        val call = shadowOf(screen).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_CALL, call.action)
        assertEquals("tel:+966500000000", call.dataString)

        touchWhereShown(card.clChat)
        assertEquals(null, shadowOf(screen).nextStartedActivity)
        assertFalse(screen.isFinishing)
    }

    @Test
    fun aStepWhoseStatusTheAppDoesNotKnowYetMapsToUnknown() {
        // a status the server added after this app was built
        val step = com.prilaria.bean.BuyerOrderStepInfo().mapTo(
            BuyerOrderDetailQuery.OrderPlacement("GIFT_WRAPPING", "Wrapping", "Your gift is being wrapped", null, null, null))
        assertEquals(com.prilaria.bean.BuyerOrderStatus.UNKNOWN__, step.orderStatus)
        assertEquals("Wrapping", step.title)
    }
}

package com.prilaria.order.courier

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.content.Intent
import android.view.View
import android.widget.EditText
import app.common.AppConstants
import app.common.Utils
import billing.BillAction
import com.google.gson.Gson
import com.prilaria.HomeActivity
import com.prilaria.bean.XmppDetails
import com.prilaria.utils.XmppConnectionManager
import app.xmpp.XmppChatTest
import app.xmpp.XmppConfigProvider
import androidx.lifecycle.Lifecycle
import org.robolectric.android.controller.ActivityController
import com.prilaria.R
import com.prilaria.bean.UserDetail
import com.prilaria.chat.ChatActivity
import com.prilaria.chat.bill.BillScreensTest
import com.prilaria.chat.bill.EditBillActivity
import com.prilaria.location.LocationRequestData
import com.prilaria.location.SelectLocationActivity
import com.prilaria.location.SelectLocationActivityTest
import com.prilaria.location.PlacesWithoutJava21
import com.prilaria.order.buyer.OrderDetailAnswer
import com.prilaria.coupon.Screens17
import com.prilaria.shownWord
import com.prilaria.tapTheShownWord
import com.prilaria.touchShown
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertFalse
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.CopyOnWriteArrayList
import com.prilaria.bean.order.ChatAmplitudeData
import com.prilaria.clickComposeText
import com.prilaria.composeDispatcherForThisTest
import com.prilaria.idleFor
import com.prilaria.composeTexts
import com.prilaria.idleUntil
import com.prilaria.order.courier.detail.LaaSParentOrderDetailFragment
import com.prilaria.order.courier.detail.LaaSSubOrderDetailFragment
import com.prilaria.toastsOver
import com.prilaria.utils.PrilariaApp
import data.repo.ApiServer
import data.repo.answer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The courier's order details: a stacked delivery row opens the LaaS parent order; a single order's row in My
 * deliveries opens its chat with its details over it, from which the courier bills, picks up and delivers it.
 */
@RunWith(RobolectricTestRunner::class)
class CaltaVanDetailsActivityTest {
    @get:Rule
    val api = ApiServer()

    @After
    fun forget() {
        Screens17.forget()
        AppConstants.setUserDetail(null)
    }

    @Test
    fun aStackedDeliveryOpensTheParentOrderWhichAsksForItAndShowsTheServersAnswer() {
        val answers = api.answer(mapOf("LaaSStackingGetParentOrderDetail" to """{"errors":[{"message":"This order was handed over"}],"data":null}"""))
        val screen = Robolectric.buildActivity(CaltaVanDetailsActivity::class.java,
            CaltaVanDetailsActivity.createIntent(PrilariaApp.getInstance(), "o1")).setup().get()

        assertTrue(screen.supportFragmentManager.findFragmentById(com.prilaria.R.id.fragment_container) is LaaSParentOrderDetailFragment)
        idleUntil { answers.sent("LaaSStackingGetParentOrderDetail").isNotEmpty() }
        assertTrue(answers.sent("LaaSStackingGetParentOrderDetail").single().contains("o1"))
        idleUntil { composeTexts(screen.window.decorView).contains("This order was handed over") }
        assertTrue(composeTexts(screen.window.decorView).contains("This order was handed over"))
    }

    private fun parentOrder(nextAction: String, label: String) = """{"__typename":"Query",
        "labels":{"order":{"orderStatus":"Picking order","orderDetails":{"nextAction":{"label":"$label","description":""}}}},
        "order":{"id":"o1","status":"PICKING_ORDER","details":{"menuOptions":[],"nextAction":"$nextAction","nextActionEnabled":true,
        "navigationEnabled":true,"isLaas":true,"laasOrderDetail":{"shopName":"Fresh Bakery"},"pickupAddress":"1 Mill Rd",
        "pickupLocation":{"lat":25.0,"long":55.0},"stacked":{"labels":{"dropoffsTitle":"","dropoffsDescription":"",
        "dropoffsPointLabel":"","orderDescription":"Two drop-offs"},"items":{"totalCount":1,"nodes":[{"id":"it1","subOrder":{
        "id":"s1","status":"WAITING_FOR_DELIVERY","screenLabels":{"orderStatus":"Waiting"},"details":{"description":"Bread for Sara",
        "dropoffLocation":{"lat":25.1,"long":55.2},"laasOrderDetail":{"partnerOrderId":"P-7"}}}}]}},
        "shop":{"address":"1 Mill Rd","id":"sh1","location":{"lat":25.0,"long":55.0},"logo":"","name":"Fresh Bakery"},
        "customerNotes":null}}}"""

    @Test
    fun aStackedOrdersNextActionIsSentAndItsSubOrderOpens() {
        composeDispatcherForThisTest()
        api.answer(mapOf("LaaSStackingGetParentOrderDetail" to parentOrder("navigate_to_pickup", "Go to pickup")))
        val controller = Robolectric.buildActivity(CaltaVanDetailsActivity::class.java,
            CaltaVanDetailsActivity.createIntent(PrilariaApp.getInstance(), "o1")).setup()
        val screen = controller.get()
        idleUntil { composeTexts(screen.window.decorView).contains("Go to pickup") }

        val answers = api.answer(
            mapOf("LaaSStackingGetParentOrderDetail" to parentOrder("start_delivery", "Start delivering"),
                "LaaSStackingSubOrderDetail" to """{"__typename":"Query","order":{"id":"s1","status":"WAITING_FOR_DELIVERY",
                "screenLabels":{"orderStatus":"Waiting for delivery","orderDetails":null},"details":{"menuOptions":[],
                "nextAction":"start_delivery","nextActionEnabled":true,"showWhatsAppButton":false,"navigationEnabled":true,
                "description":"Bread for Sara","isLaas":true,"laasOrderDetail":{"partnerOrderId":"P-7"},"buyer":{"fullName":"Sara"},
                "dropoffAddress":"12 Palm St","dropoffLocation":{"lat":25.1,"long":55.2},"pickupConfirmationImages":[],
                "dropoffConfirmationImages":[],"stacked":null}}}"""),
            mapOf("update_order_state" to """{"code":200,"message":"ok"}"""),
        )
        clickComposeText(screen.window.decorView, "Go to pickup")
        idleUntil { composeTexts(screen.window.decorView).contains("Start delivering") }
        val update = answers.sent("update_order_state").single()
        assertTrue(update, update.startsWith("/api/orders/o1/update_order_state"))
        assertTrue(update, update.contains("\"action_type\":\"navigate_to_pickup\""))
        // on the way to the drop-offs, the summary counts those delivered (none yet)
        assertTrue(composeTexts(screen.window.decorView).toString(), composeTexts(screen.window.decorView).contains("0 delivered"))

        clickComposeText(screen.window.decorView, "Bread for Sara")
        idleUntil { composeTexts(screen.window.decorView).contains("12 Palm St") }
        assertTrue(screen.supportFragmentManager.findFragmentById(com.prilaria.R.id.fragment_container) is LaaSSubOrderDetailFragment)
        assertTrue(answers.sent("LaaSStackingSubOrderDetail").single().contains("s1"))
        assertTrue(composeTexts(screen.window.decorView).containsAll(listOf("Waiting for delivery", "Sara", "12 Palm St")))
        controller.pause().stop().destroy()
        idleFor(1)
    }

    /** Every label the single order's details read (the query's labels are all required), the shown ones filled in. */
    private fun labels(status: String, next: String, tip: String = ""): String {
        val point = """{"icon":"","label":"","rotateIcon":false}"""
        val hint = """{"header":"","image":"","instruction":{"label":""}}"""
        val texts = ("paymentActionsDescription amountCollectedButton amountToCollectButton checkOrderDetailsButton completeDeliveryButton " +
            "completeDeliveryDescription customerNotes directions call doneButton dropoffInstructions navigateToBranchButton " +
            "navigateToBranchDescription navigateToDropOffButton navigateToPickUpButton pay pending pickUpOrderButton pickupInstructions " +
            "deliveredActionQuestions deliveredActionPositiveButtons deliveredActionNegativeButtons rateButton ratingActionButton " +
            "ratingDescription ratingQuestion ratingSkipButton sendOrderButton items costWithVatText").split(" ").joinToString(",") { "\"$it\":\"\"" }
        return """{"order":{"orderStatus":"$status","courierPoint":$point,"dropoffPoint":$point,"pickupPoint":$point,
            "deliveryTime":{"label":"","time":"","visible":false},"payment":{"amount":"","showAmount":false,"noPayment":""},
            "earnings":{"customerBonus":"","deliveryFees":"","earnings":"Your earnings","orderCost":"","payout":"","vatAndCommission":""},
            "orderDetails":{$texts,"orderNumber":"Order #","orderDescription":"Order","paymentActionsTitle":"To collect",
            "nextAction":{"label":"$next","description":""},"chat":{"title":"Chat"},"tooltip":{"label":"$tip","highlight":[]},"ratings":{"header":"","name":""},
            "staticLabels":{"attachInvoiceLabels":{"addImage":"","addMoreImages":"","attachment":"","attachmentInstruction":"","body1":"",
            "body2":"","confirmationBtn":"","invoiceImageMaxLimit":1,"title":""},"enterPinCodeLabels":{"confirmationBtn":"",
            "confirmationBtnAfterVerified":"","hint":$hint,"instruction":"","remainingAttempts":{"label":""},"title":"","totalAttempts":3,
            "warning":{"highlightLink":"","label":""}},"find3dSecurePinCodeLabels":{"confirmationBtn":"Got it","hint":{"image":"","label":[]},
            "instruction":"","instructionHighlight":[],"instructionHighlightColor":"","showHidePincodeMessage":"","title":"Where is the PIN?"},
            "wrongPinCodeLabels":{"confirmationBtn":"","hint":$hint,"instruction":"","instructionHighlight":[],"instructionHighlightColor":"",
            "title":""},"editBillLabels":{"warningHighlights":[]}}}}}"""
    }

    /** The single order 5000 as CaltaVanDetails answers it, at [status] with [next] as its next action. */
    private fun singleOrder(status: String, statusLabel: String, next: String?, nextLabel: String, pinHint: Boolean = false, tip: String = "") = """{"__typename":"Query",
        "labels":${labels(statusLabel, nextLabel, tip)},"me":{"currency":"SAR"},"support":{"helpCenterCollectionId":"c1"},
        "order":{"id":"5000","status":"$status","support":{"__typename":"OrderSupport","status":{"title":"","type":"NONE"}},
        "details":{"analyticsData":{"mainCategory":{},"serviceType":{}},"dropoffLocation":{"lat":25.1,"long":55.2},"dropoffAddress":"12 Palm St",
        "pickupLocation":{"lat":25.0,"long":55.0},"pickupAddress":"1 Mill Rd","pickupToDropoffDistance":2.5,"shop":{"id":"sh1",
        "name":"Fresh Bakery","logo":"","location":{"lat":25.0,"long":55.0}},"buyer":{"id":"b1","fullName":"Sara Ali","averageRating":4.5},
        "paymentInfo":{"payAmountColor":"SUCCESS","payDescriptionColor":"SUCCESS"},"orderItems":{},"isM4b":false,
        "nextAction":${next?.let { "\"$it\"" }},"nextActionEnabled":true,"navigationEnabled":true,"showFind3dSecurePinHint":$pinHint,
        "nearDropoffDistance":100,"nearPickupDistance":100,"canRaiseSupportComplaint":true,"availableBillOptions":[],"prilariaDirect":false,
        "isLaas":false,"showCallButton":true,"description":"Two loaves of bread","selectedOffer":{"submittedOffer":15.0,"discountCost":12.0},"earnings":${if (next == null) """{"netEarnings":"18 SAR"}""" else "null"},
        "menuOptions":[{"id":"issue_bill","title":"Issue bill","color":"#212121","bgColor":"#FFFFFF"},
        {"id":"goods_delivered","title":"Goods delivered","color":"#212121","bgColor":"#FFFFFF"},
        {"id":"package_picked","title":"Package picked up","color":"#212121","bgColor":"#FFFFFF"},
        {"id":"share_location","title":"Share location","color":"#212121","bgColor":"#FFFFFF"},
        {"id":"file_complaint","title":"Report a problem","color":"#212121","bgColor":"#FFFFFF"}]}}}"""

    private val requests = CopyOnWriteArrayList<String>()

    /** The order's chat, which My deliveries' row opened under the details (made when asked for). */
    private var chatUnder: ActivityController<ChatActivity>? = null

    /**
     * A courier online with the accepted single order 5000 in My deliveries: the Orders tab's row opens its chat with
     * the details over it, which come up here as Android would bring them; with [withChat], the chat first, stopped
     * once the details show over it.
     */
    private fun openFromMyDeliveries(pinHint: Boolean = false, tip: String = "", withChat: Boolean = false, updateState: () -> MockResponse): CaltaVanDetailsActivity {
        Screens17.signedInOnline("c17")
        Screens17.prefs { saveBoolean("is_courier", true) }
        AppConstants.setUserDetail(Gson().fromJson("""{"user":{"iUserId":"c17","currency":"SAR","mode":"COURIER","bNotification":true}}""",
            UserDetail::class.java).also { Utils(Screens17.app).prefs.saveObject("user_model", it) })
        var order = singleOrder("PICKING_ORDER", "Picking the order", "confirm_pickup", "Picked up", pinHint, tip)
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val asked = "${request.path} ${request.body.readUtf8()}".also { requests += it }
                return when {
                    "/my_deliveries" in asked -> MockResponse().setBody("""{"code":200,"active":[{"iOrderId":"5000","vShopName":"Coffee Corner",
                        "vStatus":"in_progress","order_type":"non_m4b","vBuyerFullName":"Omar"}]}""")
                    "update_order_state" in asked -> updateState().also {
                        val taken = "\"code\":200" in it.getBody()!!.clone().readUtf8()
                        if (taken && "order_deliver" in asked) order = singleOrder("DELIVERED", "Delivered", null, "")
                        else if (taken) order = singleOrder("DELIVERING", "Delivering", "order_deliver", "Deliver")
                    }
                    "\"CaltaVanDetails\"" in asked -> MockResponse().setBody("""{"data":$order}""")
                    "\"CallOptionsDetails\"" in asked -> MockResponse().setBody("""{"data":{"order":{"callOptions":[{"label":"Call Sara","phoneNumber":"+966500000001"},
                        {"label":"Call the bakery","phoneNumber":"+966500000002"}]}}}""")
                    "CreateOrderCallRecord" in asked -> MockResponse().setBody("""{"data":{"createOrderCallRecord":{"clientMutationId":null}}}""")
                    "GetOrderSupport" in asked -> MockResponse().setBody("""{"data":{"order":{"id":"5000","details":{"shop":{"name":"Fresh Bakery","logo":""},"isLaas":false,
                        "laasOrderDetail":null},"support":{"__typename":"OrderSupport","complaint":null,"primaryReasons":[{"id":"p1","name":"The buyer does not answer",
                        "service":"INTERCOM","nameEn":"The buyer does not answer"}],"secondaryReasons":[],"status":{"title":"","type":"NONE"}}},"support":{"helpCenterCollectionId":"hc1"}}}""")
                    "/issue_bill" in asked -> MockResponse().setBody("""{"code":200,"message":"Bill issued"}""")
                    "BuyerOrderDetail" in asked -> MockResponse().setBody(OrderDetailAnswer.json(OrderDetailAnswer.data(orderId = "5000")))
                    "check_discount_options" in asked -> MockResponse().setBody("""{"code":200,"bookmarks":{"dropoff":[{"id":"b1","name":"Home",
                        "latitude":24.71,"longitude":46.67,"address":"Olaya St, Riyadh","full_address":"Olaya St, Riyadh 12211"},
                        {"id":"b2","name":"Work","latitude":24.69,"longitude":46.68,"address":"King Fahd Rd, Riyadh","full_address":"King Fahd Rd, Riyadh 12212"}]}}""")
                    "/save_message" in asked -> ok()
                    "NotificationUpdateNotificationStatus" in asked -> MockResponse().setBody("""{"data":{"updateNotificationStatus":{
                        "__typename":"UpdateNotificationStatusPayload","code":200,"errors":null,"message":"","me":null,"showPreIssueOfferModal":false,"modalLabels":null}}}""")
                    else -> MockResponse().setResponseCode(404).setBody("{}")
                }
            }
        }
        val home = Robolectric.buildActivity(HomeActivity::class.java,
            Intent(Screens17.app, HomeActivity::class.java).putExtra(HomeActivity.NAV_TO_KEY, 111)).setup().get()
        idleUntil { shownWord(home.window.decorView, "Coffee Corner") != null }
        tapTheShownWord(home.window.decorView, "Coffee Corner")
        val started = generateSequence { shadowOf(home).nextStartedActivity }.toList()
        assertTrue(started.toString(), started.map { it.component?.className }
            .containsAll(listOf(ChatActivity::class.java.name, CaltaVanDetailsActivity::class.java.name)))
        val chat = started.first { it.component!!.className == ChatActivity::class.java.name }
        chatUnder = if (withChat) Robolectric.buildActivity(ChatActivity::class.java, chat).setup()
            .also { OrderDetailAnswer.awaitBound(it.get()) }.pause() else null
        val details = started.first { it.component!!.className == CaltaVanDetailsActivity::class.java.name }
        return Robolectric.buildActivity(CaltaVanDetailsActivity::class.java, details).setup().get().also { screen ->
            chatUnder?.stop()
            idleUntil { shownWord(screen.window.decorView, "Picked up") != null }
        }
    }

    private fun ok() = MockResponse().setBody("""{"code":200,"message":"ok"}""")

    /** Touches [word] in the sheet or dialog shown last. */
    private fun tapInDialog(word: String) {
        idleUntil { ShadowDialog.getLatestDialog()?.window?.decorView?.let { shownWord(it, word) } != null }
        tapTheShownWord(ShadowDialog.getLatestDialog().window!!.decorView, word)
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun aCourierIssuesTheBillPicksUpAndDeliversASingleOrderFromItsDetails() {
        val screen = openFromMyDeliveries(updateState = ::ok)
        val shown = screen.window.decorView
        assertTrue(Screens17.texts(shown).toString(), Screens17.texts(shown).containsAll(listOf("Fresh Bakery", "1 Mill Rd", "Order #5000", "Picking the order",
            "Two loaves of bread", "To collect :", "-.--", "Chat")))
        // A message of the order's chat counts on the chat link.
        Utils(screen).broadcastWithExtras("Message_got", android.os.Bundle().apply {
            putParcelable(AppConstants.chatKey, com.prilaria.bean.XmppPayload(iToOrderID = "5000")) })
        idleUntil { shownWord(shown, "1") != null }

        // The menu's issue bill opens the bill form, whose save sends the amount; the details load again on return.
        touchShown(screen.findViewById(R.id.ivMenu)!!)
        tapInDialog("Issue bill")
        val form = shadowOf(screen).nextStartedActivityForResult
        assertEquals(BillAction.ISSUE_BILL, form.intent.getSerializableExtra("bill_type"))
        val bill = Robolectric.buildActivity(EditBillActivity::class.java, form.intent).setup().get()
        bill.findViewById<EditText>(R.id.etCost)!!.setText("50")
        BillScreensTest.attachPhoto(bill)
        touchShown(bill.findViewById(R.id.btnSave)!!)
        idleUntil { bill.isFinishing }
        val issued = requests.single { "/issue_bill" in it }
        assertTrue(issued, issued.startsWith("/api/orders/5000/issue_bill") && Regex("name=\"dbOrderCost\"[\\s\\S]*?\r\n\r\n50").containsMatchIn(issued))
        // the accepted offer's discounted price is the bill's delivery cost
        assertTrue(issued, Regex("name=\"dbDeliveryCost\"[\\s\\S]*?\r\n\r\n12.0\r\n").containsMatchIn(issued))
        shadowOf(screen).receiveResult(form.intent, Activity.RESULT_OK, shadowOf(bill).resultIntent)
        idleUntil { requests.count { "\"CaltaVanDetails\"" in it } == 2 && screen.findViewById<View>(R.id.flLoading)!!.visibility == View.GONE }

        // The quick action sends the order's next action, and the next state shows.
        tapTheShownWord(shown, "Picked up")
        idleUntil { shownWord(shown, "Deliver") != null }
        assertTrue(requests.single { "update_order_state" in it }.let { it.startsWith("/api/orders/5000/update_order_state") && "\"action_type\":\"confirm_pickup\"" in it })
        assertTrue(Screens17.texts(shown).toString(), Screens17.texts(shown).containsAll(listOf("Sara Ali", "12 Palm St", "Delivering")))

        // Goods delivered, going offline: the delivery is sent, the courier goes offline, the delivered order shows its earnings.
        touchShown(screen.findViewById(R.id.ivMenu)!!)
        tapInDialog("Goods delivered")
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.ivSwitchOffline)?.isShown == true }
        touchShown(ShadowDialog.getLatestDialog().findViewById(R.id.ivSwitchOffline)!!)
        tapInDialog(screen.getString(R.string.lbl_yes_i_have_delivered))
        idleUntil { shownWord(shown, "18 SAR") != null }
        assertTrue(requests.last { "update_order_state" in it }.contains("\"action_type\":\"order_deliver\""))
        assertTrue(requests.single { "NotificationUpdateNotificationStatus" in it }.contains("\"notification\":false"))
        assertFalse(Utils.isCourierOnline())
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)

        // The chat link goes back to the chat the details opened over.
        tapTheShownWord(shown, "Chat")
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aRefusedQuickActionShowsTheServersMessageAndStaysUsableAfterThePinHint() {
        // The server refuses in its body, under a status line whose reason phrase is OK.
        val screen = openFromMyDeliveries(pinHint = true) {
            MockResponse().setStatus("HTTP/1.1 200 OK").setBody("""{"code":422,"message":"Pick up the order first"}""")
        }
        // The hint where to find the buyer's PIN shows first; once closed, it stays closed for this order.
        tapInDialog("Got it")
        assertTrue(Utils(screen).prefs.getString("find_pin_code_order_ids")!!.split(',').contains("5000"))
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing != true)
        val toasts = toastsOver(screen)
        tapTheShownWord(screen.window.decorView, "Picked up")
        idleUntil { toasts.isNotEmpty() }
        assertEquals("Pick up the order first", toasts.last())
        assertTrue(screen.findViewById<View>(R.id.btnQuickAction)!!.isEnabled)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.pbQuickAction)!!.visibility)
    }

    @Test
    fun theStatusCardsCallCallsAnOfferedNumberAndLogsTheCall() {
        val screen = openFromMyDeliveries(updateState = ::ok)
        touchShown(screen.findViewById(R.id.clCall)!!)
        tapInDialog("Call Sara")
        assertTrue(requests.single { "CallOptionsDetails" in it }.contains("5000"))
        val asked = shadowOf(screen).lastRequestedPermission
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0])
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        idleUntil { requests.any { "CreateOrderCallRecord" in it } }
        assertTrue(requests.single { "CreateOrderCallRecord" in it }.contains("5000"))
        val started = generateSequence { shadowOf(Screens17.app).nextStartedActivity }.toList()
        assertTrue(started.toString(), started.any { it.action == Intent.ACTION_CALL && it.dataString == "tel:+966500000001" })
        assertTrue(screen.findViewById<View>(R.id.clCall)!!.isEnabled)
    }

    @Test
    fun theMenusPackagePickedUpSendsThePickupAndTheNextStateShows() {
        val screen = openFromMyDeliveries(updateState = ::ok)
        touchShown(screen.findViewById(R.id.ivMenu)!!)
        tapInDialog("Package picked up")
        idleUntil { shownWord(screen.window.decorView, "Deliver") != null }
        assertTrue(requests.single { "update_order_state" in it }.let { it.startsWith("/api/orders/5000/update_order_state") && "\"action_type\":\"confirm_pickup\"" in it })
        assertTrue(Screens17.texts(screen.window.decorView).containsAll(listOf("Sara Ali", "12 Palm St", "Delivering")))
    }

    /**
     * The menu's Share location opens the picker; each saved place picked there goes, through the chat stopped under
     * the details, to the buyer: filed by save_message and sent over XMPP while the details stay open.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp", shadows = [SelectLocationActivityTest.NoPlayServices::class, SelectLocationActivityTest.HmsDevice::class, PlacesWithoutJava21::class],
        instrumentedPackages = ["com.google.android.gms.common", "com.huawei.hms.api", "com.google.android.libraries.places.api"])
    fun theMenusShareLocationSendsEachPickedPlaceToTheBuyerWhileTheDetailsStayOpen() {
        Thread.sleep(10_000) // as in XmppChatTest: an earlier test's app drops the chat 10 s after going to the background
        val xmpp = XmppChatTest.ChatServer("c17")
        try {
            val screen = openFromMyDeliveries(withChat = true, updateState = ::ok)
            // signed in: the picker offers saved places, and the chat logs in as it does when the network comes up
            Screens17.prefs { saveBoolean("isLogin", true); saveString("user_auth_token", "t1"); getPrefs().edit().putBoolean("xmpp_registered", true).commit() }
            XmppConfigProvider.updateConfig(XmppDetails("127.0.0.1", "chat.test", xmpp.socket.localPort.toString(), false))
            XmppConnectionManager.connectXmpp(Screens17.app)
            idleUntil { Screens17.app.messageManager.isAuthenticated() }
            val toBuyer = { xmpp.messages.filter { "to='u17@chat.test'" in it && "type='chat'" in it } }

            for ((n, place) in listOf("Home", "Work").withIndex()) {
                // The chat ids a message by the second it is sent in (System.currentTimeMillis() / 1000), and a save
                // result updates every message of its id: each place is shared in a second of its own.
                Thread.sleep(1000 - System.currentTimeMillis() % 1000)
                touchShown(screen.findViewById(R.id.ivMenu)!!)
                tapInDialog("Share location")
                val asked = shadowOf(screen).nextStartedActivityForResult
                assertEquals(SelectLocationActivity::class.java.name, asked.intent.component!!.className)
                val request = asked.intent.getParcelableExtra<LocationRequestData>("location_data")!!
                assertEquals(screen.getString(R.string.menu_share_location) to screen.getString(R.string.lbl_use_selected_location), request.title to request.submitBtnText)
                val picker = Robolectric.buildActivity(SelectLocationActivity::class.java, asked.intent).setup().get()
                touchShown(picker.findViewById(R.id.llSavedLocations)!!)
                tapInDialog(place)
                tapTheShownWord(picker.window.decorView, screen.getString(R.string.lbl_use_selected_location))
                shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
                idleUntil { toBuyer().size > n }
            }
            val filed = requests.filter { "/save_message" in it }.map { java.net.URLDecoder.decode(it, "UTF-8") }
            assertEquals(filed.toString(), listOf("Home\nOlaya St, Riyadh", "Work\nKing Fahd Rd, Riyadh"), filed.map { form ->
                assertTrue(form, form.startsWith("/api/orders/5000/save_message") && form.substringAfter(' ').split('&')
                    .containsAll(listOf("vType=location", "iToUserId=u17", "image_type=courier")))
                form.substringAfter("iAddress=").substringBefore('&') })
            assertEquals(xmpp.messages.toString(), 2, toBuyer().size)
            assertTrue(toBuyer().toString(), "Olaya St, Riyadh" in toBuyer()[0] && "King Fahd Rd, Riyadh" in toBuyer()[1])
            // the details are still open, the chat stopped under them
            assertEquals(Lifecycle.State.RESUMED, screen.lifecycle.currentState)
            assertEquals(Lifecycle.State.CREATED, chatUnder!!.get().lifecycle.currentState)
            // back at the chat, neither goes again
            tapTheShownWord(screen.window.decorView, "Chat")
            assertTrue(screen.isFinishing)
            chatUnder!!.restart().resume()
            idleFor(1)
            Thread.sleep(1000) // the chat sends on a background thread
            assertEquals(xmpp.messages.toString(), 2, toBuyer().size)
        } finally {
            Screens17.app.messageManager.disconnect(); HomeActivity.isVisible = null; xmpp.close()
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun theMenusReportAProblemShowsTheOrdersHelpReasons() {
        val screen = openFromMyDeliveries(updateState = ::ok)
        touchShown(screen.findViewById(R.id.ivMenu)!!)
        tapInDialog("Report a problem")
        idleUntil { ShadowDialog.getLatestDialog()?.window?.decorView?.let { "The buyer does not answer" in Screens17.texts(it) } == true }
        assertTrue(requests.single { "GetOrderSupport" in it }.contains("5000"))
        // the sheet clears its window: its own layout hides the details under it
        val sheet = screen.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.childFragmentManager.findFragmentByTag("SupportPickReasonDialog")!!
        assertEquals(255, sheet.requireView().background?.alpha)
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun theQuickActionsTipStandsAtTheButtonAndItsOkClosesIt() {
        val screen = openFromMyDeliveries(tip = "Tap here once the bakery hands you the order", updateState = ::ok)
        idleUntil { shadowOf(Screens17.app).latestPopupWindow?.isShowing == true }
        val tip = shadowOf(Screens17.app).latestPopupWindow
        val bubble = tip.contentView.rootView
        assertTrue(Screens17.texts(bubble).toString(), Screens17.texts(bubble).containsAll(listOf("Tap here once the bakery hands you the order", "OK")))
        val at = IntArray(2).also { bubble.getLocationOnScreen(it) }
        val button = IntArray(2).also { screen.findViewById<View>(R.id.btnQuickAction)!!.getLocationOnScreen(it) }
        assertTrue("${at[1]} + ${bubble.height} vs ${button[1]}", at[1] + bubble.height in button[1] - 100..button[1])
        tapTheShownWord(bubble, "OK")
        assertFalse(tip.isShowing)
    }

    @Test
    fun aSingleOrdersDetailsShowTheServersError() {
        val answers = api.answer(mapOf("CaltaVanDetails" to """{"errors":[{"message":"Order not found"}],"data":null}"""))
        val opening = Robolectric.buildActivity(CaltaVanDetailsActivity::class.java,
            CaltaVanDetailsActivity.newIntent(PrilariaApp.getInstance(), "o2", ChatAmplitudeData())).create()
        // the banner is watched for before the details fragment starts (and asks), so a quick answer's banner is not missed
        val toasts = toastsOver(opening.get())
        val screen = opening.start().postCreate(null).resume().visible().get()

        assertTrue(screen.supportFragmentManager.findFragmentById(com.prilaria.R.id.fragment_container) is CaltaVanDetailsFragment)
        idleUntil { toasts.isNotEmpty() }
        assertEquals("Order not found", toasts.last())
        assertTrue(answers.sent("CaltaVanDetails").single().contains("o2"))
    }
}

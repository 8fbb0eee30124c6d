package com.prilaria.order.reorder

import app.common.AppConstants
import app.common.AppConstants.MenuData
import com.prilaria.R
import com.prilaria.coupon.Screens17
import com.prilaria.service.idleUntil
import com.prilaria.shopmenu.CheckoutScreens.shownTexts
import com.prilaria.shopmenu.CheckoutScreens.tap
import data.repo.ApiServer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The reorder as the orders list opens it (RNNavigationBridge: the past order by its id): the order, its shop, its
 * cart and the shop's discount options load, the payment options show, and Place order validates the cart and
 * sends the order again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2600dp")
class ReorderActivityTest {
    @get:Rule
    val api = ApiServer()
    private val sent = CopyOnWriteArrayList<RecordedRequest>()

    private val answers = linkedMapOf(
        "my_last_orders" to ok("""{"code":200,"orders":[{"id":"o-9","business_order_id":55,"cart_content_type":"MENU",
            "shop":{"vShopId":"s-3","vName":"Bayt Coffee"},"order_items":[{"quantity":"2","item_name":"Latte"}],
            "pickup":{"latitude":"24.71","longitude":"46.67","vAddress":"Olaya St, Riyadh","vSubAddress":"Gate 2"},
            "dropoff":{"latitude":"24.8","longitude":"46.7","vAddress":"Al Malqa, Riyadh","vSubAddress":"Villa 4"}}]}"""),
        "check_discount_options" to ok("""{"code":200,
            "payment_options":[{"id":1,"name":"Cash","code":"cash","show_option":true}],
            "discount_options":[{"main_label":"10% off","discount_type":"1","amount":"10","currency":"%","criteria":0,"coupon_id":"7"}],
            "bookmarks":{}}"""),
        "business_orders/55" to ok("""{"code":200,"data":{"business_account_id":"7","business_branch_id":"70",
            "menu_categories":[{"id":"c1","array_list_users_menu_items":[
            {"id":"11","name":"Latte","en_name":"Latte","price":"14","currency":"SAR","item_quantity":2}]}]}}"""),
        "business_orders/validate" to ok("""{"code":200,"data":{"business_order_id":"bo-1"}}"""),
        "PredefinedDeliveryRange" to ok(estimate),
        "OrderPaymentFlow" to ok("""{"data":{"orderPaymentFlow":[{"code":"cash","label":"Cash on delivery","optional":true}]}}"""),
        "/api/orders" to ok("""{"code":200,"message":"Order placed","iOrderId":"o-1","order_flow_type":"m4b"}"""),
        "/api/shops" to ok("""{"code":200,"shop":{"vShopId":"s-3","vName":"Bayt Coffee","shop_branch_id":"b3",
            "isPickupAvailable":1,"isPickupFixed":0,"isDropoffAvailable":1,"isDropoffFixed":0}}"""),
    )

    private val estimate get() = """{"data":{"predefinedDeliveryRange":{"actualOfferVal":12,"actualTotalItemVal":28,
            "actualTotalVal":40,"currency":"SAR","message":"","strikeOfferVal":0,"strikeTotalItemVal":0,"strikeTotalVal":0,
            "walletDiscountAmount":0,"walletMessage":"","bonusAmountVal":null,"newAdvancePaidButlerOrder":false,"verticalType":"m4b",
            "advancePaymentMessage":"","banner":null}}}"""

    private fun ok(body: String) = MockResponse().setBody(body)

    @Before
    fun signIn() = Screens17.signedInOnline("u-5")

    @After
    fun forget() {
        MenuData.menuCategories.clear()
        MenuData.selectedCategoryId = ""; MenuData.selectedItemId = ""; MenuData.clearId()
        Screens17.forget()
    }

    private fun open(): ReorderActivity {
        api.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                sent.add(request)
                val body = request.body.clone().readUtf8()
                return answers.entries.firstOrNull { request.path!!.contains(it.key) || body.contains(it.key) }?.value
                    ?: MockResponse().setResponseCode(404).setBody("{}")
            }
        }
        val data = ReOrderBundleData(null, false, "my_orders", "my_orders", "o-9")
        val activity = Robolectric.buildActivity(ReorderActivity::class.java, ReorderActivity.createIntent(Screens17.app, data)).setup().get()
        com.prilaria.service.idleUntilAnswered { ShadowDialog.getLatestDialog() != null || sent.any { "OrderPaymentFlow" in it.body.clone().readUtf8() } }
        return activity
    }

    private fun requestTo(path: String) = sent.firstOrNull { it.path!!.contains(path) }

    @Test
    fun aPastOrderIsLoadedValidatedAndPlacedAgain() {
        // a grocery's menu was opened before: its business and branch ids are what MenuData holds
        MenuData.selectedCategoryId = "26"; MenuData.selectedItemId = "52"; MenuData.idState = "nm-52"
        val activity = open()
        assertTrue(requestTo("my_last_orders")!!.path!!.contains("order_id=o-9"))
        assertTrue(requestTo("check_discount_options")!!.path!!.contains("shop_id=s-3"))
        val shown = shownTexts(activity)
        for (word in listOf("Latte", "Olaya St, Riyadh", "Al Malqa, Riyadh", "10% off", activity.getString(R.string.lbl_add_notes)))
            assertTrue("$word in $shown ${sent.map { it.path }}", word in shown)
        assertTrue(shown.toString(), shown.any { it == "Cash" })
        val estimate = sent.last { "PredefinedDeliveryRange" in it.body.clone().readUtf8() }.body.clone().readUtf8()
        assertTrue(estimate, "\"couponId\":7" in estimate)

        tap(activity, activity.getString(R.string.lbl_place_order))
        idleUntil { requestTo("/api/orders") != null }
        val validated = requestTo("business_orders/validate")!!.body.readUtf8()
        assertTrue(validated, validated.contains("\"menu_item_id\":11") && validated.contains("\"quantity\":2"))
        assertTrue(validated, validated.contains("\"business_account_id\":\"7\"") && validated.contains("\"business_branch_id\":\"70\""))
        val order = URLDecoder.decode(requestTo("/api/orders")!!.body.readUtf8(), "UTF-8")
        fun field(name: String) = order.substringAfter("name=\"$name\"").substringAfter("\r\n\r\n").substringBefore("\r\n")
        assertEquals("b3", field("selected_branch_id"))
        // the coupon the estimate was asked with goes with the order
        assertEquals(order, "7", field("discounts[0][source_id]"))
        assertEquals(order, "1", field("discounts[0][discount_type_id]"))
        for (part in listOf("bo-1", "s-3", "Latte", "24.8", "Al Malqa, Riyadh", "MENU")) assertTrue("$part in $order", order.contains(part))

        idleUntil { activity.isFinishing }
        val orderScreen = shadowOf(activity).nextStartedActivity ?: shadowOf(Screens17.app).nextStartedActivity
        assertEquals("o-1", orderScreen.getStringExtra(AppConstants.orderIdKey))
    }

    /** A busy time's estimate shows its high-demand banner on the screen; the plain estimate of a cart with one more Latte hides it. */
    @Test
    fun aHighDemandEstimateShowsItsBannerAndAPlainOneHidesIt() {
        answers["PredefinedDeliveryRange"] = ok(estimate.replace("\"banner\":null", """"banner":{"title":"Busy now.","message":"Delivery costs more.",
            "backgroundColors":["#FFF4E5","#FFE0B2"],"borderColor":"#FB8C00"}"""))
        val activity = open()
        val banner = activity.findViewById<android.view.View>(R.id.highDemandPriceBanner)!!
        assertTrue(shownTexts(activity).toString(), banner.isShown && "Busy now. Delivery costs more." in shownTexts(activity))
        // its texts stand in the block that has the server's gradient
        val block = banner.findViewById<android.view.View>(R.id.subLayHighDemandPricing)!!
        val text = com.prilaria.service.shownRect(banner.findViewById(R.id.tvTitle)!!)
        assertTrue("$text in ${com.prilaria.service.shownRect(block)}", !text.isEmpty && com.prilaria.service.shownRect(block).contains(text))
        assertEquals(listOf(0xFFFFF4E5.toInt(), 0xFFFFE0B2.toInt()), (block.background as android.graphics.drawable.GradientDrawable).colors!!.toList())

        Screens17.settle(1000) // the busy estimates already asked for are answered before the answer changes
        answers["PredefinedDeliveryRange"] = ok(estimate)
        com.prilaria.touchShown(activity.findViewById(R.id.ivAddMenuItem)!!)
        idleUntil { !banner.isShown }
        assertTrue(shownTexts(activity).toString(), "Latte" in shownTexts(activity))
    }

    /** Add item opens the shop's menu search over the reorder's cart; an item added there is on the reorder's list. */
    @Test
    fun anItemAddedFromTheShopsMenuIsOnTheReorder() {
        answers["business_orders/55"] = ok("""{"code":200,"data":{"menu_categories":[{"id":"c1","name":"Drinks","items":[
            {"id":"11","name":"Latte","en_name":"Latte","price":"14","currency":"SAR","is_active":true,"error_message":""},
            {"id":"12","name":"Mocha","en_name":"Mocha","price":"16","currency":"SAR","is_active":true,"error_message":""}],
            "array_list_users_menu_items":[{"id":"11","name":"Latte","en_name":"Latte","price":"14","currency":"SAR","item_quantity":2}]}]}}""")
        val activity = open()
        tap(activity, activity.getString(R.string.lbl_add_item))
        val opened = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(com.prilaria.shopmenu.MenuSearchActivity::class.java.name, opened.component!!.className)
        assertTrue(opened.getBooleanExtra(AppConstants.isFromReorderKey, false) && opened.hasExtra(AppConstants.savedItemsKey))

        val searching = Robolectric.buildActivity(com.prilaria.shopmenu.MenuSearchActivity::class.java, opened).setup().get()
        com.prilaria.composeDispatcherForThisTest()
        com.prilaria.touchShown(com.prilaria.shownWord(searching.window.decorView, "Mocha")!!)
        val sheet = searching.supportFragmentManager.findFragmentByTag("MenuItemAddOnBottomSheet") as androidx.fragment.app.DialogFragment
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        com.prilaria.clickComposeText(sheet.dialog!!.window!!.decorView, activity.getString(R.string.lbl_add))
        idleUntil { !sheet.isAdded || sheet.dialog?.isShowing != true }
        com.prilaria.touchShown(searching.findViewById(R.id.ivBack)!!)
        shadowOf(activity).receiveResult(opened, shadowOf(searching).resultCode, shadowOf(searching).resultIntent)
        idleUntil { "Mocha" in shownTexts(activity) }
        assertTrue(shownTexts(activity).toString(), "Latte" in shownTexts(activity))
    }

    /** A drop-off picked on the map from its row is the reorder's drop-off, and the cost is asked for it. */
    @Test
    fun aDropOffPickedOnTheMapIsTheReordersDropOff() {
        val activity = open()
        com.prilaria.touchShown(activity.findViewById(R.id.llDropOffLocation)!!)
        com.prilaria.shopmenu.CheckoutScreens.choosePlace(activity, app.location5.DeliveryType.DELIVERY, 24.9, 46.8, "Hittin, Riyadh")
        idleUntil { "Hittin, Riyadh" in shownTexts(activity) }
        idleUntil { sent.any { "PredefinedDeliveryRange" in it.body.clone().readUtf8() && "24.9" in it.body.clone().readUtf8() } }
    }

    /** The wallet row waits hidden until an answer carries the wallet; a coupon applied brings it with its balance. */
    @Test
    fun theWalletRowShowsOnlyWithTheWalletsDetails() {
        val activity = open()
        val wallet = activity.binding.walletView.root
        assertFalse(shownTexts(activity).toString(), wallet.isShown)

        answers["check_discount_options"] = ok("""{"code":200,
            "payment_options":[{"id":1,"name":"Cash","code":"cash","show_option":true}],
            "discount_options":[{"main_label":"10% off","discount_type":"1","amount":"10","currency":"%","criteria":0,"coupon_id":"7"}],
            "wallet_details":{"wallet_balance":25.0,"cash_balance":25.0,"discount_type":4,"source_id":9,"currency":"SAR",
            "wallet_balance_type":"positive","labels":{"lbl_detail_positive_inactive":"Use your 25 SAR"}},"bookmarks":{}}""")
        answers["coupon_details"] = ok("""{"code":200,"coupon":{"coupon_id":6,"coupon_name":"Free delivery","coupon_number":"HITTIN12","coupon_value":"5","coupon_currency":"SAR","coupon_comment":["Once per user"]}}""")
        answers["add_coupon"] = ok("""{"code":200,"message":"Coupon added"}""")
        com.prilaria.touchShown(activity.findViewById(R.id.llAddCoupon)!!)
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<android.widget.EditText>(R.id.edtCouponNumber)!!.setText("HITTIN12")
        com.prilaria.touchShown(sheet.findViewById(R.id.btnVerify)!!)
        idleUntil { requestTo("coupon_details") != null && com.prilaria.shownWord(sheet.window!!.decorView, "Free delivery") != null }
        com.prilaria.touchShown(sheet.findViewById(R.id.btnVerify)!!)
        idleUntil { wallet.isShown }
        assertTrue(shownTexts(wallet).toString(), "25" in activity.binding.walletView.walletAmount.text && "Use your 25 SAR" in shownTexts(wallet))
        com.prilaria.touchShown(activity.binding.walletView.walletContainer)
        assertFalse(activity.isFinishing)
    }

    /** A cart the shop validates without a business order goes out with the past order's comment only. */
    @Test
    fun anOrderValidatedWithoutABusinessOrderKeepsThePastOrdersComment() {
        answers["my_last_orders"] = ok(answers["my_last_orders"]!!.getBody()!!.readUtf8().replace("\"id\":\"o-9\",", "\"id\":\"o-9\",\"comment\":\"Ring twice\","))
        answers["business_orders/validate"] = ok("""{"code":200}""")
        val activity = open()
        tap(activity, activity.getString(R.string.lbl_place_order))
        idleUntil { requestTo("/api/orders") != null }
        val order = URLDecoder.decode(requestTo("/api/orders")!!.body.readUtf8(), "UTF-8")
        assertEquals(order, "Ring twice", order.substringAfter("name=\"comment\"").substringAfter("\r\n\r\n").substringBefore("\r\n"))
    }

    @Test
    fun aMenuTheShopNoLongerTakesShowsItsMessageAndSendsNoOrder() {
        answers["business_orders/validate"] = MockResponse().setResponseCode(422)
            .setBody("""{"code":422,"message":"Latte is no longer on the menu"}""")
        val activity = open()
        tap(activity, activity.getString(R.string.lbl_place_order))
        idleUntil { ShadowDialog.getLatestDialog()?.let { "Latte is no longer on the menu" in shownTexts(it.window!!.decorView) } == true }
        assertFalse(sent.map { it.path }.toString(), sent.any { it.path!!.startsWith("/api/orders") })
        assertFalse(activity.isFinishing)
    }

    @Test
    fun anOrderTheServerRefusesShowsItsMessageAndTheScreenStays() {
        answers["/api/orders"] = ok("""{"code":422,"message":"The shop is closed now"}""")
        val activity = open()
        tap(activity, activity.getString(R.string.lbl_place_order))
        idleUntil { ShadowDialog.getLatestDialog()?.let { "The shop is closed now" in shownTexts(it.window!!.decorView) } == true }
        assertTrue(requestTo("/api/orders") != null)
        assertFalse(activity.isFinishing)
    }

    /** A shop the server does not give (a 404) is told with the server-issue message, not left loading. */
    @Test
    fun aShopTheServerDoesNotGiveIsTold() {
        answers["/api/shops"] = MockResponse().setResponseCode(404).setBody("{}")
        val activity = open()
        val dialog = ShadowDialog.getLatestDialog()!!
        val texts = shownTexts(dialog.window!!.decorView)
        assertTrue(texts.toString(), activity.getString(R.string.msg_error_server_issue) in texts)
    }

    @Test
    fun aPastOrderTheServerRefusesIsToldAndTheScreenCloses() {
        answers["my_last_orders"] = ok("""{"code":401,"message":"Order not found"}""")
        val activity = open()
        val dialog = ShadowDialog.getLatestDialog()!!
        assertTrue(shownTexts(dialog.window!!.decorView).toString(), "Order not found" in shownTexts(dialog.window!!.decorView))
        assertFalse(sent.any { it.path!!.contains("/api/shops") })

        // the user touches the dialog's OK, as on the screen
        val decor = dialog.window!!.decorView
        fun find(v: android.view.View): android.view.View? = when {
            v is android.widget.TextView && v.text.toString() == activity.getString(R.string.lbl_ok) && v.isShown -> v
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        val ok = find(decor)!!
        val at = IntArray(2).also { ok.getLocationInWindow(it) }
        Screens17.allowTap()
        listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP).forEach {
            val event = android.view.MotionEvent.obtain(0, 50, it, at[0] + ok.width / 2f, at[1] + ok.height / 2f, 0)
            decor.dispatchTouchEvent(event)
            event.recycle()
        }
        idleUntil { activity.isFinishing }
    }
}

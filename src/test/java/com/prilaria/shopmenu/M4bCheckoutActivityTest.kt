package com.prilaria.shopmenu

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import app.common.AppConstants
import app.common.AppConstants.MenuData
import app.location5.DeliveryType
import com.google.gson.Gson
import com.prilaria.R
import com.prilaria.algolia.bean.MenuResult
import com.prilaria.bean.ShopDetails
import com.prilaria.coupon.Screens17
import com.prilaria.service.grocery.BaseGroceryMenuActivity
import com.prilaria.shopmenu.CheckoutScreens.choosePlace
import com.prilaria.shopmenu.CheckoutScreens.shownTexts
import com.prilaria.shopmenu.CheckoutScreens.tap
import com.prilaria.shopmenu.bean.MenuCategoryBean
import com.prilaria.shopmenu.bean.MenuItemBean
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.net.URLDecoder

/**
 * The menu checkout as its openers open it: a shop's menu (ServiceDetailActivity.openCheckout, with the picked
 * items in MenuData) and a grocery cart (BaseGroceryMenuActivity.openCheckout, the cart in the intent). It shows the
 * items, the pickup and drop-off rows, the estimate, coupons, wallet and payment type, and places the order.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2600dp")
class M4bCheckoutActivityTest {
    @get:Rule
    val api = ApiServer()
    private val sent = CheckoutScreens.requests()

    private val discountCheck = "check_discount_options" to """{"code":200,
        "payment_options":[{"id":1,"name":"Cash","code":"cash","show_option":true},
            {"id":2,"name":"Credit card","code":"credit_card","show_option":true}],
        "discount_options":[{"main_label":"10% off","discount_type":"1","amount":"10","currency":"%","criteria":0,"coupon_id":"7"}],
        "wallet_details":{"wallet_balance":25.0,"cash_balance":25.0,"discount_type":4,"source_id":9,"currency":"SAR",
            "wallet_balance_type":"positive","labels":{"lbl_detail_positive_inactive":"Use your 25 SAR"}},
        "bookmarks":{}}"""
    private val estimate = "PredefinedDeliveryRange" to """{"data":{"predefinedDeliveryRange":{"actualOfferVal":12,"actualTotalItemVal":31,
        "actualTotalVal":43,"currency":"SAR","message":"","strikeOfferVal":0,"strikeTotalItemVal":0,"strikeTotalVal":0,
        "walletDiscountAmount":0,"walletMessage":"","bonusAmountVal":null,"newAdvancePaidButlerOrder":false,"verticalType":"m4b",
        "advancePaymentMessage":"","banner":null}}}"""
    private val paymentFlow = "OrderPaymentFlow" to """{"data":{"orderPaymentFlow":[{"code":"pay_later","label":"Pay later","optional":true}]}}"""
    private val businessOrder = "business_orders/validate" to """{"code":200,"data":{"business_order_id":"bo-1"}}"""
    private val placed = "/api/orders" to """{"code":200,"message":"","iOrderId":"o-1","order_flow_type":"m4b"}"""

    @Before
    fun signIn() {
        Screens17.signedInOnline()
        Screens17.app.shopDetails = Gson().fromJson("""{"code":200,"shop":{"vShopId":"s17","vName":"Bayt Coffee",
            "isPickupAvailable":1,"isPickupFixed":0,"isDropoffAvailable":1,"isDropoffFixed":0}}""", ShopDetails::class.java)
            .apply { shop.setShopBranchId("b17") }
    }

    @After
    fun forget() {
        MenuData.menuCategories.clear()
        Screens17.prefs { listOf("preferred_payment_method", "user_select_pick_on_map", "current_manual_lat", "current_manual_long").forEach { remove(it) } }
        Screens17.forget()
    }

    private fun menuItem(id: String, name: String, price: String, quantity: Int) =
        Gson().fromJson("""{"id":"$id","name":"$name","en_name":"$name","price":"$price","currency":"SAR"}""", MenuItemBean::class.java)
            .apply { itemQuantity = quantity }

    /** The intent ServiceDetailActivity.openCheckout builds for the shop opened before. */
    private fun fromShopMenu(): Intent {
        MenuData.menuCategories.clear()
        MenuData.menuCategories.add(MenuCategoryBean().apply {
            categoryId = "c1"
            arrayListUsersMenuItems.addAll(listOf(menuItem("11", "Latte", "14", 1), menuItem("12", "Croissant", "8.5", 2)))
        })
        MenuData.selectedCategoryId = "acc-1"
        MenuData.selectedItemId = "br-1"
        val shop = Screens17.app.shopDetails.shop
        return Intent(Screens17.app, M4bCheckoutActivity::class.java)
            .putExtra("selected_mbo_branch_id", "mbo-1")
            .putExtra("call_from", "shop_menu")
            .putExtra("business_account_id", MenuData.selectedCategoryId)
            .putExtra("business_branch_id", MenuData.selectedItemId)
            .putExtra(AppConstants.isPickupFixedKey, shop.isPickupFixed())
            .putExtra(AppConstants.isDropoffFixedKey, shop.isDropoffFixed())
            .putExtra("should_show_location_tooltip", false)
            .putExtra(AppConstants.isPickupAvailableKey, shop.isPickupAvailable())
            .putExtra(AppConstants.isDropoffAvailableKey, shop.isDropoffAvailable())
    }

    /** The intent BaseGroceryMenuActivity.openCheckout builds for its cart. */
    private fun fromGroceryCart(): Intent {
        val milk = MenuResult().apply { itemId = 31; enName = "Milk"; itemPrice = "6.5"; currency = "SAR"; itemQuantity = 2 }
        val shop = Screens17.app.shopDetails.shop
        return Intent(Screens17.app, M4bCheckoutActivity::class.java)
            .putExtra("is_from_grocery", true)
            .putExtra("item_cart", BaseGroceryMenuActivity.toCartJson(linkedMapOf(31 to milk)))
            .putExtra("call_from", "shop_menu")
            .putExtra("selected_mbo_branch_id", "")
            .putExtra(AppConstants.isPickupFixedKey, shop.isPickupFixed())
            .putExtra(AppConstants.isDropOffFixedKey, shop.isDropoffFixed())
            .putExtra(AppConstants.isPickupAvailKey, shop.isPickupAvailable())
            .putExtra(AppConstants.isDropOffAvailKey, shop.isDropoffAvailable())
    }

    private fun open(intent: Intent, vararg answers: Pair<String, String>, codes: Map<String, Int> = emptyMap()): M4bCheckoutActivity {
        CheckoutScreens.answer(api.server, sent, answers.toList() + listOf(discountCheck, estimate, paymentFlow, businessOrder), codes)
        val activity = Robolectric.buildActivity(M4bCheckoutActivity::class.java, intent).setup().get()
        com.prilaria.service.idleUntil { "10% off" in shownTexts(activity) }
        return activity
    }

    /** The user sets both places through the rows' location picker; the estimate of the order then comes. */
    private fun choosePlaces(activity: M4bCheckoutActivity) {
        tap(activity, activity.getString(R.string.lbl_choose_pickup_location))
        choosePlace(activity, DeliveryType.PICKUP, 24.71, 46.67, "Olaya St, Riyadh")
        tap(activity, activity.getString(R.string.lbl_choose_dropoff_location))
        choosePlace(activity, DeliveryType.DROPOFF, 24.8, 46.7, "Al Malqa, Riyadh")
        // each estimate bound asks for the payment flow: the coupon strip has taken every estimate sent (Apollo reads
        // its answer after the call ends) and scrolls no more
        com.prilaria.service.idleUntilAnswered { shownTexts(activity).any { it.contains("43") } && asked("OrderPaymentFlow") >= asked("PredefinedDeliveryRange") }
    }

    private fun asked(operation: String) = sent.count { operation in it.body.clone().readUtf8() }

    /** The payment row opens its sheet, whose rows are picked as CheckoutPaymentView's own test picks them. */
    private fun choosePayment(activity: M4bCheckoutActivity, name: String) {
        tap(activity, activity.findViewById<android.widget.TextView>(R.id.tvPaymentMode)!!.text.toString())
        val sheet = activity.supportFragmentManager.findFragmentByTag("PaymentTypesBottomSheet") as androidx.fragment.app.DialogFragment
        val rows = sheet.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvPaymentModes)!!
            .apply { measure(0, 0); layout(0, 0, 1080, 2000) }
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { name in com.prilaria.service.textsOf(it) }.performClick()
        Screens17.settle()
    }

    /** A field of the placed order's multipart form. */
    private fun field(order: String, name: String) = order.substringAfter("name=\"$name\"").substringAfter("\r\n\r\n").substringBefore("\r\n")

    private fun orderSent(): String {
        com.prilaria.service.idleUntil { sent.any { it.path!!.startsWith("/api/orders") } }
        return URLDecoder.decode(sent.first { it.path!!.startsWith("/api/orders") }.body.clone().readUtf8(), "UTF-8")
    }

    @Test
    fun aShopMenusCartIsPlacedWithBothPlacesAndTheOrdersScreenOpens() {
        val activity = open(fromShopMenu(), placed)
        val shown = shownTexts(activity)
        for (word in listOf("Latte", "Croissant", activity.getString(R.string.lbl_choose_pickup_location),
            activity.getString(R.string.lbl_choose_dropoff_location), "10% off", activity.getString(R.string.lbl_wallet_balance),
            activity.getString(R.string.lbl_order_cost))) assertTrue("$word in $shown ${sent.map { it.path }}", word in shown)
        assertTrue(shown.toString(), shown.any { it == "Cash" || it == "Credit card" || it == activity.getString(R.string.lbl_select_payment_method) })
        // the coupon's ticket lies behind its words
        val coupon = com.prilaria.shownWord(activity.window.decorView, "10% off")!!
        val ticket = (coupon.parent as android.view.View).findViewById<android.view.View>(R.id.ticketView)!!
        assertTrue("${ticket.top}-${ticket.bottom} ${coupon.top}-${coupon.bottom}", ticket.top <= coupon.top && ticket.bottom >= coupon.bottom)

        choosePlaces(activity)
        choosePayment(activity, "Cash")
        com.prilaria.service.idleUntil { shownTexts(activity).any { it.contains("43") } }
        val withPlaces = shownTexts(activity)
        assertTrue(withPlaces.toString(), "Olaya St, Riyadh" in withPlaces && "Al Malqa, Riyadh" in withPlaces)
        assertTrue(withPlaces.toString(), withPlaces.any { it.contains("43") })

        tap(activity, activity.getString(R.string.lbl_place_order))
        val order = orderSent() // the menu is validated before the order leaves
        val validated = sent.first { it.path!!.contains("business_orders/validate") }.body.readUtf8()
        assertTrue(validated, validated.contains("\"menu_item_id\":11") && validated.contains("\"menu_item_id\":12"))
        for (part in listOf("bo-1", "s17", "24.8", "46.7", "Al Malqa, Riyadh", "24.71", "Olaya St, Riyadh", "Latte", "Croissant", "MENU"))
            assertTrue("$part in $order", order.contains(part))

        com.prilaria.service.idleUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("o-1", shadowOf(activity).resultIntent.getStringExtra(AppConstants.orderIdKey))
        val orderScreen = shadowOf(activity).nextStartedActivity ?: shadowOf(Screens17.app).nextStartedActivity
        assertEquals("o-1", orderScreen.getStringExtra(AppConstants.orderIdKey))
    }

    @Test
    fun aSavedPlaceTappedInTheDropOffListIsWhereTheOrderGoes() {
        val home = """{"id":"b9","name":"Home","category":"","latitude":24.77,"longitude":46.61,"address":"Hittin, Riyadh","sub_address":"","images":[]}"""
        val activity = open(fromShopMenu(), discountCheck.first to discountCheck.second.replace("\"bookmarks\":{}", "\"bookmarks\":{\"dropoff\":[$home]}"), placed)
        tap(activity, activity.getString(R.string.lbl_choose_pickup_location))
        choosePlace(activity, DeliveryType.PICKUP, 24.71, 46.67, "Olaya St, Riyadh")
        tap(activity, activity.getString(R.string.lbl_choose_dropoff_location))
        com.prilaria.tapTheShownWord(shadowOf(Screens17.app).latestPopupWindow.contentView.rootView, "Home")
        com.prilaria.service.idleUntil { sent.any { it.body.clone().readUtf8().let { body -> "PredefinedDeliveryRange" in body && "24.77" in body } } }
        com.prilaria.service.idleUntil { shownTexts(activity).any { "Home | Hittin, Riyadh" in it } }
        assertTrue(shownTexts(activity).toString(), shownTexts(activity).any { "Home | Hittin, Riyadh" in it })
        choosePayment(activity, "Cash")

        tap(activity, activity.getString(R.string.lbl_place_order))
        val order = orderSent()
        assertTrue(order, order.contains("24.77") && order.contains("46.61") && order.contains("Hittin, Riyadh"))
    }

    /** A place picked on home that is no saved place (home's location bar saves it as the manual location) is the drop-off. */
    @Test
    fun aPlacePickedOnHomeIsTheDropOff() {
        // the location repository is one per process: this test's, over its server and preferences
        app.location.inject.LocationModule::class.java.getDeclaredField("cachedRepository").apply { isAccessible = true }.set(null, null)
        app.di3.ServiceProvidersModule.provideUtils().locationHelper
            .saveManualLocation(com.prilaria.location.LocationResultData(24.8, 46.7, "Al Malqa, Riyadh", area = "Malqa", city = "Riyadh"))
        val activity = open(fromShopMenu(), "bookmark_locations" to """{"code":200,"bookmarks":{}}""",
            "reverse_geocode" to """{"code":200,"address":"Al Malqa, Riyadh","area":"Malqa","short_address":"Malqa St","city":"Riyadh"}""")
        com.prilaria.service.idleUntil { "Al Malqa, Riyadh" in shownTexts(activity) }
        assertFalse(shownTexts(activity).toString(), activity.getString(R.string.lbl_choose_dropoff_location) in shownTexts(activity))
        assertEquals("Al Malqa, Riyadh", activity.findViewById<android.widget.TextView>(R.id.tvDropOffLocation)!!.text.toString())
    }

    /** A saved place picked on home (HomeActivity.onBookmarkSelected) is the drop-off as that saved place: its name and note go with it. */
    @Test
    fun aSavedPlacePickedOnHomeIsTheDropOffWithItsNameAndNote() {
        val office = """{"id":"57","name":"Office","category":"","latitude":24.8,"longitude":46.7,"address":"King Fahd Rd, Riyadh","sub_address":"Floor 3","images":[]}"""
        app.location.inject.LocationModule::class.java.getDeclaredField("cachedRepository").apply { isAccessible = true }.set(null, null)
        app.di3.ServiceProvidersModule.provideUtils().locationHelper.saveManualLocation(com.prilaria.location.LocationResultData(
            Gson().fromJson(office, com.prilaria.bean.BookmarkPlaceBean::class.java)))
        val activity = open(fromShopMenu(), "bookmark_locations" to """{"code":200,"bookmarks":{"pickup":[$office]}}""",
            discountCheck.first to discountCheck.second.replace("\"bookmarks\":{}", "\"bookmarks\":{\"dropoff\":[$office]}"), placed)
        com.prilaria.service.idleUntil { shownTexts(activity).any { "Office | King Fahd Rd, Riyadh" in it } }
        assertTrue(shownTexts(activity).toString(), shownTexts(activity).any { "Office | King Fahd Rd, Riyadh" in it })

        tap(activity, activity.getString(R.string.lbl_choose_pickup_location))
        choosePlace(activity, DeliveryType.PICKUP, 24.71, 46.67, "Olaya St, Riyadh")
        choosePayment(activity, "Cash")
        tap(activity, activity.getString(R.string.lbl_place_order))
        val order = orderSent()
        assertEquals(order, "57", field(order, "dropoff_bookmark_id"))
        assertEquals(order, "Floor 3", field(order, "vSubAddress"))
    }

    @Test
    fun aGroceryCartIsPlacedAndARefusalShowsItsMessage() {
        val activity = open(fromGroceryCart(), "/api/orders" to """{"code":422,"message":"The shop is closed now"}""")
        assertTrue(shownTexts(activity).toString(), "Milk" in shownTexts(activity))
        choosePlaces(activity)
        choosePayment(activity, "Cash")

        tap(activity, activity.getString(R.string.lbl_place_order))
        val order = orderSent()
        assertTrue(order, order.contains("Milk") && order.contains("24.8"))
        com.prilaria.service.idleUntil { ShadowDialog.getLatestDialog()?.let { "The shop is closed now" in shownTexts(it.window!!.decorView) } == true }
        assertFalse(activity.isFinishing)
    }

    /** The server refuses the order with an HTTP error: its message shows, and Place order can be touched again. */
    @Test
    fun anOrderRefusedWithAnHttpErrorShowsItAndPlaceOrderWorksAgain() {
        val activity = open(fromGroceryCart(), "/api/orders" to "{}", codes = mapOf("/api/orders" to 500))
        choosePlaces(activity)
        choosePayment(activity, "Cash")

        tap(activity, activity.getString(R.string.lbl_place_order))
        com.prilaria.service.idleUntil { ShadowDialog.getLatestDialog()?.let { "Server Error" in shownTexts(it.window!!.decorView) } == true }
        com.prilaria.tapTheShownWord(ShadowDialog.getLatestDialog().window!!.decorView, activity.getString(R.string.lbl_ok))
        tap(activity, activity.getString(R.string.lbl_place_order))
        com.prilaria.service.idleUntil { sent.count { it.path!!.startsWith("/api/orders") } == 2 }
        assertEquals(2, sent.count { it.path!!.startsWith("/api/orders") })
    }

    @Test
    fun aChangedMenuMarksTheItemAndTheOrderIsNotSent() {
        val activity = open(fromShopMenu(), placed, "business_orders/validate" to """{"code":400,"message":"Your cart has changed",
            "data":{"errors":[{"item_index":1,"error_message":"Sold out","status":"unavailable","is_remove_items":false}],
            "items":[{"id":"12","name":"Croissant","en_name":"Croissant","price":"8.5","currency":"SAR"}]}}""",
            codes = mapOf("business_orders/validate" to 400))
        choosePlaces(activity)
        choosePayment(activity, "Cash")

        tap(activity, activity.getString(R.string.lbl_place_order))
        com.prilaria.service.idleUntil { ShadowDialog.getLatestDialog()?.let { "Your cart has changed" in shownTexts(it.window!!.decorView) } == true }
        assertTrue(shownTexts(activity).toString(), "Sold out" in shownTexts(activity))
        assertFalse(sent.any { it.path!!.startsWith("/api/orders") })
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun theNoteBoxShowsOnlyOnceAddNotesIsTapped() {
        val activity = open(fromShopMenu(), placed)
        val note = activity.findViewById<View>(R.id.edtOrderDesc)!!
        assertFalse(note.isShown)
        tap(activity, activity.getString(R.string.lbl_add_notes))
        assertTrue(note.isShown && note.height > 0)
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun anOfferedCouponShowsAndATouchPutsItIntoTheEstimateAndTheOrder() {
        // the cart meets the criteria of "10% off", so it is the coupon chosen first; "5 SAR off" waits for a touch
        val offered = discountCheck.second.replace("\"coupon_id\":\"7\"}", "\"coupon_id\":\"7\"},{\"main_label\":\"5 SAR off\"," +
            "\"discount_type\":\"1\",\"amount\":\"5\",\"currency\":\"SAR\",\"coupon_info_comment\":\"Saved on your items\",\"coupon_id\":\"8\"}")
        val activity = open(fromShopMenu(), discountCheck.first to offered, "\"couponId\":8" to estimate.second.replace("\"actualTotalVal\":43", "\"actualTotalVal\":38.7"), placed)
        choosePlaces(activity)
        val coupons = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvCoupon)!!
        coupons.requestRectangleOnScreen(android.graphics.Rect(0, 0, coupons.width, coupons.height), true)
        fun estimates() = sent.map { it.body.clone().readUtf8() }.filter { "PredefinedDeliveryRange" in it }
        assertTrue(estimates().last(), "\"couponId\":7" in estimates().last())

        // a finger swipes the strip from its start edge to its end edge, back from the chosen coupon to the first one
        val at = IntArray(2).also { coupons.getLocationInWindow(it) }
        val y = at[1] + coupons.height / 2f
        val towardEnd = if (coupons.layoutDirection == View.LAYOUT_DIRECTION_RTL) -1 else 1
        val start = android.os.SystemClock.uptimeMillis()
        (0..10).forEach { step ->
            val action = when (step) { 0 -> android.view.MotionEvent.ACTION_DOWN; 10 -> android.view.MotionEvent.ACTION_UP; else -> android.view.MotionEvent.ACTION_MOVE }
            val x = at[0] + coupons.width / 2f + towardEnd * (step - 5) * (coupons.width - 20f) / 10
            val event = android.view.MotionEvent.obtain(start, start + step * 100L, action, x, y, 0)
            coupons.rootView.dispatchTouchEvent(event)
            event.recycle()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        val row = (0 until coupons.childCount).map { coupons.getChildAt(it) }.first { com.prilaria.shownWord(it, "5 SAR off") != null }
        assertTrue("${coupons.height} ${row.height}", coupons.height > 0 && com.prilaria.onScreen(row))
        val word = com.prilaria.shownWord(row, "5 SAR off")!!
        val ticket = row.findViewById<View>(R.id.ticketView)!!
        assertTrue("${ticket.top}-${ticket.bottom} ${word.top}-${word.bottom}", ticket.top <= word.top && ticket.bottom >= word.bottom)

        val before = estimates().size
        com.prilaria.touchShown(row)
        com.prilaria.service.idleUntil { estimates().size > before }
        assertTrue(estimates().last(), "\"couponId\":8" in estimates().last())
        com.prilaria.service.idleUntil { shownTexts(activity).any { it.contains("38.7") } }
        assertTrue(shownTexts(activity).toString(), "Saved on your items" in shownTexts(activity))

        choosePayment(activity, "Cash")
        tap(activity, activity.getString(R.string.lbl_place_order))
        val order = orderSent()
        assertEquals(order, "8", field(order, "discounts[0][source_id]"))
        assertEquals(order, "1", field(order, "discounts[0][discount_type_id]"))
    }

    @Test
    fun anOrderWithoutItsPlacesIsNotSent() {
        val activity = open(fromShopMenu(), placed)
        val button = activity.findViewById<View>(R.id.placeOrderView)!!.findViewById<View>(R.id.btnPlaceOrder)!!
        assertFalse(button.isEnabled)
        tap(activity, activity.getString(R.string.lbl_place_order))
        assertFalse(sent.map { it.path }.toString(), sent.any { it.path!!.contains("orders") })
    }

    @Test
    fun payingWithANewCardGoesThroughTheCardSheetAndEndsUnpaid() {
        val activity = open(fromShopMenu(), placed,
            "register_payment_card" to """{"code":200,"registration_details":{"registration_status":"pending","data":{"checkout_id":"chk-9"}}}""")
        choosePlaces(activity)
        choosePayment(activity, "Credit card")

        tap(activity, activity.getString(R.string.lbl_place_order))
        com.prilaria.service.idleUntil { sent.any { it.path!!.contains("register_payment_card") } }
        // the card sheet, once what it and the screen asked for is in (its checkout id comes with the registration)
        com.prilaria.service.idleUntilAnswered { ShadowDialog.getLatestDialog()?.findViewById<EditText>(R.id.edCardNumber) != null }
        val cardSheet = ShadowDialog.getLatestDialog()
        fun type(id: Int, text: String) = cardSheet.findViewById<EditText>(id)!!.setText(text)
        type(R.id.edCardNumber, "4111111111111111"); type(R.id.edCardExpiryDate, "12/39"); type(R.id.edCardCvv, "123"); type(R.id.edNameOnCard, "Sara Ali")
        Screens17.allowTap()
        cardSheet.findViewById<View>(R.id.cvPay)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        com.prilaria.service.idleUntil { ShadowDialog.getLatestDialog()?.let { "The payment provider is not available" in shownTexts(it.window!!.decorView) } == true }
        assertFalse(sent.any { it.path!!.startsWith("/api/orders") || it.path!!.contains("business_orders") })
    }
}

package com.prilaria.service

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.analytics.Analytics
import app.common.AppConstants
import app.location5.DeliveryType
import app.menu.ServiceIntents
import com.prilaria.R
import com.prilaria.order.buyer.BuyerOrderDetailsActivity
import com.prilaria.shopmenu.CheckoutScreens
import com.prilaria.shopmenu.CheckoutScreens.choosePlace
import com.prilaria.shopmenu.CheckoutScreens.shownTexts
import com.prilaria.shopmenu.CheckoutScreens.tap
import com.prilaria.utils.PrilariaApp
import data.repo.ApiServer
import data.repo.askedPath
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
import org.robolectric.shadows.ShadowDialog
import java.net.URLDecoder

/**
 * The written order of a shop without a menu (OrderDetailsFragment), on the shop's screen as home's row opens it:
 * what the buyer writes turns the order bar's Order now on, whose touch places the order to the places, coupon and
 * payment picked, and opens the placed order's screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class OrderDetailsFragmentTest {
    @get:Rule
    val api = ApiServer()
    private val sent = CheckoutScreens.requests()
    private val app get() = RuntimeEnvironment.getApplication() as PrilariaApp
    private var controller: org.robolectric.android.controller.ActivityController<ServiceDetailActivity>? = null

    @Before
    fun signedIn() {
        online()
        com.prilaria.ScreenKit.androidCallbacks()
        app.getPrefs().saveBoolean("isLogin", true)
        app.getPrefs().saveString("user_auth_token", "t1")
        app.getPrefs().saveString("user_id", "u-5")
    }

    @After
    fun close() {
        controller?.pause()?.stop()?.destroy()
    }

    /** The shop's screen opened from home's row, once its written order form has its coupons and payment types. */
    private fun open(placed: String = """{"code":200,"message":"","iOrderId":"o-7","order_flow_type":"non_m4b"}"""): ServiceDetailActivity {
        CheckoutScreens.answer(api.server, sent, listOf(
            "check_discount_options" to """{"code":200,"message":"","payment_options":[{"id":1,"name":"Cash","code":"cash","show_option":true},
                {"id":2,"name":"Credit card","code":"credit_card","show_option":true}],"discount_options":[
                {"main_label":"10% off","discount_type":"1","amount":"10","currency":"%","criteria":-1,"coupon_id":"7"}],"bookmarks":{}}""",
            "/api/shops" to """{"code":200,"message":"","allow_order":true,"shop":{"vShopId":"s-3","vName":"Al Reef Bakery",
                "vEnName":"Al Reef Bakery","vTitle":"Al Reef Bakery","isPickupFixed":0,"isDropoffFixed":0,"isPickupAvailable":1,
                "isDropoffAvailable":1,"has_multiple_branches":false,"is_digital_service":false,"total_reviews":"12"},"order_now_label_detail":{}}""",
            "PredefinedDeliveryRange" to """{"data":{"predefinedDeliveryRange":{"actualOfferVal":12,"actualTotalItemVal":0,
                "actualTotalVal":12,"currency":"SAR","message":"","strikeOfferVal":0,"strikeTotalItemVal":0,"strikeTotalVal":0,
                "walletDiscountAmount":0,"walletMessage":"","bonusAmountVal":null,"newAdvancePaidButlerOrder":false,"verticalType":"non_m4b",
                "advancePaymentMessage":"","banner":null}}}""",
            "OrderPaymentFlow" to """{"data":{"orderPaymentFlow":[{"code":"pay_later","label":"Pay later","optional":true}]}}""",
            "buyer_payment_options" to """{"code":200,"cards":[],"payment_options":[{"id":2,"code":"credit_card","name":"Card"}]}""",
            "payment_receipt" to """{"code":200,"payment_receipt":{"invoice":[],"grand_total":{"key":"Total","value":"60","currency":"SAR"}}}""",
            "/api/orders" to placed,
        ))
        controller = Robolectric.buildActivity(ServiceDetailActivity::class.java,
            ServiceIntents.objectIntent(app, Analytics.NavigationSource.NAVIGATION_SOURCE_HOME_PRIMARY_SECTION, shopId = "s-3", objectId = ""),
        ).setup()
        val activity = controller!!.get()
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is OrderDetailsFragment }
        idleUntilAnswered { sent.any { it.askedPath.startsWith("/api/users/u-5/check_discount_options") } }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        return activity
    }

    private fun orderNow(activity: ServiceDetailActivity) = activity.findViewById<View>(R.id.clOrderNowFloating)!!.findViewById<View>(R.id.btnOrderNow)!!

    private fun write(activity: ServiceDetailActivity, text: String) {
        val box = activity.findViewById<android.widget.EditText>(R.id.etDetail)!!
        box.requestRectangleOnScreen(android.graphics.Rect(0, 0, box.width, box.height), true)
        com.prilaria.touchShown(box)
        box.setText(text)
    }

    /** The screens [activity] started, the location picker's among them. */
    private fun started(activity: ServiceDetailActivity) = generateSequence { shadowOf(activity).nextStartedActivity }.toList()

    private fun choosePlaces(activity: ServiceDetailActivity) {
        tap(activity, activity.getString(R.string.lbl_choose_pickup_location))
        choosePlace(activity, DeliveryType.PICKUP, 24.71, 46.67, "Olaya St, Riyadh")
        tap(activity, activity.getString(R.string.lbl_choose_dropoff_location))
        choosePlace(activity, DeliveryType.DELIVERY, 24.8, 46.7, "Al Malqa, Riyadh")
    }

    @Test
    fun aWrittenOrderIsPlacedToThePlacesPickedAndOpensItsScreen() {
        val activity = open()
        assertFalse(orderNow(activity).isClickable)
        write(activity, "Two loaves of brown bread")
        assertTrue(orderNow(activity).isClickable)
        choosePlaces(activity)
        tap(activity, "10% off")
        // the page swiped up to its end: the payment type shows on the page (above the room it keeps for the order bar)
        val page = activity.findViewById<View>(R.id.scrollview)!!
        repeat(3) { swipeUp(page, 500) }
        val mode = activity.findViewById<android.widget.TextView>(R.id.tvPaymentMode)!!
        assertTrue("${shownRect(mode)} ${shownRect(page)} ${page.paddingBottom} ${shownRect(orderNow(activity))}",
            shownRect(mode).bottom <= minOf(shownRect(page).bottom - page.paddingBottom, shownRect(orderNow(activity)).top))
        tap(activity, mode.text.toString())
        val sheet = activity.supportFragmentManager.findFragmentByTag("PaymentTypesBottomSheet") as androidx.fragment.app.DialogFragment
        val rows = sheet.requireView().findViewById<RecyclerView>(R.id.rvPaymentModes)!!
        com.prilaria.touchShown((0 until rows.childCount).map { rows.getChildAt(it) }.first { "Cash" in textsOf(it) })
        val shown = shownTexts(activity)
        assertTrue(shown.toString(), "Olaya St, Riyadh" in shown && "Al Malqa, Riyadh" in shown)

        pauseBeforeTap()
        com.prilaria.touchShown(orderNow(activity))
        idleUntil { sent.any { it.askedPath == "/api/orders" } }
        val order = URLDecoder.decode(sent.first { it.askedPath == "/api/orders" }.body.readUtf8(), "UTF-8")
        for (part in listOf("Two loaves of brown bread", "s-3", "24.71", "46.67", "Olaya St, Riyadh", "24.8", "46.7", "Al Malqa, Riyadh", "TEXT", "pay_later"))
            assertTrue("$part in $order", order.contains(part))
        assertTrue(order, Regex("""name="buyer_payment_option_id"[^"]*?\r\n\r\n1\r\n""").containsMatchIn(order))
        assertTrue(order, Regex("""name="discounts\[0]\[source_id]"[^"]*?\r\n\r\n7\r\n""").containsMatchIn(order))
        idleUntil { activity.isFinishing }
        val orderScreen = started(activity).single { it.component?.className == BuyerOrderDetailsActivity::class.java.name }
        assertEquals("o-7", orderScreen.getStringExtra(AppConstants.orderIdKey))
    }

    @Test
    fun anEmptyOrderOrOneWithoutItsPlacesIsNotSent() {
        val activity = open()
        pauseBeforeTap()
        com.prilaria.touchShown(orderNow(activity))
        write(activity, "Two loaves of brown bread")
        pauseBeforeTap()
        com.prilaria.touchShown(orderNow(activity))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(shownTexts(dialog.window!!.decorView).contains(activity.getString(R.string.msg_select_order_locations)))
        assertFalse(sent.any { it.askedPath == "/api/orders" })
        assertFalse(activity.isFinishing)
    }

    /** An order the server wants paid before it goes ahead shows its invoice (the shop screen's payment manager), not its screen. */
    @Test
    fun anOrderToBePaidInAdvanceShowsItsInvoice() {
        val activity = open("""{"code":200,"message":"","iOrderId":"o-7","require_payment_in_advance":true}""")
        write(activity, "Two loaves of brown bread")
        choosePlaces(activity)
        pauseBeforeTap()
        com.prilaria.touchShown(orderNow(activity))
        idleUntilAnswered { sent.any { it.askedPath == "/api/orders/o-7/payment_receipt" } }
        val invoice = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(shownTexts(invoice).toString(), shownTexts(invoice).any { "60" in it })
        assertFalse(started(activity).any { it.component?.className == BuyerOrderDetailsActivity::class.java.name })
        assertFalse(activity.isFinishing)
    }
}

package com.prilaria.createorder

import android.app.Activity
import android.view.View
import app.analytics.Analytics
import app.location5.DeliveryType
import com.google.gson.Gson
import com.prilaria.R
import com.prilaria.bean.ShopDetails
import com.prilaria.coupon.Screens17
import com.prilaria.service.OrderCompsDetails
import com.prilaria.shopmenu.CheckoutScreens
import com.prilaria.shopmenu.CheckoutScreens.choosePlace
import com.prilaria.shopmenu.CheckoutScreens.shownTexts
import com.prilaria.shopmenu.CheckoutScreens.tap
import com.prilaria.tapTheShownWord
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The written order's checkout, opened with the intent the order form (NonM4BOrderDetailsFragment) builds. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class SpecialServiceActivityTest {
    @get:Rule
    val api = ApiServer()
    private val sent = CheckoutScreens.requests()

    @Before
    fun signIn() {
        Screens17.signedInOnline()
        Screens17.app.shopDetails = Gson().fromJson("""{"code":200,"shop":{"vShopId":"s17","vName":"Al Reef Bakery",
            "isPickupAvailable":1,"isPickupFixed":0,"isDropoffAvailable":1,"isDropoffFixed":0}}""", ShopDetails::class.java)
    }

    @After
    fun forget() {
        Screens17.prefs { remove("preferred_payment_method") }
        Screens17.forget()
    }

    @Test
    fun withoutADropOffTheOrderIsNotSentAndBackHandsTheWrittenOrderBack() {
        CheckoutScreens.answer(api.server, sent, listOf(
            "check_discount_options" to """{"code":200,"payment_options":[{"id":1,"name":"Cash","code":"cash","show_option":true}],
                "discount_options":[],"bookmarks":{}}""",
            "/api/orders" to """{"code":200,"message":"","iOrderId":"o-1"}"""))
        val intent = SpecialServiceActivity.createIntent(Screens17.app, OrderCompsDetails("Two shawarma, no onions"),
            Analytics.NavigationSource.NAVIGATION_SOURCE_SEARCH)
        val activity = Robolectric.buildActivity(SpecialServiceActivity::class.java, intent).setup().get()
        com.prilaria.service.idleUntilAnswered { sent.any { "check_discount_options" in it.path!! } }
        assertTrue(shownTexts(activity).toString(), "Two shawarma, no onions" in shownTexts(activity))

        tap(activity, activity.getString(R.string.lbl_choose_pickup_location))
        choosePlace(activity, DeliveryType.PICKUP, 24.71, 46.67, "Olaya St, Riyadh")
        tap(activity, activity.getString(R.string.lbl_place_order))
        val message = ShadowDialog.getLatestDialog()
        assertTrue(shownTexts(message.window!!.decorView).contains(activity.getString(R.string.msg_select_order_locations)))
        assertFalse(sent.any { it.path!!.startsWith("/api/orders") })
        message.dismiss()

        touchShown(activity.findViewById<View>(R.id.ivBack)!!)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val back = shadowOf(activity).resultIntent.getParcelableExtra<OrderCompsDetails>(SpecialServiceActivity.extraKey)
        assertEquals("Two shawarma, no onions", back!!.orderDetail)
    }

    private fun estimate(total: String) = """{"data":{"predefinedDeliveryRange":{"actualOfferVal":12,"actualTotalItemVal":0,
        "actualTotalVal":$total,"currency":"SAR","message":"","strikeOfferVal":0,"strikeTotalItemVal":0,"strikeTotalVal":0,
        "walletDiscountAmount":0,"walletMessage":"","bonusAmountVal":null,"newAdvancePaidButlerOrder":false,"verticalType":"special",
        "advancePaymentMessage":"","banner":null}}}"""

    private fun priceShown(activity: SpecialServiceActivity, total: String) =
        shownTexts(activity).any { it.startsWith(total) && it.endsWith(" SAR") }

    private fun estimates() = sent.map { it.body.clone().readUtf8() }.filter { "PredefinedDeliveryRange" in it }

    /** The written order's checkout offering a coupon, with both places chosen through the picker. */
    private fun openWithPlaces(vararg estimates: Pair<String, String>): SpecialServiceActivity {
        CheckoutScreens.answer(api.server, sent, listOf(
            "check_discount_options" to """{"code":200,"payment_options":[{"id":1,"name":"Cash","code":"cash","show_option":true}],
                "discount_options":[{"main_label":"10% off","discount_type":"1","amount":"10","currency":"%","criteria":0,"coupon_id":"7"}],
                "bookmarks":{}}""") + estimates + listOf("PredefinedDeliveryRange" to estimate("43"),
            "OrderPaymentFlow" to """{"data":{"orderPaymentFlow":[{"code":"pay_later","label":"Pay later","optional":true}]}}"""))
        val intent = SpecialServiceActivity.createIntent(Screens17.app, OrderCompsDetails("Two shawarma, no onions"),
            Analytics.NavigationSource.NAVIGATION_SOURCE_SEARCH)
        val activity = Robolectric.buildActivity(SpecialServiceActivity::class.java, intent).setup().get()
        com.prilaria.service.idleUntilAnswered { sent.any { "check_discount_options" in it.path!! } }
        tap(activity, activity.getString(R.string.lbl_choose_pickup_location))
        choosePlace(activity, DeliveryType.PICKUP, 24.71, 46.67, "Olaya St, Riyadh")
        tap(activity, activity.getString(R.string.lbl_choose_dropoff_location))
        choosePlace(activity, DeliveryType.DROPOFF, 24.8, 46.7, "Al Malqa, Riyadh")
        return activity
    }

    @Test
    fun keepDiscountKeepsTheChosenCouponAndRemoveDiscountTakesItOff() {
        val activity = openWithPlaces("\"couponId\":7" to estimate("38.7"))
        com.prilaria.service.idleUntilAnswered { priceShown(activity, "38.7") }
        fun answerPopup(choice: Int) {
            tap(activity, "10% off")
            tapTheShownWord(ShadowDialog.getLatestDialog().window!!.decorView, activity.getString(choice))
            Screens17.settle()
        }
        val asked = estimates().size
        answerPopup(R.string.lbl_keep_discount)
        com.prilaria.service.idleUntilAnswered { true }
        assertEquals(asked, estimates().size)
        assertTrue(shownTexts(activity).toString(), priceShown(activity, "38.7"))

        answerPopup(R.string.lbl_remove_discount)
        com.prilaria.service.idleUntilAnswered { priceShown(activity, "43") }
        assertFalse(estimates().last(), "\"couponId\":7" in estimates().last())
    }

    @Test
    fun aNewDropOffShowsItsEstimate() {
        val activity = openWithPlaces("\"dlatitude\":24.9" to estimate("51"))
        com.prilaria.service.idleUntilAnswered { priceShown(activity, "43") }
        tap(activity, "Al Malqa, Riyadh")
        choosePlace(activity, DeliveryType.DROPOFF, 24.9, 46.6, "Hittin, Riyadh")
        com.prilaria.service.idleUntilAnswered { priceShown(activity, "51") }
        assertTrue(shownTexts(activity).toString(), priceShown(activity, "51"))
    }
}

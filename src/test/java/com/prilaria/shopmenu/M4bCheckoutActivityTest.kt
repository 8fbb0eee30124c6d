package com.prilaria.shopmenu

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prilaria.R
import com.prilaria.algolia.bean.MenuResult
import com.prilaria.coupon.Screens17
import com.prilaria.service.grocery.BaseGroceryMenuActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.prilaria.payment.selection.checkout.view.PaymentTypesBottomSheet
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import data.repo.ApiServer
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The checkout of a grocery cart, opened as BaseGroceryMenuActivity.openCheckout opens it (the shop opened before it
 * is the app's shopDetails), with the payment options its discount check answers (CheckoutPaymentView and its
 * PaymentTypesBottomSheet).
 */
@RunWith(RobolectricTestRunner::class)
class M4bCheckoutActivityTest {
    @get:Rule
    val api = ApiServer()

    @After
    fun forget() {
        Screens17.prefs { remove("preferred_payment_method") }
        Screens17.forget()
    }

    @Before
    fun signIn() {
        Screens17.signedInOnline()
        Screens17.app.shopDetails.shop.apply { setVShopId("s17"); setShopBranchId("b17") }
        Screens17.answer(api.server, "check_discount_options" to "{\"code\":200,\"payment_options\":[]}")
    }

    private fun item(id: Int, name: String, price: String, quantity: Int) = MenuResult().apply {
        itemId = id; enName = name; itemPrice = price; currency = "SAR"; itemQuantity = quantity
    }

    private fun controller(cart: String) = Robolectric.buildActivity(
        M4bCheckoutActivity::class.java,
        Intent(Screens17.app, M4bCheckoutActivity::class.java)
            .putExtra("is_from_grocery", true).putExtra("item_cart", cart).putExtra("call_from", "shop_menu")
    ).setup()

    private fun open(cart: String) = controller(cart).get()

    private val options = """{"code":200,"payment_options":[
        {"id":1,"name":"Cash","code":"cash","show_option":true},
        {"id":2,"name":"Credit card","code":"credit_card","show_option":true}],
        "cards":[{"id":7,"last_digits":"4242","is_default":true,"payment_option_id":2,"icon":"http://localhost/visa.png"}]}"""

    @Test
    fun thePaymentOptionsOfTheDiscountCheckShowAndTheOnePickedInTheSheetIsKept() {
        Screens17.answer(api.server, "check_discount_options" to options)
        val controller = controller(BaseGroceryMenuActivity.toCartJson(linkedMapOf(1 to item(1, "Milk", "6.5", 2))))
        val screen = controller.get()
        Screens17.settle()
        val asked = generateSequence { api.server.takeRequest(5, TimeUnit.SECONDS) }.first { it.path!!.contains("check_discount_options") }
        assertTrue(asked.path!!, asked.path!!.contains("users/u17/check_discount_options"))
        assertTrue(asked.path!!, asked.path!!.contains("shop_id=s17") && asked.path!!.contains("order_amount=13.0"))
        val payment = screen.choosePaymentTypeItem
        assertEquals(3, payment.countPaymentOptions())
        val chosen = screen.findViewById<TextView>(R.id.tvPaymentMode)!!
        // No option was picked before: the default saved card comes first, or none where only a remembered one counts.
        assertTrue(chosen.text.toString(), chosen.text.toString() in setOf("Card ending in 4242", "Select payment method"))

        Screens17.allowTap()
        screen.findViewById<View>(R.id.llChangePayment)!!.performClick()
        Screens17.settle()
        val sheet = screen.supportFragmentManager.findFragmentByTag("PaymentTypesBottomSheet") as PaymentTypesBottomSheet
        val rows = sheet.requireView().findViewById<RecyclerView>(R.id.rvPaymentModes)!!.apply { measure(0, 0); layout(0, 0, 1080, 2000) }
        assertEquals(listOf("Card ending in 4242", "Cash", "Credit card"),
            (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.tvPaymentMode)!!.text.toString() })
        rows.getChildAt(1).performClick()
        Screens17.settle()
        assertNull(screen.supportFragmentManager.findFragmentByTag("PaymentTypesBottomSheet"))
        assertEquals("Cash", chosen.text.toString())
        assertEquals("Cash", (payment.getSelectedOption() as com.prilaria.bean.PaymentListBean).name)
        assertTrue(payment.isPaymentSelected())
        assertNotNull(Screens17.app.getPrefs().getString("preferred_payment_method"))
        controller.pause().stop().destroy()
    }

    @Test
    fun aCheckWithoutPaymentOptionsHidesThePaymentChoice() {
        val controller = controller(BaseGroceryMenuActivity.toCartJson(linkedMapOf(1 to item(1, "Milk", "6.5", 1))))
        Screens17.settle()
        val screen = controller.get()
        assertEquals(View.GONE, screen.findViewById<View>(R.id.llPaymentViewRoot)!!.visibility)
        assertFalse(screen.choosePaymentTypeItem.hasSelectablePayments())
        assertTrue(screen.choosePaymentTypeItem.isPaymentSelected())
        controller.pause().stop().destroy()
    }

    @Test
    fun theCartListsEachItemWithItsQuantityAndTheTotal() {
        val cart = linkedMapOf(1 to item(1, "Milk", "6.5", 2), 2 to item(2, "Bread", "3", 1))
        val screen = open(BaseGroceryMenuActivity.toCartJson(cart))
        assertEquals("2 x Milk\n1 x Bread", screen.findViewById<TextView>(R.id.tvCartItems)!!.text.toString())
        assertEquals("16 SAR", screen.findViewById<TextView>(R.id.tvCartTotal)!!.text.toString())
    }

    @Test
    fun anEmptyCartLeavesTheCheckoutEmpty() {
        val screen = open(BaseGroceryMenuActivity.toCartJson(linkedMapOf()))
        assertEquals("", screen.findViewById<TextView>(R.id.tvCartItems)!!.text.toString())
        assertEquals("0", screen.findViewById<TextView>(R.id.tvCartTotal)!!.text.toString())
    }
}

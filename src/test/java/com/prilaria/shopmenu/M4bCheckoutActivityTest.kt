package com.prilaria.shopmenu

import android.content.Intent
import android.widget.TextView
import com.prilaria.R
import com.prilaria.algolia.bean.MenuResult
import com.prilaria.coupon.Screens17
import com.prilaria.service.grocery.BaseGroceryMenuActivity
import org.junit.After
import org.junit.Assert.assertEquals
import data.repo.ApiServer
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The checkout of a grocery cart, opened as BaseGroceryMenuActivity.openCheckout opens it. */
@RunWith(RobolectricTestRunner::class)
class M4bCheckoutActivityTest {
    @get:Rule
    val api = ApiServer()

    @After
    fun forget() = Screens17.forget()

    @Before
    fun signIn() = Screens17.signedInOnline()

    private fun item(id: Int, name: String, price: String, quantity: Int) = MenuResult().apply {
        itemId = id; enName = name; itemPrice = price; currency = "SAR"; itemQuantity = quantity
    }

    private fun open(cart: String) = Robolectric.buildActivity(
        M4bCheckoutActivity::class.java,
        Intent(Screens17.app, M4bCheckoutActivity::class.java)
            .putExtra("is_from_grocery", true).putExtra("item_cart", cart).putExtra("call_from", "shop_menu")
    ).setup().get()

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

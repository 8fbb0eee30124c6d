package com.prilaria.wallet

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.prilaria.R
import com.prilaria.bean.PromotionBalance
import com.prilaria.bean.WalletBalanceStatus
import com.prilaria.bean.WalletDetails
import com.prilaria.coupon.Screens17.settle
import com.prilaria.coupon.Screens17.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The wallet balance sheet as the checkout's wallet row opens it (WalletPaymentViewHolder, over its AppCompatActivity):
 * the balance, the cash part and the promotional part.
 */
@RunWith(RobolectricTestRunner::class)
class WalletBalanceBottomSheetTest {
    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) { setTheme(R.style.Theme_Prilaria); super.onCreate(savedInstanceState) }
    }

    private val host = Robolectric.buildActivity(Host::class.java).setup()

    @After
    fun close() {
        host.pause().stop().destroy()
    }

    private fun wallet(promo: PromotionBalance?) = WalletDetails(
        walletBalance = 120.5, cashBalance = 100.0, discountType = 0, sourceId = 1, currency = "SAR",
        walletBalanceStatus = WalletBalanceStatus.EXPIRE,
        labels = mapOf("lbl_wallet_balance_detail" to "Pay orders from your wallet", "lbl_cash_balance" to "Cash balance"),
        promotions = promo,
    )

    private fun show(details: WalletDetails): WalletBalanceBottomSheet =
        WalletBalanceBottomSheet.newInstance(details).also { it.show(host.get().supportFragmentManager, "WalletBalance"); settle() }

    @Test
    fun theSheetShowsTheBalanceItsCashAndPromotionalPartsAndCloses() {
        val sheet = show(wallet(PromotionBalance(20.5, "Expires in 3 days")))
        val view = sheet.requireView()
        val shown = texts(view)
        assertTrue(shown.toString(), shown.containsAll(listOf("Pay orders from your wallet", "Cash balance", "Promotional balance", "Expires in 3 days")))
        assertTrue(view.findViewById<android.widget.TextView>(R.id.tvWalletAmount)!!.text.toString().contains("120.5"))
        val rows = listOf(R.id.cashBalanceRow, R.id.promoBalanceRow).map { view.findViewById<View>(it)!! }
        assertTrue(rows[0].findViewById<android.widget.TextView>(R.id.tvBalanceValue)!!.text.toString().contains("100"))
        assertTrue(rows[1].findViewById<android.widget.TextView>(R.id.tvBalanceValue)!!.text.toString().contains("20.5"))
        assertEquals(View.GONE, rows[0].findViewById<View>(R.id.ivBalanceDescIcon)!!.visibility)
        assertEquals(View.VISIBLE, rows[1].findViewById<View>(R.id.ivBalanceDescIcon)!!.visibility) // an expiring promotion

        view.findViewById<View>(R.id.btnClose)!!.performClick()
        settle()
        assertFalse(sheet.isAdded)
    }

    @Test
    fun withoutPromotionsThePromotionalRowStaysHidden() {
        val view = show(wallet(null)).requireView()
        assertEquals(View.GONE, view.findViewById<View>(R.id.promoBalanceRow)!!.visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.promoRowDivider)!!.visibility)
        assertFalse(texts(view).contains("Promotional balance"))
    }
}

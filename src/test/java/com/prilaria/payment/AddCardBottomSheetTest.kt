package com.prilaria.payment

import android.app.Dialog
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.common.Utils
import com.google.gson.Gson
import com.oppwa.mobile.connect.provider.TransactionType
import com.prilaria.R
import com.prilaria.bean.PaymentCardsBean
import com.prilaria.bean.PaymentHashBean
import com.prilaria.bean.payment.addcard.SaveAddCard
import network.ApiClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration
import java.util.concurrent.TimeUnit

/** The card sheet over the payment provider (OPPWA stand-in): its card checks, and paying or registering ending unpaid. */
@RunWith(RobolectricTestRunner::class)
class AddCardBottomSheetTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        .apply { setTheme(R.style.Theme_Prilaria) }
    private val events = mutableListOf<String>()
    private val listener = object : AddCardBottomSheet.PaymentListener {
        override fun onPaymentCompleted(checkoutId: String?) { events += "completed" }
        override fun onDismissed() { events += "dismissed" }
        override fun onPaymentStarted() { events += "started" }
        override fun onPaymentFailed(errorJson: String?, code: String?) { events += "failed $errorJson" }
        override fun onPaymentSuccess(transactionType: TransactionType?, paymentHash: PaymentHashBean?) { events += "paid" }
    }

    /** Opens the sheet as SubscriptionPaymentPresenter does (a saved card, or none). */
    private fun open(extras: Bundle?, onMessage: (String) -> Unit = {}): Dialog {
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        val cm = activity.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        AddCardBottomSheet(activity, extras).apply { show(); setPaymentListener(listener); setMessageCallback { onMessage(it) } }
        // the sheet itself, not a dialog that an earlier payment's answer brings up while the looper idles
        val sheet = ShadowDialog.getLatestDialog()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return sheet
    }

    private fun subscription(card: PaymentCardsBean? = null) = Bundle().apply {
        putString("extra_checkout_id", "chk-1")
        putString("extra_formatted_amount", "SAR 49")
        putSerializable("bottom_sheet_action", AddCardBottomSheet.FlowType.SUBSCRIPTION)
        putSerializable("extra_card", card)
    }

    private fun Dialog.type(id: Int, text: String) = findViewById<EditText>(id)!!.setText(text)

    private fun Dialog.fillValidCard() {
        type(R.id.edCardNumber, "4111111111111111")
        type(R.id.edCardExpiryDate, "12/39")
        type(R.id.edCardCvv, "123")
        type(R.id.edNameOnCard, "Sara Ali")
    }

    private fun Dialog.pay() {
        // taps closer than a second to the app's last one are dropped; the clock restarts with each test
        Utils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -1L)
        findViewById<View>(R.id.cvPay)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun texts(view: View): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    @Test
    fun thePayButtonWaitsForAValidNumberExpiryCvvAndHolder() {
        val sheet = open(subscription())
        sheet.fillValidCard()
        assertTrue(sheet.findViewById<View>(R.id.cvPay)!!.isEnabled)

        for ((field, bad, good) in listOf(
            Triple(R.id.edCardNumber, "4111111111111112", "4111111111111111"), // Luhn sum fails
            Triple(R.id.edCardExpiryDate, "01/20", "12/39"), // expired
            Triple(R.id.edCardCvv, "12", "123"),
            Triple(R.id.edNameOnCard, "S", "Sara Ali"),
        )) {
            sheet.type(field, bad)
            assertFalse(bad, sheet.findViewById<View>(R.id.cvPay)!!.isEnabled)
            sheet.type(field, good)
            sheet.type(R.id.edNameOnCard, "Sara Ali")
            assertTrue(good, sheet.findViewById<View>(R.id.cvPay)!!.isEnabled)
        }
    }

    @Test
    fun payingWithANewOrASavedCardEndsUnpaidAfterItStarted() {
        open(subscription()).apply { fillValidCard(); pay() }
        val saved = Gson().fromJson(
            """{"id":3,"brand":"VISA","last_digits":"1111","expiry_month":"12","expiry_year":"2039","card_token":"tok-1"}""",
            PaymentCardsBean::class.java
        )
        open(subscription(saved)).apply { type(R.id.edCardCvv, "123"); pay() }

        val failed = "failed {\"description\":\"The payment provider is not available\"}"
        assertEquals(listOf("started", failed, "started", failed), events)
    }

    @Test
    fun tappingTheMandatorySaveCardBoxShowsItsTooltip() {
        // SubscriptionPaymentPresenter's auto-renewal sheet: saving the card is mandatory and explained
        val sheet = open(subscription().apply {
            putParcelable("save_add_card", SaveAddCard(true, "Card saved for renewals", "Why save?", "Renewals charge this card"))
        })
        sheet.findViewById<View>(R.id.cbStoreForFuture)!!.performClick()
        val tooltip = sheet.findViewById<View>(R.id.tooltipSaveCard)!!
        assertEquals(View.VISIBLE, tooltip.visibility)
        assertEquals(listOf("Renewals charge this card", "Why save?"), texts(tooltip))
    }

    @Test
    fun registeringACardWithoutExtrasShowsTheProviderRefusal() {
        val server = MockWebServer().apply { start() }
        val appHost = ApiClient.restBaseUrl
        ApiClient.restBaseUrl = server.url("/v6/").toString()
        server.enqueue(MockResponse().setBody(
            """{"code":200,"registration_details":{"registration_status":"pending","data":{"checkout_id":"chk-9"}}}"""
        ))
        val messages = mutableListOf<String>()
        try {
            val sheet = open(null) { messages += it } // CreateOrderActivity's add-card sheet
            val sent = server.takeRequest(5, TimeUnit.SECONDS)!!
            assertTrue(sent.path!!, sent.path!!.contains("register_payment_card?status="))
            com.prilaria.service.idleUntilAnswered { true } // the reply (the checkout id) is bound
            sheet.fillValidCard()
            sheet.pay()

            val error = ShadowDialog.getLatestDialog()
            assertTrue(error !== sheet && error.isShowing)
            val shown = texts(error.window!!.decorView)
            assertTrue(shown.toString(), shown.contains("The payment provider is not available"))
            assertEquals(emptyList<String>(), events)
            assertEquals(emptyList<String>(), messages)
        } finally {
            ApiClient.restBaseUrl = appHost
            server.shutdown()
        }
    }
}

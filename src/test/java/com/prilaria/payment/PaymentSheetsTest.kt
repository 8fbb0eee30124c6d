package com.prilaria.payment

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.chat.InvoiceSheet
import app.chat.StcPaymentSheet
import app.common.AppConstants
import app.payment.PaymentWebSheet
import app.payment.platform.PaymentCallback
import app.payment.platform.PaymentNavigator
import app.payment4.PayMethod
import com.google.gson.Gson
import com.prilaria.R
import com.prilaria.bean.PaymentOptionsMainBean
import com.prilaria.bean.payment.PaymentReceiptMainBean
import com.prilaria.bean.PaymentStatusMainBean
import com.prilaria.coupon.Screens17
import com.prilaria.coupon.Screens17.settle
import com.prilaria.coupon.Screens17.texts
import app.adapter.OrderNavigationTarget
import com.prilaria.payment.platform.PaymentOptionsBottomSheet
import com.prilaria.payment.selection.checkout.view.PaymentTypesBottomSheet
import com.prilaria.payment.v2.dravivia.domain.UiIconType
import com.prilaria.payment.v2.dravivia.domain.UiPaymentOption
import data.repo.ApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

/**
 * The checkout's payment sheets, each shown with the arguments its opener builds (OrderPaymentManager,
 * PaymentNavigator, BrisaTixWebViewFragment); every payment here ends unpaid.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentSheetsTest {
    @get:Rule
    val api = ApiServer()

    @After
    fun forget() = Screens17.forget()

    private val hostScreen by lazy {
        Screens17.signedInOnline()
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().apply { setTheme(R.style.Theme_Prilaria) }
    }

    private fun RecyclerView.laidOut() = apply { measure(0, 0); layout(0, 0, 1080, 2000) }

    private fun card(name: String, expired: Boolean) = UiPaymentOption.UiPaymentCard(
        "i-$name", "o-$name", false, name, null, "tok", "VISA", expired, false, "2039", "12"
    )

    @Test
    fun thePlatformOptionsSheetReportsTheOptionTappedButNotAnExpiredCard() {
        val picked = mutableListOf<String>()
        val options = listOf(card("1111", false), card("2222", true),
            UiPaymentOption.UiPaymentListType(PayMethod.CREDIT_CARD, "t1", UiIconType.IconUrl(""), "New card"))
        val sheet = PaymentOptionsBottomSheet.create(options, emptyMap()).apply {
            selectionListener = object : PaymentOptionsBottomSheet.OptionSelectedListener {
                override fun onOptionSelected(selected: UiPaymentOption, position: Int) { picked += selected.title }
            }
            show(hostScreen.supportFragmentManager, "PaymentOptionsBottomSheet")
        }
        settle()
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.rvPaymentModes)!!.laidOut()
        assertEquals(listOf("Card ending in 1111", "Card ending in 2222", "New card"),
            (0 until 3).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tvPaymentMode)!!.text.toString() })

        assertFalse(list.findViewHolderForAdapterPosition(1)!!.itemView.isEnabled) // expired
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        settle()
        assertEquals(listOf("New card"), picked)
        assertFalse(sheet.isAdded)
    }

    @Test
    fun theOptionSheetsCloseWhenTheScreenIsRebuilt() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        host.get().setTheme(R.style.Theme_Prilaria)
        PaymentOptionsBottomSheet.create(emptyList(), emptyMap()).show(host.get().supportFragmentManager, "PaymentOptionsBottomSheet")
        PaymentTypesBottomSheet.create(emptyList(), emptyMap()).show(host.get().supportFragmentManager, "PaymentTypesBottomSheet")
        settle()
        host.recreate() // as on a rotation: the options and the listeners are not in the saved state
        assertTrue(host.get().supportFragmentManager.fragments.none { it is PaymentOptionsBottomSheet || it is PaymentTypesBottomSheet })
    }

    @Test
    fun theInvoicePaymentOptionsTellWhetherTheMethodChanged() {
        val bean = Gson().fromJson(
            """{"cards":[{"id":3,"brand":"VISA","last_digits":"4242","expiry_month":"12","expiry_year":"2039","is_selected":true}],
              |"payment_options":[{"id":1,"code":"cash","name":"Cash"}]}""".trimMargin(), PaymentOptionsMainBean::class.java
        )
        val changes = mutableListOf<String>()
        val dialog = PaymentOptionsDialog(hostScreen, Bundle().apply {
            putSerializable(AppConstants.dataKey, bean)
            putSerializable("screen_type", "order_details")
            putSerializable("analytics_params", HashMap<String, Any>())
        })
        dialog.setListener { b, changed, methodChanged, _ -> changes += "${b.selectedOption?.uniqueId} $changed $methodChanged" }
        dialog.show()
        settle()
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvPaymentModes)!!.laidOut()
        assertTrue(texts(list).toString(), texts(list).containsAll(listOf("Card ending in 4242", "Cash")))

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick() // the card already chosen
        list.laidOut().findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(2, changes.size)
        assertTrue(changes[0], changes[0].endsWith("false false"))
        assertTrue(changes[1], changes[1].endsWith("true true"))
    }

    private fun WebView.navigate(url: String) = shadowOf(this).webViewClient.shouldOverrideUrlLoading(this, object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = true
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    })

    @Test
    fun theThreeDSecurePageOpensTheBankAndReportsTheReturnOrTheBuyerLeaving() {
        val events = mutableListOf<String>()
        val bank = api.server.url("/3ds/challenge").toString()
        val sheet = ThreeDSecureSheet(hostScreen, Bundle().apply {
            putString(AppConstants.urlKey, bank)
            putString("callback_scheme", "prilaria://payment")
        }, object : ThreeDSecureSheet.ThreeDSecureCallback {
            override fun onCompleted() { events += "completed" }
            override fun onCancelled() { events += "cancelled" }
        })
        sheet.show()
        settle()
        val dialog = ShadowDialog.getLatestDialog()
        val web = dialog.findViewById<WebView>(R.id.wvTermsService)!!
        assertEquals(bank, shadowOf(web).lastLoadedUrl)
        assertFalse(web.navigate("https://bank.example/next"))
        assertTrue(web.navigate("prilaria://payment?id=9"))
        dialog.findViewById<View>(R.id.llBack)!!.performClick()
        assertEquals(listOf("completed", "cancelled"), events)
        assertFalse(sheet.isShowing)
    }

    @Test
    fun theOrdersThreeDSecurePageHandsTheBanksReturnToItsScreen() {
        val bank = api.server.url("/3ds/challenge").toString()
        ThreeDSecureSheet(hostScreen, Bundle().apply { // as OrderPaymentManager opens it: no callback
            putString(AppConstants.urlKey, bank)
            putString("callback_scheme", "prilaria-pay")
        }).show()
        settle()
        val web = ShadowDialog.getLatestDialog().findViewById<WebView>(R.id.wvTermsService)!!
        assertTrue(web.navigate("prilaria-pay://callback?id=9"))
        val back = shadowOf(hostScreen).nextStartedActivity!!
        assertEquals("prilaria-pay", back.scheme) // what OrderPaymentManager.isCallbackIntent compares
        assertEquals(hostScreen.javaClass.name, back.component!!.className)
    }

    @Test
    fun thePlatformCardPaymentsThreeDSecureStepLoadsTheBankPage() {
        PaymentNavigator().launchCardPayment(hostScreen, "SAR 10.00", "chk-1", "tx-1", object : PaymentCallback {
            override fun onSuccess(transactionId: String) {}
            override fun onError(errorMessage: String) {}
            override fun onCancel() {}
        }, null, 10.0)
        settle()
        val cardSheet = shadowOf(ShadowDialog.getLatestDialog().findViewById<View>(R.id.cvPay)!!).onClickListener as AddCardBottomSheet
        val listener = AddCardBottomSheet::class.java.getDeclaredField("paymentListener").apply { isAccessible = true }
            .get(cardSheet) as AddCardBottomSheet.PaymentListener
        val bank = api.server.url("/3ds/challenge").toString()
        listener.onPaymentCompleted(bank) // the card sheet's asynchronous (3-D Secure) end
        settle()
        val web = ShadowDialog.getLatestDialog().findViewById<WebView>(R.id.wvTermsService)!!
        assertEquals(bank, shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun thePaymentPageReportsTheFailureEndpointAsUnpaid() {
        val results = mutableListOf<String>()
        val page = api.server.url("/pay/page").toString()
        val sheet = PaymentWebSheet(hostScreen, Bundle().apply {
            putString(AppConstants.urlKey, page)
            putString("callback_success_endpoint", "https://shop.example/ok")
            putString("callback_failure_endpoint", "https://shop.example/failed")
        }, object : PaymentWebSheet.PaymentResultListener {
            override fun onPaymentFinished(isSuccess: Boolean) { results += "paid=$isSuccess" }
            override fun onBackClicked() { results += "back" }
        })
        sheet.show()
        settle()
        val web = sheet.findViewById<WebView>(R.id.wvPayment)!!
        assertEquals(page, shadowOf(web).lastLoadedUrl)
        web.navigate("https://bank.example/otp")
        assertEquals("https://bank.example/otp", shadowOf(web).lastLoadedUrl) // stays inside the sheet
        web.navigate("https://shop.example/failed?reason=declined")
        assertEquals(listOf("paid=false"), results)
        assertFalse(sheet.isShowing)
    }

    @Test
    fun stcPayChecksTheNumberAndShowsTheProvidersRefusal() {
        val outcome = mutableListOf<String>()
        val sheet = StcPaymentSheet(hostScreen, Bundle().apply { putSerializable(AppConstants.dataKey, "4711") }, OrderNavigationTarget.ORDER_DETAILS)
        sheet.setListener(object : StcPaymentSheet.PaymentCallback {
            override fun onPaymentSuccess(paymentStatus: PaymentStatusMainBean) { outcome += "paid" }
            override fun onPhoneSubmitted(message: String?) { outcome += "refused $message" }
            override fun onCancel() { outcome += "cancel" }
        })
        sheet.showSheet()
        settle()
        val dialog = ShadowDialog.getLatestDialog()
        val phone = dialog.findViewById<EditText>(R.id.edPhone)!!
        val confirm = dialog.findViewById<View>(R.id.cvDone)!!
        phone.setText("0512345678")
        assertTrue(texts(dialog.window!!.decorView).contains(hostScreen.getString(R.string.msg_error_stc_phone_number_start_with_5)))
        phone.setText("512345678")

        api.rest("""{"code":200,"payment_hash":{"id":"p1","payment_status":"rejected","data":{"error":"STC Pay declined this number"}}}""")
        confirm.performClick()
        val sent = api.server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/api/orders/4711/payment_status", sent.requestUrl!!.encodedPath)
        assertEquals("512345678", sent.requestUrl!!.queryParameter("stc_phone_number"))
        com.prilaria.service.idleUntil { "STC Pay declined this number" in texts(dialog.window!!.decorView) }
        assertTrue(texts(dialog.window!!.decorView).contains("STC Pay declined this number"))
        dialog.findViewById<View>(R.id.llBack)!!.performClick()
        assertEquals(listOf("refused STC Pay declined this number"), outcome)
        assertNull(outcome.firstOrNull { it == "paid" })
    }

    @Test
    fun theInvoiceListsTheBillAndHandsOnPayingOrChangingTheMethod() {
        val receipt = Gson().fromJson(
            """{"code":200,"payment_receipt":{"invoice":[{"key":"Order","value":"50","currency":"SAR"},{"key":"Delivery","value":"10","currency":"SAR"}],
              |"grand_total":{"key":"Total","value":"60","currency":"SAR"},"tax_number":"300012"}}""".trimMargin(), PaymentReceiptMainBean::class.java
        )
        val options = Gson().fromJson(
            """{"cards":[{"id":3,"brand":"VISA","last_digits":"4242","expiry_month":"12","expiry_year":"2039","is_selected":true}],
              |"payment_options":[{"id":1,"code":"cash","name":"Cash"},{"id":2,"code":"credit_card","name":"Card"}]}""".trimMargin(), PaymentOptionsMainBean::class.java
        )
        val heard = mutableListOf<String>()
        val sheet = InvoiceSheet(hostScreen, Bundle().apply { putSerializable("invoice", receipt); putSerializable("payment_options", options) })
        sheet.setListener(object : InvoiceSheet.InvoiceListener {
            override fun onDismissed(isClosedByUser: Boolean) { heard += "closed $isClosedByUser" }
            override fun onPayOption(paymentOptions: PaymentOptionsMainBean) { heard += "pay ${paymentOptions.selectedOption?.uniqueId}" }
            override fun onChangeOption(paymentOptions: PaymentOptionsMainBean) { heard += "change" }
        })
        sheet.show()
        settle()
        val dialog = ShadowDialog.getLatestDialog()
        val shown = texts(dialog.window!!.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Order", "Delivery", "Total")))
        dialog.findViewById<View>(R.id.tvChange)!!.performClick()
        dialog.findViewById<View>(R.id.btnPay)!!.performClick()
        dialog.findViewById<View>(R.id.llBack)!!.performClick()
        assertEquals(3, heard.size)
        assertEquals("change", heard[0])
        assertTrue(heard[1], heard[1].startsWith("pay "))
        assertEquals("closed true", heard[2])
        assertFalse(sheet.isShowing)
    }
}

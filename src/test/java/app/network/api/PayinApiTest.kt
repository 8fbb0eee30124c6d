package app.network.api

import app.booking.model.PaymentContext
import app.payment.platform.PaymentManager
import app.payment.transaction.ApiCreateTransactionRequest
import app.payment.transaction.ApiUpdateTransactionStatusRequest
import app.payment4.PayMethod
import com.prilaria.payment.v2.dravivia.domain.UiIconType
import com.prilaria.payment.v2.dravivia.domain.UiPaymentOption
import kotlinx.coroutines.runBlocking
import network.ApiClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import data.repo.askedPath
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The payin calls PaymentManager makes for the Brisatix checkout, through ApiClient's payment service with its
 * base URL set to a MockWebServer; and the error PaymentManager reports when the server refuses the transaction.
 */
@RunWith(RobolectricTestRunner::class)
class PayinApiTest {
    private val server = MockWebServer().apply { start() }
    private val api: PayinApi = ApiClient.run { restBaseUrl = server.url("/v6/").toString(); getPrilariaPaymentService() }

    @After
    fun tearDown() {
        server.shutdown()
        ApiClient.restBaseUrl = PrilariaApi.apiV6Url
    }

    private fun reply(json: String) = server.enqueue(MockResponse().setBody(json))

    private fun sent() = server.takeRequest().let { "${it.method} ${it.askedPath} ${it.body.readUtf8()}" }

    @Test
    fun createPayinTransactionReadsTheCheckout() = runBlocking {
        reply("""{"id":"t1","status":"INITIATED","checkout_id":"c1"}""")
        val body = api.createPayinTransaction(ApiCreateTransactionRequest("7", "12.5", "SAR", "opt", null, "k1")).body()!!
        assertEquals("c1", body.checkoutId)
        val request = sent()
        assertTrue(request, request.startsWith("POST /v6/payins/payin_transactions {") && request.contains("\"payment_context_id\":\"7\""))
    }

    @Test
    fun markProcessingAndCheckStatusReadTheStatus() = runBlocking {
        reply("""{"id":"t1","status":"PROCESSING"}""")
        assertEquals("PROCESSING", api.markProcessing(ApiUpdateTransactionStatusRequest("PROCESSING"), "t1").body()!!.status)
        assertEquals("""PATCH /v6/payins/payin_transactions/t1/mark_processing {"status":"PROCESSING"}""", sent())
        reply("""{"id":"t1","status":"PAID","success_message":"Paid"}""")
        assertEquals("Paid", api.checkStatus("t1").body()!!.successMessage)
        assertEquals("GET /v6/payins/payin_transactions/t1/check_status ", sent())
    }

    @Test
    fun getDraviViaReadsTheOptions() = runBlocking {
        reply("""{"creditcard_accepted_cards":["VISA"],"error_message_unsupported_card":"Not supported","payin_instruments":[],
            "payin_options":[{"id":"o1","code":"APPLE_PAY","description":"","display_name":"Apple Pay","icon_url":""}]}""")
        val body = api.getDraviVia("SA", "en", "SERVICE_ORDER", "1.0.0").body()!!
        assertEquals("Apple Pay", body.draviVia[0].displayName)
        assertEquals(listOf("VISA"), body.acceptedCardList)
        assertEquals("GET /v6/payins/payin_options?country=SA&language=en&domain_code=SERVICE_ORDER&widget_version=1.0.0 ", sent())
    }

    @Test
    fun aRefusedTransactionEndsThePaymentWithAnError() {
        server.enqueue(MockResponse().setResponseCode(503))
        val option = UiPaymentOption.UiPaymentListType(PayMethod.CREDIT_CARD, "opt-1", UiIconType.IconUrl(""), "Card")
        val manager = runBlocking { PaymentManager(this, api).also { it.processPayment(PaymentContext(), option, 12.5, "SAR", null, null) } }
        assertEquals(PaymentManager.PaymentResult.Error("Transaction initiation failed: Server Error", 12.5, "SAR"), manager.result.value)
    }
}

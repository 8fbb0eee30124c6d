package com.oppwa.mobile.connect.provider

import com.oppwa.mobile.connect.exception.PaymentError
import com.oppwa.mobile.connect.payment.CheckoutInfo
import com.oppwa.mobile.connect.payment.card.CardPaymentParams
import com.oppwa.mobile.connect.payment.token.TokenPaymentParams
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The calls AddCardBottomSheet makes of the provider: checkout info, then submit or register. */
@RunWith(RobolectricTestRunner::class)
class OppPaymentProviderTest {

    private class Recorder : ITransactionListener {
        var checkoutInfo: CheckoutInfo? = null
        var completed: Transaction? = null
        var failed: Pair<Transaction, PaymentError>? = null
        override fun transactionCompleted(transaction: Transaction) { completed = transaction }
        override fun transactionFailed(transaction: Transaction, paymentError: PaymentError) {
            failed = transaction to paymentError
        }
        override fun paymentConfigRequestSucceeded(checkoutInfo: CheckoutInfo) { this.checkoutInfo = checkoutInfo }
    }

    private val provider = OppPaymentProvider(null, Connect.ProviderMode.LIVE)

    @Test
    fun requestCheckoutInfoAnswersWithTheCheckout() {
        val listener = Recorder()
        provider.requestCheckoutInfo("chk-1", listener)
        assertEquals("chk-1", listener.checkoutInfo?.checkoutId)
    }

    @Test
    fun submittedCardTransactionFailsUnpaidWithDescription() {
        val params = CardPaymentParams("chk-1", "VISA", "4111111111111111", "Jane Doe", "07", "2030", "123")
            .setTokenizationEnabled(true)
        params.setShopperResultUrl("app://callback")
        val transaction = Transaction(params)
        val listener = Recorder()

        provider.submitTransaction(transaction, listener)

        assertNull(listener.completed)
        assertSame(transaction, listener.failed?.first)
        val error = listener.failed!!.second
        // AddCardBottomSheet shows the "description" of the error info
        assertEquals(error.errorMessage, JSONObject(error.errorInfo).getString("description"))
    }

    @Test
    fun registeredTokenTransactionFails() {
        val transaction = Transaction(TokenPaymentParams("chk-1", "tok-9", "MADA", "123"))
        val listener = Recorder()

        provider.registerTransaction(transaction, listener)

        assertNull(listener.completed)
        assertEquals(TransactionType.SYNC, listener.failed?.first?.transactionType)
    }
}

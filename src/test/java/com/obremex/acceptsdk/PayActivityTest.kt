package com.obremex.acceptsdk

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** ObreMexPaymentHelper starts PayActivity with a payment key and reads its result code and extras. */
@RunWith(RobolectricTestRunner::class)
class PayActivityTest {

    private fun launch(intent: Intent) =
        Robolectric.buildActivity(PayActivity::class.java, intent).setup().get()

    @Test
    fun paymentAnswersUnpaidWithTransactionError() {
        val intent = Intent(RuntimeEnvironment.getApplication(), PayActivity::class.java)
            .putExtra("payment_key", "pk-1")
        val activity = launch(intent)

        assertTrue(activity.isFinishing)
        assertEquals(3, shadowOf(activity).resultCode)
        assertEquals(PayActivity.GATEWAY_NOT_AVAILABLE,
            shadowOf(activity).resultIntent.getStringExtra("transaction_error_reason"))
    }

    @Test
    fun missingPaymentKeyIsNamed() {
        val activity = launch(Intent(RuntimeEnvironment.getApplication(), PayActivity::class.java))

        assertEquals(2, shadowOf(activity).resultCode)
        assertEquals("payment_key", shadowOf(activity).resultIntent.getStringExtra("missing_argument_value"))
    }
}

package app.obremex

import androidx.appcompat.app.AppCompatActivity
import com.obremex.acceptsdk.PayActivity
import com.prilaria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Accept SDK's payment screen as the payment presenters start it and read its result. */
@RunWith(RobolectricTestRunner::class)
class ObreMexPaymentHelperTest {

    @Test
    fun theAcceptPaymentScreenEndsUnpaidAndTheListenerHearsWhy() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val heard = mutableListOf<String>()
        val helper = ObreMexPaymentHelper(host, "AddBalanceBottomSheet")
        helper.setListener(object : ObreMexPaymentHelper.ObreMexListener {
            override fun onFinished() { heard += "paid" }
            override fun onFailed(errorMessage: String, resultCode: Int) { heard += "$resultCode $errorMessage" }
        })

        // a new card, a saved card (SubscriptionPaymentPresenter's two launches), and no payment key
        for (intent in listOf(helper.buildPayIntent("pk-1", true), helper.buildCardIntent("pk-2", "tok-1", "1234"),
                helper.buildPayIntent("", true))) {
            assertNotNull(host.packageManager.resolveActivity(intent, 0)) // the manifest declares the screen
            host.startActivityForResult(intent, 7)
            val pay = Robolectric.buildActivity(PayActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
            helper.onPaymentResult(shadowOf(pay).resultCode, shadowOf(pay).resultIntent?.extras, true, false)
        }

        val unpaid = "3 ${host.getString(R.string.obremex_error_transaction_error)}\nThe payment gateway is not available"
        assertEquals(listOf(
            unpaid,
            unpaid,
            "2 ${host.getString(R.string.obremex_error_missing_input)}\npayment_key",
        ), heard)
    }
}

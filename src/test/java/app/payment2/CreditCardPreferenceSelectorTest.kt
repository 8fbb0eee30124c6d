package app.payment2

import com.google.gson.Gson
import com.prilaria.bean.PaymentCardsBean
import com.prilaria.bean.PaymentListBean
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class CreditCardPreferenceSelectorTest {
    private val gson = Gson()
    private val cash = gson.fromJson("""{"id":1,"code":"cash"}""", PaymentListBean::class.java)
    private val credit = gson.fromJson("""{"id":2,"code":"credit_card"}""", PaymentListBean::class.java)

    @Test
    fun anExpiredDefaultCardIsSkippedAndTheCreditCardMethodIsPicked() {
        val expiredDefault = gson.fromJson(
            """{"id":9,"brand":"VISA","is_default":true,"is_expired":true}""", PaymentCardsBean::class.java
        )

        val picked = CreditCardPreferenceSelector(preferCreditCard = true).select(listOf(cash, credit), listOf(expiredDefault))

        assertSame(credit, picked)
        assertTrue(credit.isUserSelected)
    }

    @Test
    fun aValidDefaultCardWins() {
        val card = gson.fromJson("""{"id":5,"brand":"MADA","is_default":true}""", PaymentCardsBean::class.java)

        assertSame(card, CreditCardPreferenceSelector(preferCreditCard = true).select(listOf(cash, credit), listOf(card)))
    }
}

package com.oppwa.mobile.connect.payment.card

import com.oppwa.mobile.connect.exception.PaymentException
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The card checks AddCardBottomSheet runs before it pays. */
class CardPaymentParamsTest {

    @Test
    fun numberNeedsDigitsAndWithLuhnTheChecksum() {
        assertTrue(CardPaymentParams.isNumberValid("4111111111111111", true))
        assertFalse(CardPaymentParams.isNumberValid("4111111111111112", true))
        assertTrue(CardPaymentParams.isNumberValid("4111111111111112", false))
        assertFalse(CardPaymentParams.isNumberValid("4111 1111 1111 1111", false))
        assertFalse(CardPaymentParams.isNumberValid("41111111111", false))
    }

    @Test
    fun holderAndCvvRules() {
        assertTrue(CardPaymentParams.isHolderValid("Anne-Marie O'Neil"))
        assertTrue(CardPaymentParams.isHolderValid("محمد علي"))
        assertFalse(CardPaymentParams.isHolderValid("J"))
        assertFalse(CardPaymentParams.isHolderValid("Jane 2"))
        assertTrue(BaseCardPaymentParams.isCvvValid("123"))
        assertTrue(BaseCardPaymentParams.isCvvValid("1234"))
        assertFalse(BaseCardPaymentParams.isCvvValid("12"))
        assertFalse(BaseCardPaymentParams.isCvvValid("12a"))
    }

    @Test(expected = PaymentException::class)
    fun paramsWithAnInvalidExpiryMonthAreRefused() {
        CardPaymentParams("chk-1", "VISA", "4111111111111111", "Jane Doe", "13", "2030", "123")
    }
}

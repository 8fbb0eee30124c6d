// Stand-in for com.oppwa.mobile.connect.payment.card.BaseCardPaymentParams of the OPPWA (HyperPay)
// mobile SDK, which no registry serves: the card verification code's check.
package com.oppwa.mobile.connect.payment.card;

import com.oppwa.mobile.connect.exception.ErrorCode;
import com.oppwa.mobile.connect.exception.PaymentError;
import com.oppwa.mobile.connect.exception.PaymentException;
import com.oppwa.mobile.connect.payment.PaymentParams;

public class BaseCardPaymentParams extends PaymentParams {
    public BaseCardPaymentParams(String checkoutId, String paymentBrand, String cvv) throws PaymentException {
        super(checkoutId, paymentBrand);
        if (cvv != null && !isCvvValid(cvv)) {
            throw new PaymentException(new PaymentError(ErrorCode.ERROR_CODE_INVALID_PARAMETERS, "Invalid CVV"));
        }
    }

    /** Three or four digits. */
    public static boolean isCvvValid(String cvv) {
        return cvv != null && cvv.matches("\\d{3,4}");
    }
}

// Stand-in for com.oppwa.mobile.connect.payment.token.TokenPaymentParams of the OPPWA (HyperPay) mobile
// SDK, which no registry serves: a payment with a stored card's token (checked present; not kept, as the
// provider fails every payment).
package com.oppwa.mobile.connect.payment.token;

import com.oppwa.mobile.connect.exception.ErrorCode;
import com.oppwa.mobile.connect.exception.PaymentError;
import com.oppwa.mobile.connect.exception.PaymentException;
import com.oppwa.mobile.connect.payment.card.BaseCardPaymentParams;

public class TokenPaymentParams extends BaseCardPaymentParams {
    public TokenPaymentParams(String checkoutId, String tokenId, String paymentBrand, String cvv)
            throws PaymentException {
        super(checkoutId, paymentBrand, cvv);
        if (tokenId == null || tokenId.trim().isEmpty()) {
            throw new PaymentException(new PaymentError(ErrorCode.ERROR_CODE_INVALID_PARAMETERS, "Token is required"));
        }
    }
}

// Stand-in for com.oppwa.mobile.connect.payment.PaymentParams of the OPPWA (HyperPay) mobile SDK, which
// no registry serves: the checkout id. The brand and shopper result URL are taken; the provider, which
// fails every payment, sends neither.
package com.oppwa.mobile.connect.payment;

import com.oppwa.mobile.connect.exception.ErrorCode;
import com.oppwa.mobile.connect.exception.PaymentError;
import com.oppwa.mobile.connect.exception.PaymentException;

public class PaymentParams {
    private final String checkoutId;

    public PaymentParams(String checkoutId, String paymentBrand) throws PaymentException {
        if (checkoutId == null || checkoutId.trim().isEmpty()) {
            throw new PaymentException(new PaymentError(ErrorCode.ERROR_CODE_INVALID_CHECKOUT_ID,
                    "Checkout id is required"));
        }
        this.checkoutId = checkoutId;
    }

    public String getCheckoutId() {
        return checkoutId;
    }

    public PaymentParams setShopperResultUrl(String shopperResultUrl) {
        return this;
    }
}

// Stand-in for com.oppwa.mobile.connect.payment.PaymentParams of the OPPWA (HyperPay) mobile SDK, which
// no registry serves: the checkout id, the payment brand and the shopper result URL.
package com.oppwa.mobile.connect.payment;

import com.oppwa.mobile.connect.exception.ErrorCode;
import com.oppwa.mobile.connect.exception.PaymentError;
import com.oppwa.mobile.connect.exception.PaymentException;

public class PaymentParams {
    private final String checkoutId;
    private final String paymentBrand;
    private String shopperResultUrl;

    public PaymentParams(String checkoutId, String paymentBrand) throws PaymentException {
        if (checkoutId == null || checkoutId.trim().isEmpty()) {
            throw new PaymentException(new PaymentError(ErrorCode.ERROR_CODE_INVALID_CHECKOUT_ID,
                    "Checkout id is required"));
        }
        this.checkoutId = checkoutId;
        this.paymentBrand = paymentBrand;
    }

    public String getCheckoutId() {
        return checkoutId;
    }

    public String getPaymentBrand() {
        return paymentBrand;
    }

    public String getShopperResultUrl() {
        return shopperResultUrl;
    }

    public PaymentParams setShopperResultUrl(String shopperResultUrl) {
        this.shopperResultUrl = shopperResultUrl;
        return this;
    }
}

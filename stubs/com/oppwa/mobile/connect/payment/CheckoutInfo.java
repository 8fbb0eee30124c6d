// Stand-in for com.oppwa.mobile.connect.payment.CheckoutInfo of the OPPWA (HyperPay) mobile SDK, which
// no registry serves: the checkout the server set up, by its id.
package com.oppwa.mobile.connect.payment;

public class CheckoutInfo {
    private final String checkoutId;

    public CheckoutInfo(String checkoutId) {
        this.checkoutId = checkoutId;
    }

    @Override
    public String toString() {
        return "CheckoutInfo{checkoutId=" + checkoutId + "}";
    }
}

// Stand-in for com.oppwa.mobile.connect.exception.PaymentException of the OPPWA (HyperPay) mobile SDK,
// which no registry serves.
package com.oppwa.mobile.connect.exception;

public class PaymentException extends Exception {
    private final PaymentError error;

    public PaymentException(PaymentError error) {
        super(error.getErrorMessage());
        this.error = error;
    }

    public PaymentError getError() {
        return error;
    }
}

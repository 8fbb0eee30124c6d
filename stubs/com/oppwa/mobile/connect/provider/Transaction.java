// Stand-in for com.oppwa.mobile.connect.provider.Transaction of the OPPWA (HyperPay) mobile SDK, which
// no registry serves. Holds the payment params and the transaction type.
package com.oppwa.mobile.connect.provider;

import com.oppwa.mobile.connect.exception.ErrorCode;
import com.oppwa.mobile.connect.exception.PaymentError;
import com.oppwa.mobile.connect.exception.PaymentException;
import com.oppwa.mobile.connect.payment.PaymentParams;

public class Transaction {
    private final PaymentParams paymentParams;
    private TransactionType transactionType;

    public Transaction(PaymentParams paymentParams) throws PaymentException {
        if (paymentParams == null) {
            throw new PaymentException(new PaymentError(ErrorCode.ERROR_CODE_INVALID_PARAMETERS,
                    "Payment params are required"));
        }
        this.paymentParams = paymentParams;
    }

    public PaymentParams getPaymentParams() {
        return paymentParams;
    }

    public TransactionType getTransactionType() {
        return transactionType;
    }

    void setTransactionType(TransactionType transactionType) {
        this.transactionType = transactionType;
    }

    @Override
    public String toString() {
        return "Transaction{checkoutId=" + paymentParams.getCheckoutId() + ", type=" + transactionType + "}";
    }
}

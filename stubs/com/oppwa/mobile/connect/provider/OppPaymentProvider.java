// Stand-in for com.oppwa.mobile.connect.provider.OppPaymentProvider of the OPPWA (HyperPay) mobile SDK,
// which no registry serves. The real provider talks to the OPPWA payment server; that server can't be
// had, so this one lets the code run and answers unpaid: the checkout info of the given id comes back,
// and every submitted or registered transaction fails. As with the real SDK, the callbacks come after the
// call has returned (here posted to the main thread), so what the caller does right after a submit comes first.
package com.oppwa.mobile.connect.provider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.oppwa.mobile.connect.exception.ErrorCode;
import com.oppwa.mobile.connect.exception.PaymentError;
import com.oppwa.mobile.connect.exception.PaymentException;
import com.oppwa.mobile.connect.payment.CheckoutInfo;

public class OppPaymentProvider {
    static final String NOT_AVAILABLE = "The payment provider is not available";

    private final Handler callbacks = new Handler(Looper.getMainLooper());

    public OppPaymentProvider(Context context, Connect.ProviderMode providerMode) {
    }

    private ThreeDSWorkflowListener threeDSWorkflowListener;

    /** Kept for a 3-D Secure challenge; this stand-in fails every transaction, so it never asks. */
    public void setThreeDSWorkflowListener(ThreeDSWorkflowListener listener) {
        this.threeDSWorkflowListener = listener;
    }

    public void requestCheckoutInfo(String checkoutId, ITransactionListener listener) {
        if (checkoutId == null || checkoutId.trim().isEmpty()) {
            callbacks.post(() -> listener.paymentConfigRequestFailed(new PaymentError(
                    ErrorCode.ERROR_CODE_INVALID_CHECKOUT_ID, "Checkout id is required")));
            return;
        }
        callbacks.post(() -> listener.paymentConfigRequestSucceeded(new CheckoutInfo(checkoutId)));
    }

    public void submitTransaction(Transaction transaction, ITransactionListener listener) throws PaymentException {
        fail(transaction, listener, TransactionType.SYNC);
    }

    public void registerTransaction(Transaction transaction, ITransactionListener listener) throws PaymentException {
        fail(transaction, listener, TransactionType.SYNC);
    }

    private void fail(Transaction transaction, ITransactionListener listener, TransactionType type)
            throws PaymentException {
        if (transaction == null) {
            throw new PaymentException(new PaymentError(ErrorCode.ERROR_CODE_INVALID_PARAMETERS,
                    "Transaction is required"));
        }
        transaction.setTransactionType(type);
        callbacks.post(() -> listener.transactionFailed(transaction, new PaymentError(
                ErrorCode.ERROR_CODE_TRANSACTION_FAILED, NOT_AVAILABLE, "{\"description\":\"" + NOT_AVAILABLE + "\"}")));
    }
}

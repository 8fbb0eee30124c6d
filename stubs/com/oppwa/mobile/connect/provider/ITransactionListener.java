// Stand-in for com.oppwa.mobile.connect.provider.ITransactionListener of the OPPWA (HyperPay) mobile
// SDK, which no registry serves. The two transaction callbacks, and the request callbacks with empty
// defaults.
package com.oppwa.mobile.connect.provider;

import com.oppwa.mobile.connect.exception.PaymentError;
import com.oppwa.mobile.connect.payment.BrandsValidation;
import com.oppwa.mobile.connect.payment.CheckoutInfo;
import com.oppwa.mobile.connect.payment.ImagesRequest;

public interface ITransactionListener {

    void transactionCompleted(Transaction transaction);

    void transactionFailed(Transaction transaction, PaymentError paymentError);

    default void paymentConfigRequestSucceeded(CheckoutInfo checkoutInfo) {
    }

    default void paymentConfigRequestFailed(PaymentError paymentError) {
    }

    default void brandsValidationRequestSucceeded(BrandsValidation brandsValidation) {
    }

    default void brandsValidationRequestFailed(PaymentError paymentError) {
    }

    default void imagesRequestSucceeded(ImagesRequest imagesRequest) {
    }

    default void requestFinished() {
    }
}

/*
 * Payment status response with the same keys as PaymentStatusBean, but "payment_hash" is parsed as
 * a PaymentHashBean and the whole object is Serializable so it can travel in a Bundle or Intent.
 */
package com.prilaria.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentStatusMainBean implements Serializable {

    @SerializedName("code")
    private Integer code;

    @SerializedName("message")
    private String message;

    @SerializedName("payment_hash")
    private PaymentHashBean paymentHash;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public PaymentHashBean getPaymentHash() {
        return paymentHash;
    }

}

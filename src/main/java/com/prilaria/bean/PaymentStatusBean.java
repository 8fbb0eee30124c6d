/*
 * Payment status response whose "payment_hash" object is parsed as a ShowPayBean, alongside the
 * status code, message and paid flag. Every field carries @Expose, so it parses the same under a
 * Gson that only reads annotated fields.
 */
package com.prilaria.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentStatusBean {

    @Expose
    @SerializedName("code")
    private Integer code;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("payment_hash")
    private ShowPayBean paymentHash;

    /**
     * Primitive, so a missing "is_paid" reads as false.
     */
    @Expose
    @SerializedName("is_paid")
    private boolean isPaid;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ShowPayBean getPaymentHash() {
        return paymentHash;
    }
}

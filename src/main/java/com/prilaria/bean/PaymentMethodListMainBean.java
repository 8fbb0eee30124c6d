/*
 * Wraps the payment-options list response: a status code, a message and the options parsed from
 * "payment_options" into PaymentListBean items.
 */
package com.prilaria.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PaymentMethodListMainBean implements Serializable {

    private Integer code;
    private String message;

    @SerializedName("payment_options")
    private List<PaymentListBean> paymentOptions;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<PaymentListBean> getPaymentOptions() {
        return paymentOptions;
    }
}

/*
 * Checkout id and error of a payment registration, parsed from the "data" object of
 * PaymentRegistrationDetailBean.
 */
package com.prilaria.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentSaveData implements Serializable {

    @SerializedName("checkout_id")
    private String checkoutId;

    private String error;

    public String getCheckoutId() {
        return checkoutId;
    }

    public String getError() {
        return error;
    }
}

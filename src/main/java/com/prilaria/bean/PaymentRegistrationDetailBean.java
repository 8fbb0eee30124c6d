/*
 * Holds a payment-method registration result: its type, the registration status, and the checkout
 * id and error parsed from the nested "data" object.
 */
package com.prilaria.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentRegistrationDetailBean implements Serializable {

    private String type;

    @SerializedName("data")
    private PaymentSaveData paymentSaveData;

    @SerializedName("registration_status")
    private String registrationStatus;

    public String getType() {
        return type;
    }

    public PaymentSaveData getPaymentSaveData() {
        return paymentSaveData;
    }

    public String getRegistrationStatus() {
        return registrationStatus;
    }
}

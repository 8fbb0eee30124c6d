/*
 * Top-level response for saving a payment method: status code, message, and the registration
 * details from "registration_details".
 */
package com.prilaria.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentSaveMainBean implements Serializable{

    private Integer code;
    private String message;

    @SerializedName("registration_details")
    private PaymentRegistrationDetailBean registrationDetails;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public PaymentRegistrationDetailBean getRegistrationDetails() {
        return registrationDetails;
    }
}

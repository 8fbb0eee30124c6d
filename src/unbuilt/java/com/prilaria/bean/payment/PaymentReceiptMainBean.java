package com.prilaria.bean.payment;

import com.prilaria.bean.PaymentReceiptBean;

import ij.JsonField;

import java.io.Serializable;

/**
 * Wrapper around a payment receipt response; it has getters only, so fields are filled
 * reflectively.
 */
public class PaymentReceiptMainBean implements Serializable {

    /**
     * Boxed, so a missing code stays null and unboxing it would throw.
     */
    @JsonField(value = "code")
    private Integer code;

    @JsonField(value = "message")
    private String message;

    @JsonField(value = "payment_receipt")
    private PaymentReceiptBean paymentReceipt;


    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public PaymentReceiptBean getPaymentReceipt() {
        return paymentReceipt;
    }
    
}

/*
 * Serializable response wrapper with a status code, a message and a nested payment receipt, read
 * through getters only.
 */
package com.prilaria.bean.payment;


import com.google.gson.annotations.SerializedName;
import com.prilaria.bean.PaymentReceiptBean;


import java.io.Serializable;

public class PaymentReceiptMainBean implements Serializable {

    /**
     * Boxed so a missing code stays null; unboxing it to int would throw.
     */
    @SerializedName(value = "code")
    private Integer code;

    @SerializedName(value = "message")
    private String message;

    @SerializedName(value = "payment_receipt")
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

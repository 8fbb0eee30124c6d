package com.prilaria.bean;



import com.google.gson.annotations.SerializedName;
/**
 * One line of a payment receipt: its label, amount and currency.
 */
public class InvoiceBean {

    @SerializedName("key")
    private String key;
    @SerializedName("value")
    private String value;
    @SerializedName("currency")
    private String currency;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public String getCurrency() {
        return currency;
    }
}

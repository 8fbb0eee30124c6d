package com.prilaria.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The response of MainApi.getMinMaxOffer: the status code and message of the call, and whether
 * the order was already taken or cancelled (read by OrderStatusLoader).
 */
public class MinMaxBean {
    @SerializedName("code")
    private Integer code;
    @SerializedName("message")
    private String message;
    @SerializedName("already_taken")
    public int already_taken;
    @SerializedName("already_taken_message")
    private String alreadyTakenMessage;
    @SerializedName("order_status")
    public String order_status;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getAlreadyTakenMessage() {
        return alreadyTakenMessage;
    }

    /** The suggested offer values; the first is sent by the predefined-offer button. */
    @SerializedName("biding_values")
    public java.util.List<Object> bidingValues;

    /** Labels and colours of the offer sheet's status line and its two buttons. */
    @SerializedName("predefined_offer_content")
    public PredefinedOfferContent predefinedOfferContent;
}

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

    public static class PredefinedOfferContent {
        @SerializedName("predefine")
        public OfferContent predefine;
        @SerializedName("other")
        public OfferContent other;
    }

    public static class OfferContent {
        @SerializedName("label")
        public String label;
        @SerializedName("label_color")
        public String labelColor;
        @SerializedName("background_color")
        public String backgroundColor;
        @SerializedName("m4b_label")
        public String m4BLabel;
        @SerializedName("positive_button")
        public OfferButton positiveButton;
        @SerializedName("negative_button")
        public OfferButton negativeButton;
    }

    public static class OfferButton {
        @SerializedName("label")
        public String label;
        @SerializedName("label_color")
        public String labelColor;
        @SerializedName("background_color")
        public String backgroundColor;
    }
}

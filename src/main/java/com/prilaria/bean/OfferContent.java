package com.prilaria.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One variant of the offer sheet's content (PredefinedOfferContent's predefine/other): the status line's
 * label and colours, the M4B subtotal label and its two buttons.
 */
public class OfferContent {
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

    public static class OfferButton {
        @SerializedName("label")
        public String label;
        @SerializedName("label_color")
        public String labelColor;
        @SerializedName("background_color")
        public String backgroundColor;
    }
}

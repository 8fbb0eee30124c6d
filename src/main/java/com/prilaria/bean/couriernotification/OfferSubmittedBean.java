/*
 * Gson model pairing a label with whether an offer was submitted.
 */
package com.prilaria.bean.couriernotification;



import com.google.gson.annotations.SerializedName;
public class OfferSubmittedBean {

    @SerializedName("label")
    public String label;
    @SerializedName("value")
    public boolean isSubmitted;
}

/*
 * Gson model of a delivery time: a label, a time string and the time in words.
 */
package com.prilaria.bean.couriernotification;



import com.google.gson.annotations.SerializedName;
public class DeliveryTimeBean {
    @SerializedName("label")
    public String label;
    @SerializedName("time")
    public String time;
    @SerializedName("time_in_words")
    public String timeInWords;
}

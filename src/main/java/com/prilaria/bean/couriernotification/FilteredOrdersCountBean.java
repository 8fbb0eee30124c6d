/*
 * Gson model of order-count text with one string per plural category (zero, one, two, few, many
 * and other), read through public fields.
 */
package com.prilaria.bean.couriernotification;



import com.google.gson.annotations.SerializedName;
public class FilteredOrdersCountBean {

    @SerializedName("zero")
    public String zero;
    @SerializedName("one")
    public String one;
    @SerializedName("two")
    public String two;
    @SerializedName("few")
    public String few;
    @SerializedName("many")
    public String many;
    @SerializedName("other")
    public String other;

}

/*
 * Gson model of what a button does, keeping its type, target and order id as raw strings without
 * parsing them.
 */
package com.prilaria.bean.alerts;



import com.google.gson.annotations.SerializedName;
public class ButtonAction {

    @SerializedName("type")
    private String type;

    @SerializedName("target")
    private String target;

    @SerializedName("orderId")
    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public String getTarget() {
        return target;
    }

    public String getType() {
        return type;
    }

}

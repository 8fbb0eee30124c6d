/*
 * Carries a status code, a message, a list of delivery time options and a BranchBean. code,
 * message and options have setters, while the branch is set only by Gson.
 */
package com.prilaria.bean;


import com.google.gson.annotations.SerializedName;
import com.prilaria.newBean.BranchBean;


import java.util.List;

/**
 * Response for a delivery time window lookup. Fields are filled from JSON by the keys named in
 * each SerializedName annotation.
 */
public class DeliveryTimeWindowBean {

    @SerializedName("address_hash")
    private BranchBean branchBean;
    @SerializedName("code")
    private Integer code;
    @SerializedName("delivery_time_options")
    private List<DeliveryTimeBean> deliveryTimeOptions;
    @SerializedName("message")
    private String message;

    /**
     * Returns the BranchBean that Gson fills from the address_hash key; the getter is named after
     * the key, not the field.
     */
    public BranchBean getAddressHash() {
        return branchBean;
    }

    public Integer getCode() {
        return code;
    }

    public List<DeliveryTimeBean> getDeliveryTimeOptions() {
        return deliveryTimeOptions;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setDeliveryTimeOptions(List<DeliveryTimeBean> deliveryTimeOptions) {
        this.deliveryTimeOptions = deliveryTimeOptions;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

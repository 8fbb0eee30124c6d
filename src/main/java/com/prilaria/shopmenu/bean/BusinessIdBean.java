/*
 * Gson model for the data part of a business-id response: the business order id and a
 * non-updatable-integration flag, each null when absent.
 */
package com.prilaria.shopmenu.bean;

import com.google.gson.annotations.SerializedName;

public class BusinessIdBean {

    @SerializedName("business_order_id")
    private String businessOrderId;

    @SerializedName("is_non_updatable_integration")
    private Boolean isNonUpdatableIntegration;

    public String getBusinessOrderId() {
        return businessOrderId;
    }

    public Boolean getNonUpdatableIntegration() {
        return isNonUpdatableIntegration;
    }
}

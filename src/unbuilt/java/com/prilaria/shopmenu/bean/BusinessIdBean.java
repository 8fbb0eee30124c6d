package com.prilaria.shopmenu.bean;

import json.JsonField;

/**
 * Response payload carrying the business order id for an order.
 */
public class BusinessIdBean {

    @JsonField("business_order_id")
    private String businessOrderId;

    @JsonField("is_non_updatable_integration")
    private Boolean isNonUpdatableIntegration;

    public String getBusinessOrderId() {
        return businessOrderId;
    }

    /**
     * Boxed, so null when the field is absent from the response.
     */
    public Boolean getNonUpdatableIntegration() {
        return isNonUpdatableIntegration;
    }
}

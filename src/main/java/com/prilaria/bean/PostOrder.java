package com.prilaria.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The create-order response: code, message, the alerts of a 409 and whether an app update is required.
 */
public class PostOrder {

    @SerializedName("code")
    private Integer code;

    @SerializedName("message")
    private String message;

    @SerializedName("alerts")
    private List<String> alerts;

    @SerializedName("is_app_upgrade_required")
    private boolean isAppUpgradeRequired;

    @SerializedName("iOrderId")
    private String iOrderId;

    @SerializedName("order_flow_type")
    private String orderFlowType;

    @SerializedName("buyer_offer_design_option")
    private int buyerOfferDesignOption;

    /** The order is paid before it is sent to couriers (the checkout's pay-in-advance flow). */
    @SerializedName("require_payment_in_advance")
    private boolean requirePaymentInAdvance;

    public boolean isRequirePaymentInAdvance() {
        return requirePaymentInAdvance;
    }

    public String getOrderFlowType() {
        return orderFlowType;
    }

    public int getBuyerOfferDesignOption() {
        return buyerOfferDesignOption;
    }
    
    public String getiOrderId() {
        return iOrderId;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<String> getAlerts() {
        return alerts;
    }

    public void setAlerts(List<String> alerts) {
        this.alerts = alerts;
    }

    public boolean isAppUpgradeRequired() {
        return isAppUpgradeRequired;
    }

    public void setAppUpgradeRequired(boolean isAppUpgradeRequired) {
        this.isAppUpgradeRequired = isAppUpgradeRequired;
    }

    /** The service manual to show after the order (as UserFeedback's "service_manual"). */
    @SerializedName("service_manual")
    private SearviceManualCommonBean serviceManual;

    public SearviceManualCommonBean getServiceManual() {
        return serviceManual;
    }

}

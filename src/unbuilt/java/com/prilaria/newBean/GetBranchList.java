package com.prilaria.newBean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Response of shops/get_nearby_branches: the shop's branches plus whether ordering is allowed and
 * the texts shown with it. Only the getters ServiceDetailActivity reads.
 */
public class GetBranchList {

    @Expose
    @SerializedName("code")
    private int code;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("branch_locations")
    private ArrayList<BranchBean> branchList;

    @Expose
    @SerializedName("allow_order")
    private boolean allowOrder;

    @Expose
    @SerializedName("shop_order_alert_text")
    private String shopOrderAlertText;

    @Expose
    @SerializedName("no_courier_bar_color")
    private String noCourierBarColor;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<BranchBean> getBranchList() {
        return branchList;
    }

    public boolean isAllowOrder() {
        return allowOrder;
    }

    public String getShopOrderAlertText() {
        return shopOrderAlertText;
    }

    public String getNoCourierBarColor() {
        return noCourierBarColor;
    }
}

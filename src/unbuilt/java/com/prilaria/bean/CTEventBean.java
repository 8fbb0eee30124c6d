package com.prilaria.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Where a shop was opened from, for the shop-opened analytics event: the source screen, extra
 * detail and the position in the list; a listing also passes the branch and whether it was open.
 */
public class CTEventBean implements java.io.Serializable {

    @SerializedName("comming_from")
    private String commingFrom;

    @SerializedName("additional_detail")
    private String additionalDetail;

    @SerializedName("list_index")
    private String listIndex;

    @SerializedName("branch_i_d")
    private String branchID;

    @SerializedName("is_shop_open")
    private boolean isShopOpen;

    public CTEventBean() {
    }
    
    public CTEventBean(String commingFrom, String additionalDetail) {
        this(commingFrom, additionalDetail, "");
    }
    
    public CTEventBean(String commingFrom, String additionalDetail, String listIndex) {
        this.commingFrom = commingFrom;
        this.additionalDetail = additionalDetail;
        this.listIndex = listIndex;
    }

    public String getCommingFrom() {
        return commingFrom;
    }

    public void setCommingFrom(String commingFrom) {
        this.commingFrom = commingFrom;
    }

    public String getAdditionalDetail() {
        return additionalDetail;
    }

    public void setAdditionalDetail(String additionalDetail) {
        this.additionalDetail = additionalDetail;
    }

    public String getListIndex() {
        return listIndex;
    }

    public void setListIndex(String listIndex) {
        this.listIndex = listIndex;
    }

    public String getBranchID() {
        return branchID;
    }

    public void setBranchID(String branchID) {
        this.branchID = branchID;
    }

    public boolean isShopOpen() {
        return isShopOpen;
    }

    public void setShopOpen(boolean isShopOpen) {
        this.isShopOpen = isShopOpen;
    }

}

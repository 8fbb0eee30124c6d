package com.prilaria.shopmenu.bean;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/**
 * The "data" of the menu response: the categories and the business ids and VAT of the menu.
 */
public class MenuBean {

    @SerializedName("menu_categories")
    private List<MenuCategoryBean> menuCategoryList = new ArrayList<>();

    @SerializedName("business_account_id")
    private String businessAccountId;

    @SerializedName("business_branch_id")
    private String businessBranchId;

    @SerializedName("vat_multiplier")
    private double vatMultiplier = 1.0;

    public List<MenuCategoryBean> getMenuCategoryList() {
        return menuCategoryList;
    }

    public void setMenuCategoryList(List<MenuCategoryBean> menuCategoryList) {
        this.menuCategoryList = menuCategoryList;
    }

    public String getBusinessAccountId() {
        return businessAccountId;
    }

    public void setBusinessAccountId(String businessAccountId) {
        this.businessAccountId = businessAccountId;
    }

    public String getBusinessBranchId() {
        return businessBranchId;
    }

    public void setBusinessBranchId(String businessBranchId) {
        this.businessBranchId = businessBranchId;
    }

    public double getVatMultiplier() {
        return vatMultiplier;
    }

    public void setVatMultiplier(double vatMultiplier) {
        this.vatMultiplier = vatMultiplier;
    }

}

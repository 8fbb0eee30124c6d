/*
 * Gson-mapped display settings for an order bar: the order type, an optional popup, whether
 * ordering is allowed, and background/text colors plus labels for active, inactive, normal and
 * no-courier states. Callers read values through getters, and only the order type, popup, allow
 * flag, no-courier color and the two selection flags have setters. Every getter returns the stored
 * value unchanged except getOrderType, which swaps null for an empty string.
 */
package com.prilaria.bean;


import com.google.gson.annotations.SerializedName;
import com.prilaria.bean.dialog.Popup;


public class OrderNowLabelDetail {

    @SerializedName("order_type")
    private String orderType;
    @SerializedName("popup")
    private Popup popup;
    /**
     * Boxed Boolean, so it stays null when the JSON lacks allow_order; unboxing getAllowOrder()
     * straight into a boolean would then throw NullPointerException.
     */
    @SerializedName("allow_order")
    private Boolean allowOrder;
    @SerializedName("active_bar_color_bg")
    private String activeBarColorBg;
    @SerializedName("active_bar_color_text")
    private String activeBarColorText;
    @SerializedName("active_bar_text")
    private String activeBarText;
    @SerializedName("advance_pay_order_text")
    private String advancePayOrderText;
    @SerializedName("inactive_bar_color_bg")
    private String inactiveBarColorBg;
    @SerializedName("inactive_bar_color_text")
    private String inactiveBarColorText;
    @SerializedName("normal_bar_color_bg")
    private String normalBarColorBg;
    @SerializedName("normal_bar_color_text")
    private String normalBarColorText;
    @SerializedName("normal_order_text")
    private String normalOrderText;
    @SerializedName("normal_order_text_service")
    private String normalOrderTextService;
    @SerializedName("inactive_bar_text")
    private String inactiveBarText;
    @SerializedName("no_courier_bar_color")
    private String noCourierBarColor;
    private boolean isUserSelectMenuOnly;
    private boolean isUserSelectWriteOrderOnly;

    public String getOrderType() {
        // Null becomes "" so callers can call String methods or compare without a null check;
        // setOrderType(null) still stores null, and only this getter masks it.
        return orderType == null ? "" : orderType;
    }

    public Popup getPopup() {
        return popup;
    }

    public Boolean getAllowOrder() {
        return allowOrder;
    }

    public String getActiveBarColorBg() {
        return activeBarColorBg;
    }

    public String getActiveBarColorText() {
        return activeBarColorText;
    }

    public String getActiveBarText() {
        return activeBarText;
    }

    public String getAdvancePayOrderText() {
        return advancePayOrderText;
    }

    public String getInactiveBarColorBg() {
        return inactiveBarColorBg;
    }

    public String getInactiveBarColorText() {
        return inactiveBarColorText;
    }

    public String getNormalBarColorBg() {
        return normalBarColorBg;
    }

    public String getNormalBarColorText() {
        return normalBarColorText;
    }

    public String getNormalOrderText() {
        return normalOrderText;
    }

    public String getNormalOrderTextService() {
        return normalOrderTextService;
    }

    public String getInactiveBarText() {
        return inactiveBarText;
    }

    public void setNoCourierBarColor(String noCourierBarColor) {
        this.noCourierBarColor = noCourierBarColor;
    }

    public String getNoCourierBarColor() {
        return noCourierBarColor;
    }

    public boolean isUserSelectMenuOnly() {
        return isUserSelectMenuOnly;
    }

    /**
     * The two selection setters are independent: setting one flag leaves the other unchanged, so
     * both can be true at the same time.
     */
    public void setUserSelectMenuOnly(boolean userSelectMenuOnly) {
        isUserSelectMenuOnly = userSelectMenuOnly;
    }

    public boolean isUserSelectWriteOrderOnly() {
        return isUserSelectWriteOrderOnly;
    }

    public void setUserSelectWriteOrderOnly(boolean userSelectWriteOrderOnly) {
        isUserSelectWriteOrderOnly = userSelectWriteOrderOnly;
    }

    public void setAllowOrder(Boolean allowOrder) {
        this.allowOrder = allowOrder;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPopup(Popup popup) {
        this.popup = popup;
    }
}

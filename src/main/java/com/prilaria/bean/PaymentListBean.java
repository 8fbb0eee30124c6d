/*
 * Describes one payment option sent by the server and adapts it to the PaymentOption interface.
 * The server's code string decides which PaymentMethod the option maps to through the is*()
 * checks, the display name feeds analytics with a fallback to the raw name, and a tri-state
 * selected flag tracks the user's choice. Fields without SerializedName, such as id, name and
 * code, are matched by Gson to JSON keys of the same name.
 */
package com.prilaria.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import app.payment.PaymentMethod;
import app.payment.PaymentOption;

public class PaymentListBean implements PaymentOption, Serializable {
    private Integer id;
    private String name, code;


    @SerializedName("display_name")
    private String displayName;

    @SerializedName("description")
    private String description;

    @SerializedName("is_allowed_in_advance_payment")
    private boolean isAllowedInAdvancePayment;

    @SerializedName("show_option")
    private boolean showOption;

    @SerializedName("tag")
    private Tag tag;

    @SerializedName("payment_icon_url")
    private String paymentIconUrl;

    /**
     * Boxed so the server can omit it; null means not selected.
     */
    @SerializedName("selected")
    private Boolean selected;

    public PaymentListBean() {
    }

    public PaymentListBean(int id, String name) {
        this.name = name;
        this.id = id;
    }

    public Integer getId() {
        return id;
    }

    @Override
    public int getBuyerPaymentOptionId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }
    @Override
    public String getDisplayName() {
        return this.displayName;
    }

    public String getPaymentIconUrl() {
        return paymentIconUrl;
    }

    public void setPaymentIconUrl(String paymentIconUrl) {
        this.paymentIconUrl = paymentIconUrl;
    }

    /**
     * Checks run in a fixed order and the first match wins, with cash first; a code matching none
     * of the known methods, or a null code, gives INVALID.
     */
    @Override
    public PaymentMethod getPayMethod() {
        if (isCash()) return PaymentMethod.CASH;
        else if (isCard()) return PaymentMethod.CREDIT_CARD;
        else if (isStc()) return PaymentMethod.STC_PAY;
        else if (isTabby()) return PaymentMethod.TABBY;
        else if (isTamara()) return PaymentMethod.TAMARA;
        return PaymentMethod.INVALID;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Tag getTag() {
        return tag;
    }

    public boolean isShowOption() {
        return showOption;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public boolean isUserSelected() {
        // Null and false both read as not selected.
        return selected != null && selected;
    }

    @Override
    public void setUserSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public boolean isCard() {
        return getCode() != null && getCode().equalsIgnoreCase(PaymentMethod.CREDIT_CARD.code);
    }

    public boolean isStc() {
        return getCode() != null && getCode().equalsIgnoreCase(PaymentMethod.STC_PAY.code);
    }

    public boolean isTamara() {
        return getCode() != null && getCode().equalsIgnoreCase(PaymentMethod.TAMARA.code);
    }

    public boolean isTabby() {
        return getCode() != null && getCode().equalsIgnoreCase(PaymentMethod.TABBY.code);
    }

    /**
     * Matches both the plain cash code and the cash-or-digital code, so either maps to CASH;
     * calling equalsIgnoreCase on the constant keeps a null code from throwing.
     */
    public boolean isCash() {
        return PaymentMethod.CASH.code.equalsIgnoreCase(getCode())
                || PaymentMethod.CASH_OR_DIGITAL.code.equalsIgnoreCase(getCode());
    }
    @Override
    public String getAnalyticsName() {
        // An empty display name falls back to the raw name just like a null one.
        if (displayName != null && !displayName.isEmpty()) {
            return displayName;
        } else {
            return name;
        }
    }
    @Override
    public String getAnalyticsCode() {
        return code;
    }


    public String getDescription() {
        return description;
    }

    public boolean isAllowedInAdvancePayment() {
        return isAllowedInAdvancePayment;
    }

    public void setAllowedInAdvancePayment(boolean allowedInAdvancePayment) {
        isAllowedInAdvancePayment = allowedInAdvancePayment;
    }
    /**
     * Joins code and id with "***", so code "cash" and id 7 give "cash***7"; this tells apart
     * options that share a code but differ by id.
     */
    @Override
    public String getUniqueId() {
        return code + "***" + id;
    }
}

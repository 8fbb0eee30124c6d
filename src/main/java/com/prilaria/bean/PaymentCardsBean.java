/*
 * A saved payment card, mapped from JSON by Gson and handed to payment code through the
 * PaymentOption interface. The interface methods are derived from card fields: the display name is
 * the last digits, the analytics name is the brand, and the payment method and analytics code are
 * fixed to CREDIT_CARD whatever the brand. The provider string, which defaults to "hyperpay", is
 * what isHyperPay and isObreMexPay test.
 */
package com.prilaria.bean;



import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

import app.payment.PaymentMethod;
import app.payment.PaymentOption;

public class PaymentCardsBean implements PaymentOption, Serializable {
    @SerializedName("id")
    private Integer id;
    @SerializedName("brand")
    private String brand;
    @SerializedName("last_digits")
    private String lastDigits;
    @SerializedName("expiry_month")
    private String expiryMonth;
    @SerializedName("expiry_year")
    private String expiryYear;
    /**
     * Starts false and keeps that value when is_recurring is missing from the JSON, because Gson
     * only overwrites fields whose keys appear.
     */
    @SerializedName("is_recurring")
    private boolean isRecurring = false;
    @SerializedName("card_token")
    private String cardToken;
    @SerializedName("is_default")
    private boolean isDefault;
    @SerializedName("is_selected")
    private boolean isSelected;
    @SerializedName("payment_option_id")
    private Integer paymentOptionId;
    @SerializedName("is_expired")
    private boolean isExpired;
    @SerializedName("delete_data")
    private DeleteData deleteData;
    /**
     * The class has an implicit no-argument constructor, so Gson runs this initializer and a card
     * whose JSON has no provider key counts as HyperPay.
     */
    @SerializedName("provider")
    private String provider = "hyperpay";
    @SerializedName("icon")
    private String icon;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getLastDigits() {
        return lastDigits;
    }

    public void setLastDigits(String lastDigits) {
        this.lastDigits = lastDigits;
    }

    public String getExpiryMonth() {
        return expiryMonth;
    }

    public void setExpiryMonth(String expiryMonth) {
        this.expiryMonth = expiryMonth;
    }

    public String getExpiryYear() {
        return expiryYear;
    }

    public void setExpiryYear(String expiryYear) {
        this.expiryYear = expiryYear;
    }

    public boolean isRecurring() {
        return isRecurring;
    }

    public String getCardToken() {
        return cardToken;
    }

    public void setCardToken(String cardToken) {
        this.cardToken = cardToken;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    @Override
    public String getDisplayName() {
        return getLastDigits();
    }

    @Override
    public boolean isUserSelected() {
        return isSelected;
    }

    @Override
    public void setUserSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public PaymentMethod getPayMethod() {
        return PaymentMethod.CREDIT_CARD;
    }


    /**
     * Unboxes the Integer field, so it throws NullPointerException when payment_option_id was
     * absent from the JSON and setPaymentOptionId was never called.
     */
    public int paymentOptionId() {
        return paymentOptionId;
    }

    @Override
    public String getAnalyticsCode() {
        return PaymentMethod.CREDIT_CARD.code;
    }

    @Override
    public String getAnalyticsName() {
        return getBrand();
    }

    @Override
    public int getBuyerPaymentOptionId() {
        return paymentOptionId();
    }

    public void setPaymentOptionId(int optionId) {
        this.paymentOptionId = optionId;
    }

    public DeleteData getDeleteData() {
        return deleteData;
    }

    public boolean isExpired() {
        return isExpired;
    }

    public void setExpired(boolean expired) {
        isExpired = expired;
    }

    public void setDeleteData(DeleteData deleteData) {
        this.deleteData = deleteData;
    }

    @Override
    public String getUniqueId() {
        // Joins brand and id around "***": brand "VISA" and id 12 give "VISA***12"; a null brand
        // or id is written as "null", e.g. "VISA***null".
        return getBrand() + "***" + getId();
    }

    public boolean isHyperPay() {
        // The literal is the receiver, so a null provider returns false here instead of throwing;
        // the match ignores case, so "HyperPay" also counts.
        return "hyperpay".equalsIgnoreCase(provider);
    }

    public void setRecurring(boolean recurring) {
        isRecurring = recurring;
    }

    /**
     * Case-insensitive, so "paymobpay" also matches. Only one of isHyperPay and isObreMexPay can be
     * true for a given provider value.
     */
    public boolean isObreMexPay() {
        return "ObremexPay".equalsIgnoreCase(provider);
    }

    /**
     * An unrecognised value or null leaves both provider checks false, since each compares against
     * one fixed name.
     */
    public void setProvider(String provider) {
        this.provider = provider;
    }

}

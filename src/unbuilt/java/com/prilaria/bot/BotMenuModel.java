/*
 * Menu entry offered by the bot: a label and action, plus an optional icon, tint, label color, map
 * type or payment list depending on the constructor used. Fields are package-private so
 * BotMenuModel$$Parcelable in the same package can read and write them directly.
 */
package com.prilaria.bot;

import com.prilaria.bean.PaymentListBean;

public class BotMenuModel {
    /**
     * No constructor here sets fileName, so it stays 0 unless read from a parcel.
     */
    int fileName;
    /**
     * Each of these keeps -1 when the chosen constructor does not take it.
     */
    int iconDrawable = -1, tintColor = -1, labelColor = -1;

    String label;
    BotAction botAction;
    PaymentListBean paymentListBean;
    OpenMapType openMapType;

    public BotAction getBotAction() {
        return botAction;
    }

    public int getIconDrawable() {
        return iconDrawable;
    }

    public String getLabel() {
        return label;
    }

    public int getLabelColor() {
        return labelColor;
    }

    public OpenMapType getOpenMapType() {
        return openMapType;
    }

    public PaymentListBean getPaymentListBean() {
        return paymentListBean;
    }

    public int getTintColor() {
        return tintColor;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public BotMenuModel(String label, BotAction botAction) {
        this.label = label;
        this.botAction = botAction;
    }

    public BotMenuModel(String label, BotAction botAction, int iconDrawable, int tintColor) {
        this.label = label;
        this.iconDrawable = iconDrawable;
        this.tintColor = tintColor;
        this.botAction = botAction;
    }

    public BotMenuModel(String label, BotAction action, OpenMapType openMapType) {
        this.label = label;
        this.botAction = action;
        this.openMapType = openMapType;
    }

    public BotMenuModel(String label, BotAction action, int labelColor) {
        this.label = label;
        this.botAction = action;
        this.labelColor = labelColor;
    }
    /**
     * The label stays null with this constructor.
     */
    public BotMenuModel(BotAction action,PaymentListBean paymentListBean){
        this.botAction = action;
        this.paymentListBean = paymentListBean;
    }

    /**
     * BotMenuModel$$Parcelable.read builds instances through this before filling the fields.
     */
    public BotMenuModel() {
        // needed empty constructor for parceler
    }
}

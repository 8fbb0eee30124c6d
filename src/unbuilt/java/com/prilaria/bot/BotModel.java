/*
 * One item in the bot conversation: a view type plus, depending on the constructor, a single
 * payload such as a message, title, map, shop, options list or discount check, with the other
 * payloads left null. Fields other than checkDiscountBean are package-private so
 * BotModel$$Parcelable can copy them directly, and that class relies on the empty constructor.
 */
package com.prilaria.bot;

import com.prilaria.bean.CheckDiscountBean;

public class BotModel {

    /**
     * Starts false; only setDisable or parceling changes it.
     */
    boolean isDisable;
    BotMessageModel botMessageModel;
    BotShopModel botShopModel;
    BotOptionsBean mBotOptionsBean;
    BotViewType botViewType;
    /**
     * No constructor sets data; it comes only from setData or a parcel.
     */
    String data;
    BotMapModel botMapModel;
    BotTitleModel botTitleModel;
    private CheckDiscountBean checkDiscountBean;

    /**
     * Every payload stays null with this constructor.
     */
    public BotModel(BotViewType viewType) {
        this.botViewType = viewType;
    }

    public BotModel(BotViewType viewType, BotMessageModel botMessageModel) {
        this.botViewType = viewType;
        this.botMessageModel = botMessageModel;
    }

    public BotModel(BotViewType viewType, BotTitleModel botTitleModel) {
        this.botViewType = viewType;
        this.botTitleModel = botTitleModel;
    }

    public BotModel(BotViewType viewType, BotMapModel botMapModel) {
        this.botViewType = viewType;
        this.botMapModel = botMapModel;
    }

    public BotModel(BotViewType viewType, BotShopModel botShopModel) {
        this.botViewType = viewType;
        this.botShopModel = botShopModel;
    }

    public BotModel(BotViewType viewType, BotOptionsBean options) {
        this.botViewType = viewType;
        this.mBotOptionsBean = options;
    }

    public BotModel(BotViewType viewType, CheckDiscountBean checkDiscountBean) {
        this.botViewType = viewType;
        this.checkDiscountBean = checkDiscountBean;
    }

    public BotModel() {
        // needed for parcel
    }

    public boolean isDisable() {
        return isDisable;
    }

    public BotMapModel getBotMapModel() {
        return botMapModel;
    }

    public BotMessageModel getBotMessageModel() {
        return botMessageModel;
    }

    public BotShopModel getBotShopModel() {
        return botShopModel;
    }

    public BotTitleModel getBotTitleModel() {
        return botTitleModel;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public BotOptionsBean getmBotOptionsBean() {
        return mBotOptionsBean;
    }

    public BotViewType getBotViewType() {
        return botViewType;
    }

    public CheckDiscountBean getCheckDiscountBean() {
        return checkDiscountBean;
    }

    public void setCheckDiscountBean(CheckDiscountBean checkDiscountBean) {
        this.checkDiscountBean = checkDiscountBean;
    }

    /**
     * Changing the view type does not change which payload is set.
     */
    public void setBotViewType(BotViewType botViewType) {
        this.botViewType = botViewType;
    }

    public void setDisable(boolean disable) {
        isDisable = disable;
    }

    /**
     * BotModel extends Object, so this is reference equality: two items with identical fields are
     * still unequal, and the inherited hashCode stays consistent with it.
     */
    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);

    }
}

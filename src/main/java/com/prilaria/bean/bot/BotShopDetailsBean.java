package com.prilaria.bean.bot;


import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.prilaria.bean.Shop;


/**
 * Response wrapper for a bot shop lookup: a result code, a message and the shop. The annotations
 * on each field come from the tb package and are used as they stand.
 */
public class BotShopDetailsBean {

    @Expose
    @SerializedName("code")
    private Integer code;
    @Expose
    @SerializedName("message")
    private String message;
    @SerializedName("shop")
    private Shop shop;

    /**
     * @return The code
     */
    public Integer getCode() {
        return code;
    }


    /**
     * @return The message
     */
    public String getMessage() {
        return message;
    }

    /**
     * @return The shop
     */
    public Shop getShop() {
        return shop;
    }


    /**
     * @param code The code
     */
    public void setCode(Integer code) {
        this.code = code;
    }


    /**
     * @param message The message
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * @param shop The shop
     */
    public void setShop(Shop shop) {
        this.shop = shop;
    }

}

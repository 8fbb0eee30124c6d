/*
 * Holds one shop-list response that Gson builds from JSON: two shop lists, a numeric code, a
 * message and a page count. Each field is read from the JSON key named in its @SerializedName.
 */
package com.prilaria.bean;


import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;


public class ShopBean {
    
    /**
     * Starts as an empty list, so the getter returns an empty list rather than null when the
     * response has no shops key. Gson keeps this initializer when it creates the object through
     * the default constructor.
     */
    @Expose
    @SerializedName(value = "shops")
    private List<Shop> shops = new ArrayList<>();
    @Expose
    @SerializedName(value = "recent_orders_shop")
    private List<Shop> recentOrderShop = new ArrayList<>();
    @Expose
    @SerializedName(value = "code")
    private Integer code;
    @Expose
    @SerializedName(value = "message")
    private String message;
    @Expose
    @SerializedName(value = "total_pages")
    private Integer total_pages;
    
    public List<Shop> getShops() {
        return shops;
    }
    
    /**
     * Boxed, so it is null when the response has no code.
     */
    public Integer getCode() {
        return code;
    }
    
    public String getMessage() {
        return message;
    }
    
    public List<Shop> getRecentOrderShop() {
        return recentOrderShop;
    }
}

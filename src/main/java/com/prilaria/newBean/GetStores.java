/*
 * Gson model of a stores response: a numeric code, a MostActiveShops payload and a message, each
 * mapped from its JSON key and exposed through read-only getters.
 */
package com.prilaria.newBean;


import com.google.gson.annotations.SerializedName;
import com.prilaria.bean.MostActiveShops;


public class GetStores {
    @SerializedName("code")
    private Integer code;

    @SerializedName("data")
    private MostActiveShops data;

    @SerializedName("message")
    private String message;

    public Integer getCode()
    { return this.code; }
    public MostActiveShops getData()
    { return this.data; }
    public String getMessage()
    { return this.message; }
}

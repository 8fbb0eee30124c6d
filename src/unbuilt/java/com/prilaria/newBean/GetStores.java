package com.prilaria.newBean;

import com.prilaria.bean.MostActiveShops;

import tb.c_2;

/**
 * Response wrapper; each field maps to the JSON key named in its annotation.
 */
public class GetStores {
    @c_2("code")
    private Integer code;

    @c_2("data")
    private MostActiveShops data;

    @c_2("message")
    private String message;

    public Integer getCode()
    { return this.code; }
    public MostActiveShops getData()
    { return this.data; }
    public String getMessage()
    { return this.message; }
}

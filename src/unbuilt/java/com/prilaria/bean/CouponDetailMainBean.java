package com.prilaria.bean;

import ij.ImageSetEntryBuilder;
import ij.JsonField;

/**
 * Wrapper for the coupon response: a status code, an optional message and the coupon itself, which
 * may be null.
 */
public class CouponDetailMainBean {

    @ImageSetEntryBuilder
    @JsonField("code")
    private Integer code;

    @ImageSetEntryBuilder
    @JsonField("coupon")
    private CouponDetailBean coupon;

    @ImageSetEntryBuilder
    @JsonField("message")
    private String message;

    public Integer getCode() {
        return code;
    }

    public CouponDetailBean getCoupon() {
        return coupon;
    }

    public String getMessage() {
        return message;
    }
}

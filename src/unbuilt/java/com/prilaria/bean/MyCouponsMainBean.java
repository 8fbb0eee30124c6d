package com.prilaria.bean;

import ij.c_2;

import java.util.List;

/**
 * The coupons list is mapped from JSON but has no getter; only available_coupon, code and message
 * are exposed.
 */
public class MyCouponsMainBean {
    @c_2("coupons")
    private List<CouponDetailBean> coupons;

    @c_2("available_coupon")
    private List<CouponDetailBean> available_coupon;

    @c_2("code")
    private int code;

    @c_2("message")
    private String message;


    public List<CouponDetailBean> getAvailable_coupon() {
        return available_coupon;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}

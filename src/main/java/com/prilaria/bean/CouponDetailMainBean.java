/*
 * Wraps a response's code and message around one nested coupon parsed into CouponDetailBean.
 * @Expose only matters when Gson excludes unannotated fields.
 */
package com.prilaria.bean;



import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
public class CouponDetailMainBean {

    @Expose
    @SerializedName("code")
    private Integer code;

    @Expose
    @SerializedName("coupon")
    private CouponDetailBean coupon;

    @Expose
    @SerializedName("message")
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

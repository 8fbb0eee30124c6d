/*
 * Response holder that Gson fills with two coupon lists, a status code and a message; a field
 * whose key is missing stays null, or 0 for the code.
 */
package com.prilaria.bean;



import com.google.gson.annotations.SerializedName;
import java.util.List;

public class MyCouponsMainBean {
    /**
     * coupons has no getter, so callers can read only available_coupon from outside.
     */
    @SerializedName("coupons")
    private List<CouponDetailBean> coupons;

    @SerializedName("available_coupon")
    private List<CouponDetailBean> available_coupon;

    @SerializedName("code")
    private int code;

    @SerializedName("message")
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

/*
 * Holds one coupon that Gson fills from the JSON keys named in @SerializedName, plus two display
 * flags that callers set. Most getters return the parsed values as they are. getCouponType and
 * getSymbol instead normalize the type and derive a display unit from it.
 */
package com.prilaria.bean;



import com.google.gson.annotations.SerializedName;
import java.util.List;

public class CouponDetailBean {

    /**
     * Matched against getCouponType(); only PERCENTAGE_COUPON_TYPE changes what getSymbol returns.
     */
    public static final int AMOUNT_COUPON_TYPE = 1;
    public static final int PERCENTAGE_COUPON_TYPE = 2;
    @SerializedName("coupon_comment")
    private List<String> couponComment;
    @SerializedName("coupon_currency")
    private String couponCurrency;
    /**
     * Primitive, so a missing key leaves 0 rather than null.
     */
    @SerializedName("coupon_id")
    private long couponId;
    @SerializedName("coupon_label")
    private String couponLabel;
    @SerializedName("coupon_name")
    private String couponName;
    @SerializedName("coupon_number")
    private String couponNumber;
    @SerializedName("coupon_type")
    private Integer couponType;
    @SerializedName("coupon_value")
    private String couponValue;
    @SerializedName("discount_type")
    private String discountType;
    @SerializedName("expiration_date")
    private long expirationDate;
    @SerializedName("expiration_date_comment")
    private String expirationDateComment;
    @SerializedName("theme_colors")
    private ThemeColors themeColors;
    @SerializedName("description")
    private String description;

    private boolean isShowingDetails;
    private boolean isNotUsed;

    public List<String> getCouponComment() {
        return couponComment;
    }

    public String getCouponCurrency() {
        return couponCurrency;
    }

    public long getCouponId() {
        return couponId;
    }

    public String getCouponLabel() {
        return couponLabel;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getCouponNumber() {
        return couponNumber;
    }

    public Integer getCouponType() {
        // A missing type becomes -1, which matches neither constant, so callers can compare
        // without a null check.
        return couponType == null ? -1 : couponType;
    }

    public String getCouponValue() {
        return couponValue;
    }

    public String getDiscountType() {
        return discountType;
    }

    public long getExpirationDate() {
        return expirationDate;
    }

    public String getExpirationDateComment() {
        return expirationDateComment;
    }

    public String getSymbol() {
        // PERCENTAGE_COUPON_TYPE is autoboxed, so equals compares values. For example, type 2
        // gives "%", while type 1 or a missing type (-1) gives couponCurrency, which is null if
        // that key was absent.
        return getCouponType().equals(PERCENTAGE_COUPON_TYPE) ? "%" : couponCurrency;
    }

    public ThemeColors getThemeColors() {
        return themeColors;
    }

    public boolean isShowingDetails() {
        return isShowingDetails;
    }

    public void setNotUsed(boolean isNotUsed) {
        this.isNotUsed = isNotUsed;
    }

    public void setShowingDetails(boolean showingDetails) {
        isShowingDetails = showingDetails;
    }
}

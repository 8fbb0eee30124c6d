/*
 * Holds one discount or coupon option that Gson fills from snake_case JSON keys, and carries it
 * between Android components as a Parcelable. writeToParcel writes every constructor field in
 * declaration order, and CREATOR.createFromParcel reads them back by position in that same order,
 * so the two sequences must always change together. Booleans travel as ints 1 or 0, and the
 * optional ThemeColors is preceded by an int presence flag.
 */
package com.prilaria.bean


import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

/**
 * Fields without a SerializedName annotation, such as isDisabled and isHideCoupon, are local state, yet
 * they still travel through the Parcel.
 */
data class DiscountOptionBean(
    private val highlight: List<String> = arrayListOf(),
    var isDisabled: Boolean = false,
    val isBasketCoupon: Boolean = false,
    @SerializedName("main_label") var label: String? = null,
    @SerializedName("default") var isSelected: Boolean = false,
    @SerializedName("discount_type") var discountType: String = "-1",
    @SerializedName("discount_source") var discountSource: String? = null,
    @SerializedName("amount") var amount: String? = null,
    @SerializedName("currency") var currency: String? = null,
    @SerializedName("global_promotion_id") var globalPromotionId: Int = -1,
    @SerializedName("coupon_info_comment") var couponNote: String? = null,
    @SerializedName("disable_coupon_comment") var disableCouponComment: String? = null,
    @SerializedName("criteria") var criteria: Int = -1,
    @SerializedName("delivery_limit") var deliveryLimit: String? = "",
    @SerializedName("coupon_id") var couponId: String? = "",
    @SerializedName("theme_colors") var themeColors: ThemeColors? = null,
    var isPrilariaBlack: Boolean = true,
    var isHideCoupon: Boolean = false,
) : Parcelable {

    // Falls back to the currency when no highlight is set
    fun getHighlight(): List<String> = if (highlight.isEmpty()) arrayListOf(currency ?: "") else highlight

    /**
     * Returns 0 because nothing in the parcel needs special handling, such as a file descriptor.
     */
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Writes the raw highlight list rather than getHighlight(), so the currency fallback is
        // never stored in the parcel and is worked out again after reading.
        writeStringList(highlight)
        writeInt(if (isDisabled) 1 else 0)
        writeInt(if (isBasketCoupon) 1 else 0)
        writeString(label)
        writeInt(if (isSelected) 1 else 0)
        // discountType is non-null, which is why the read side can use !! at this position.
        writeString(discountType)
        writeString(discountSource)
        writeString(amount)
        writeString(currency)
        writeInt(globalPromotionId)
        writeString(couponNote)
        writeString(disableCouponComment)
        writeInt(criteria)
        writeString(deliveryLimit)
        writeString(couponId)
        // Writes 0 for a missing ThemeColors, or 1 followed by whatever ThemeColors.writeToParcel
        // writes, so the reader knows whether to call ThemeColors.CREATOR.
        themeColors.let {
            if (it == null) writeInt(0)
            else {
                writeInt(1)
                it.writeToParcel(this, flags)
            }
        }
        writeInt(if (isPrilariaBlack) 1 else 0)
        writeInt(if (isHideCoupon) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<DiscountOptionBean> {
        /**
         * Each read fills the constructor parameter at the same position. For example, the third
         * int read becomes isBasketCoupon, so swapping two writes of the same type would silently
         * swap their values.
         */
        override fun createFromParcel(parcel: Parcel): DiscountOptionBean = with(parcel) {
            DiscountOptionBean(
                createStringArrayList()!!,
                readInt() != 0,
                readInt() != 0,
                readString(),
                readInt() != 0,
                readString()!!,
                readString(),
                readString(),
                readString(),
                readInt(),
                readString(),
                readString(),
                readInt(),
                readString(),
                readString(),
                if (readInt() == 0) null else ThemeColors.CREATOR.createFromParcel(parcel),
                readInt() != 0,
                readInt() != 0
            )
        }

        /**
         * Returns an array of nulls of the requested size, which the Parcelable framework fills
         * itself.
         */
        override fun newArray(size: Int): Array<DiscountOptionBean?> = arrayOfNulls(size)
    }
}

/*
 * Holds a coupon theme's colors and type, filled from JSON by Gson and passed between Android
 * components as a Parcelable. The gradient list decides whether the theme is dynamic, themeType is
 * checked for the wallet case and mapped to a PromotionType, and getDeselectedBgColors derives
 * faded copies of color strings.
 */
package com.prilaria.bean


import com.google.gson.annotations.SerializedName
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable

data class ThemeColors(
    @SerializedName("gradient_color") var couponBackgroundColors: List<String>? = null,
    @SerializedName("number_color") var numberColor: String? = null,
    @SerializedName("value_color") var valueColor: String? = null,
    @SerializedName("label_color") var labelColor: String? = null,
    @SerializedName("comment_color") var commentColor: String? = null,
    @SerializedName("theme_type") var themeType: String? = null,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ThemeColors> {
        override fun createFromParcel(parcel: Parcel): ThemeColors {
            // Field order here must match writeToParcel exactly: the list first, then the five
            // strings.
            return ThemeColors(
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<ThemeColors?> {
            return arrayOfNulls(size)
        }
    }

    // Returns the given colors with their alpha reduced to a tenth, as #AARRGGBB strings.
    fun getDeselectedBgColors(colorList: List<String>): List<String> {
        val tmpList = mutableListOf<String>()
        for (colorStr in colorList) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot read, which
            // aborts the whole conversion.
            val color = Color.parseColor(colorStr)
            val newColor =
                Color.argb(
                    (Color.alpha(color) * 0.1f).toInt(),
                    Color.red(color),
                    Color.green(color),
                    Color.blue(color)
                )
            // Always gives eight upper-case hex digits, so #FF3366 becomes #19FF3366.
            val hexStr = String.format("#%08X", newColor)
            tmpList.add(hexStr)
        }
        return tmpList
    }

    fun getPromotionType(): PromotionType {
        return PromotionType.fromValue(themeType)
    }

    fun isDynamicCouponTheme(): Boolean? {
        // Null when no gradient list was given, false when the list is empty.
        return couponBackgroundColors?.isNotEmpty()
    }

    fun isWalletCoupon(): Boolean {
        // A null themeType yields false, and case is ignored, so "Wallet" matches.
        return themeType.equals("wallet", ignoreCase = true)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(couponBackgroundColors)
        dest.writeString(numberColor)
        dest.writeString(valueColor)
        dest.writeString(labelColor)
        dest.writeString(commentColor)
        dest.writeString(themeType)

    }
}

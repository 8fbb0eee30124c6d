/*
 * Lists the promotion kinds, each paired with the string it uses in data. fromValue maps a string
 * to a constant, ignoring case. The type parcels itself by constant name rather than by its string
 * value.
 */
package com.prilaria.bean

import android.os.Parcel
import android.os.Parcelable

enum class PromotionType(val value: String) : Parcelable {
    GOLD_BAR("goldbar"),
    TRUE_MENU_PRICE("true_menu_price"),
    DELIVERY_DISCOUNT("delivery"),
    UNKNOWN("");

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromotionType> = object : Parcelable.Creator<PromotionType> {
            // Enum constants are parcelled by name
            override fun createFromParcel(parcel: Parcel) =
                PromotionType.valueOf(parcel.readString()!!)

            override fun newArray(size: Int) =
                arrayOfNulls<PromotionType>(size)
        }

        /**
         * Input that is null or matches no value falls back to UNKNOWN. For example, "GOLDBAR"
         * matches GOLD_BAR because case is ignored.
         */
        fun fromValue(value: String?): PromotionType {
            return PromotionType.values().firstOrNull { it.value.equals(value, ignoreCase = true) }
                ?: PromotionType.UNKNOWN
        }
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes name rather than value, because createFromParcel rebuilds the constant with
        // valueOf.
        dest.writeString(name)
    }

    override fun describeContents() = 0
}

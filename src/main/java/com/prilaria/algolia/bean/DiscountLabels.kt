package com.prilaria.algolia.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The discount badge of an Algolia store record in one language: its label text, the promotion it
 * belongs to (hidden promotions are filtered by this id) and whether it is a cashback.
 */
data class DiscountLabels(
    @SerializedName("label")
    val label: String? = "",

    @SerializedName("discount_label")
    val discountLabel: String? = "",

    @SerializedName("discount_text")
    val discountText: String? = "",

    @SerializedName("promotion_id")
    val promotionId: Int? = null,

    @SerializedName("discount_type")
    val discountType: DiscountType? = null,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(discountLabel)
        dest.writeString(discountText)
        dest.writeValue(promotionId)
        dest.writeString(discountType?.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DiscountLabels> {
        override fun createFromParcel(parcel: Parcel): DiscountLabels {
            return DiscountLabels(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readString()?.let { DiscountType.valueOf(it) },
            )
        }

        override fun newArray(size: Int): Array<DiscountLabels?> {
            return arrayOfNulls(size)
        }
    }
}

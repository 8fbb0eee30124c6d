/*
 * M4bDiscountLabels carries the English and Arabic discount label texts plus a colour string,
 * mapped from JSON by Gson through the SerializedName keys. As a Parcelable, it writes the three
 * strings in declaration order in writeToParcel. CREATOR rebuilds the object by reading them in
 * that exact order, so both sides must stay aligned.
 */
package com.prilaria.algolia.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class M4bDiscountLabels(
    @SerializedName("discount_label_en")
    val discountLabelsEn: String? = "",

    @SerializedName("discount_label_ar")
    val discountLabelsAr: String? = "",

    @SerializedName("discount_label_color")
    val discountLabelsColor: String? = "",
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(discountLabelsEn)
        dest.writeString(discountLabelsAr)
        dest.writeString(discountLabelsColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<M4bDiscountLabels> {
        override fun createFromParcel(parcel: Parcel): M4bDiscountLabels {
            // The arguments are positional, so the first read fills discountLabelsEn and the last
            // fills discountLabelsColor, matching the write order. Nulls survive the round trip.
            return M4bDiscountLabels(
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<M4bDiscountLabels?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Carries an Arabic label, an English label and an icon URL, mapped from JSON by Gson names and
 * made Parcelable. The three strings are written and read in the same fixed order. Null values
 * survive the round trip because writeString and readString both accept null.
 */
package com.prilaria.algolia.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TrueMenuPrice(
    @SerializedName("label_ar")
    val labelAr: String? = "",
    @SerializedName("label_en")
    val labelEn: String? = "",
    @SerializedName("icon_url")
    val iconUrl: String? = ""
): Parcelable {


    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(labelAr)
        dest.writeString(labelEn)
        dest.writeString(iconUrl)

    }

    class TrueMenuPriceCreator : Parcelable.Creator<TrueMenuPrice> {
        override fun createFromParcel(parcel: Parcel): TrueMenuPrice {
            // The arguments are positional, so they must follow the write order labelAr, labelEn,
            // iconUrl.
            return TrueMenuPrice(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TrueMenuPrice?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrueMenuPrice> = TrueMenuPriceCreator()

    }
}

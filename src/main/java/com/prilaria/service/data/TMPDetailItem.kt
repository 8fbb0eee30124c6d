/*
 * Stores one labelled detail row, a title with a value and an English value, deserialized by Gson
 * and parcelled inside TMPBottomSheetDetails.
 */
package com.prilaria.service.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TMPDetailItem(
    @SerializedName("title")
    val title: String? = null,

    @SerializedName("value")
    val value: String? = null,

    @SerializedName("value_en")
    val valueEn: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TMPDetailItem> {
        /**
         * The three strings are read in the order writeToParcel writes them. Null values
         * round-trip because Parcel's writeString and readString carry null.
         */
        override fun createFromParcel(parcel: Parcel): TMPDetailItem {
            return TMPDetailItem(
                title = parcel.readString(),
                value = parcel.readString(),
                valueEn = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TMPDetailItem?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(title)
            writeString(value)
            writeString(valueEn)
        }
    }
}

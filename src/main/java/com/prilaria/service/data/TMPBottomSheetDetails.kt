/*
 * Groups three optional detail rows of a bottom-sheet entry, read from JSON by Gson and carried
 * inside TMPBottomSheetDetail's parcel. Each row is written as an int presence flag followed, only
 * when present, by the row's own fields. createFromParcel reads each flag and then its row in the
 * same order.
 */
package com.prilaria.service.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TMPBottomSheetDetails(
    @SerializedName("orders_starting")
    val ordersStarting: TMPDetailItem? = null,

    @SerializedName("maximum_discount")
    val maximumDiscount: TMPDetailItem? = null,

    @SerializedName("offer_until")
    val offerUntil: TMPDetailItem? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TMPBottomSheetDetails> {
        override fun createFromParcel(parcel: Parcel): TMPBottomSheetDetails {
            // Named arguments are evaluated in source order, so the flag reads follow the write
            // order. For a parcel holding 1,row,0,1,row this yields ordersStarting and offerUntil
            // set and maximumDiscount null.
            return TMPBottomSheetDetails(
                ordersStarting = if (parcel.readInt() == 0) null else TMPDetailItem.CREATOR.createFromParcel(parcel),
                maximumDiscount = if (parcel.readInt() == 0) null else TMPDetailItem.CREATOR.createFromParcel(parcel),
                offerUntil = if (parcel.readInt() == 0) null else TMPDetailItem.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<TMPBottomSheetDetails?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // A null row writes only a 0 with nothing after it, so the reader goes straight on to
            // the next flag.
            if (ordersStarting != null) {
                writeInt(1)
                ordersStarting.writeToParcel(dest, flags)
            } else {
                writeInt(0)
            }
            if (maximumDiscount != null) {
                writeInt(1)
                maximumDiscount.writeToParcel(dest, flags)
            } else {
                writeInt(0)
            }
            if (offerUntil != null) {
                writeInt(1)
                offerUntil.writeToParcel(dest, flags)
            } else {
                writeInt(0)
            }
        }
    }
}

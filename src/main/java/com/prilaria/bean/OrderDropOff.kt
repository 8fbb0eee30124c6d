/*
 * Holds an order id with its drop-off latitude and longitude and moves them through Parcel as one
 * string followed by two doubles.
 */
package com.prilaria.bean

import android.os.Parcel
import android.os.Parcelable

data class OrderDropOff(
    val orderId: String,
    val dropOffLat: Double,
    val dropOffLng: Double
)  : Parcelable {
    /**
     * The !! throws if the parcel holds a null string. writeToParcel cannot write one, because
     * orderId is non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(orderId)
        dest.writeDouble(dropOffLat)
        dest.writeDouble(dropOffLng)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderDropOff> {
            override fun createFromParcel(parcel: Parcel) = OrderDropOff(parcel)

            override fun newArray(size: Int): Array<OrderDropOff?> = arrayOfNulls(size)
        }
    }
}

/*
 * Holds an optional total count parsed by Gson and moves it through Parcel. A presence int comes
 * before the value so that null can round-trip.
 */
package com.prilaria.bean


import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class MyDeliveryLasSStackedItems (
    @SerializedName("total_count")
    val totalCount: Int?,


    ) : Parcelable {
    /**
     * Reads the flag first. The second int is read only when the flag is nonzero.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt()

    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null count writes a single 0, while a count of 5 writes 1 and then 5.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (totalCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            totalCount.let { dest.writeInt(it) }
        }

    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MyDeliveryLasSStackedItems> {
            override fun createFromParcel(parcel: Parcel) = MyDeliveryLasSStackedItems(parcel)

            override fun newArray(size: Int): Array<MyDeliveryLasSStackedItems?> =
                arrayOfNulls(size)
        }
    }
}

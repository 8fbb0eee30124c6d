/*
 * Wraps an optional Pusher and parcels it as an int presence flag, followed by the Pusher's own
 * fields only when one is present.
 */
package com.prilaria.bean.algolia

import android.os.Parcel
import android.os.Parcelable

data class OrderDispatcher(
    val pusher: Pusher?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<OrderDispatcher> {
        override fun createFromParcel(parcel: Parcel): OrderDispatcher {
            // A flag of 0 means null and that nothing else was written; any other value hands the
            // rest of the parcel to Pusher's creator.
            return OrderDispatcher(
                if (parcel.readInt() == 0) null else Pusher.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<OrderDispatcher?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (pusher == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            pusher.writeToParcel(dest, flags)
        }
    }
}

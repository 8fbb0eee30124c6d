/*
 * Holds a nullable key and cluster pair with no JSON annotations, so Gson matches the property
 * names directly; it is parcelled as two strings, including when nested inside OrderDispatcher.
 */
package com.prilaria.bean.algolia

import android.os.Parcel
import android.os.Parcelable

data class Pusher(
    val key: String?,
    val cluster: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Pusher> {
        override fun createFromParcel(parcel: Parcel): Pusher {
            return Pusher(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Pusher?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(cluster)
    }
}

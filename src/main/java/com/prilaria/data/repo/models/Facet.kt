/*
 * Pairs a facet key with its count, parcelled as a string and then an int.
 */
package com.prilaria.data.repo.models

import android.os.Parcel
import android.os.Parcelable

data class Facet(
    val key: String,
    val count: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeInt(count)
    }

    class Creator : Parcelable.Creator<Facet> {
        override fun createFromParcel(parcel: Parcel) = Facet(
            key = parcel.readString()!!,
            count = parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<Facet?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Facet> = Creator()
    }
}
